// Stand-in for the LeanCloud SDK (com.avos.avoscloud.AVException), an outside IM service that
// can't be had here: the error its callbacks report. The in-memory stand-in never fails, so the
// callbacks get null.
package com.avos.avoscloud;

public class AVException extends Exception {
}
