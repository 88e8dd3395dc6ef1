// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): the request body that
// HttpUtils.send writes (an httpcore HttpEntity set with setBodyEntity).
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

public class RequestParams {
	private HttpEntity bodyEntity;

	public RequestParams() {
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public HttpEntity getEntity() {
		return bodyEntity;
	}
}
