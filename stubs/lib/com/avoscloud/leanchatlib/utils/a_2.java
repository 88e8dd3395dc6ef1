// Stand-in for the chat UI library leanchatlib (com.avoscloud.leanchatlib, kept under the
// app's obfuscated names): a_2.a_3 is the answer to a save, with its error or null.
package com.avoscloud.leanchatlib.utils;

import com.avos.avoscloud.AVException;

public class a_2 {
	public abstract static class a_3 {
		public abstract void a(AVException e);
	}
}
