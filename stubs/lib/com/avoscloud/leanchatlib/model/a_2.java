// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names), an outside IM library that can't be had here: the chat user type
// (username, avatar ... as AVUser fields).
package com.avoscloud.leanchatlib.model;

import com.avos.avoscloud.AVUser;

public class a_2 extends AVUser {
}
