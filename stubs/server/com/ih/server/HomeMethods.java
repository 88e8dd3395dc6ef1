/*
 * Part of the backend replacement (StubServer): home scenes, activities, services, provinces and cities, cooperation and feedback.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;


final class HomeMethods {
	static void register(StubServer server) {
		JSONObject data = server.data;
		// the pages of a scene by its name; a scene the data holds none of has no pages
		server.on("ih.scene.cafe.info.getScene", form -> {
			JSONArray pages = data.getJSONObject("home_scenes").optJSONArray(StubServer.need(form, "scene_name"));
			return pages != null ? pages : new JSONArray();
		});
		server.on("ih.allcmall.clientpage.getCafeIntro", form -> data.getJSONArray("home_cafe_intro"));
		server.on("xd.for_user.service.list", form -> data.getJSONObject("home_service"));

		// merchant cooperation: a code is sent to the phone, the application must bring it back
		server.on("xd.merchant.apply.verify", form -> {
			String phone = StubServer.need(form, "phone");
			String code = StubServer.smsCode();
			StubServer.map(data, "home_apply_codes").put(phone, code);
			return "";
		});
		server.on("xd.merchant.apply.join", form -> {
			String phone = StubServer.need(form, "phone");
			if (!StubServer.need(form, "verification_code").equals(StubServer.map(data, "home_apply_codes").optString(phone))) {
				throw new StubServer.ApiError("-300101", "验证码错误");
			}
			JSONArray applications = StubServer.array(data, "home_applications");
			String username = StubServer.need(form, "username");
			for (int i = 0; i < applications.length(); i++) {
				if (applications.getJSONObject(i).getString("username").equals(username)) {
					throw new StubServer.ApiError("-300102", "该用户名已被申请");
				}
			}
			JSONObject application = new JSONObject();
			for (String key : new String[] { "merchant_name", "province", "city", "address", "username", "password", "industry", "qq", "requirement" }) {
				application.put(key, StubServer.need(form, key));
			}
			application.put("phone", phone).put("remark", form.get("remark")).put("contact", form.get("contact"));
			applications.put(application);
			StubServer.map(data, "home_apply_codes").remove(phone);
			return "";
		});

		server.on("xd.merchant.service.feedback", form -> {
			JSONObject user = server.user(form);
			StubServer.array(data, "home_feedback").put(new JSONObject().put("usercode", user.getString("usercode"))
					.put("contact", StubServer.need(form, "contact")).put("content", StubServer.need(form, "content")));
			return "";
		});
	}
}
