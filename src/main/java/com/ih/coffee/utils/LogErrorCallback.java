/*
 * Client callback that ignores success and hands any non-null AVIMException to
 * com.avoscloud.leanchatlib.utils.g.a.
 */
package com.ih.coffee.utils;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

final class LogErrorCallback extends AVIMClientCallback {

    LogErrorCallback() {
    }

    @Override
    public void done(AVIMClient avimClient, AVIMException e) {
        if (e != null) {
            com.avoscloud.leanchatlib.utils.g.a(e);
        }
    }

}
