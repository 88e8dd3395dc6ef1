// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq): the common type of the
// requests that IWXAPI.sendReq takes (PayReq, SendAuth.Req).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
