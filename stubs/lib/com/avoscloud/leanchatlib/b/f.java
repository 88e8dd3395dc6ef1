// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): the event of a tap on the chat screen's location button
// (ChatActivity.onEvent), asking to pick a place to send.
package com.avoscloud.leanchatlib.b;

public class f {
}
