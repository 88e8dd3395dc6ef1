// Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMException): the error the IM
// callbacks report (never, in this in-memory stand-in).
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {
}
