// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk.api.share.IWeiboHandler), an outside
// service that can't be had here: the type a share screen implements; the app overrides none of
// its callbacks, so it declares none.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
}
