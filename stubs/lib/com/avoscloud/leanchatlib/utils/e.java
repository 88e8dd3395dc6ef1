// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): constants; h is the Intent extra that gives the chat screen its
// conversation id.
package com.avoscloud.leanchatlib.utils;

public class e {
	public static final String h = "conversationId";
}
