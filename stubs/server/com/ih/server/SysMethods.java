/*
 * Part of the backend replacement (StubServer): the start's calls, system init, the home page of
 * a product and the version check.
 */
package com.ih.server;

import org.json.JSONObject;

final class SysMethods {
	static void register(StubServer server) {
		JSONObject data = server.data;
		server.on("ih.base.sys.init", form -> new JSONObject().put("config", data.getJSONObject("config")));
		// the app's own home page answers a product code that has none of its own (the start sends none)
		server.on("ih.allcmall.clientpage.getHomePage", form -> {
			JSONObject pages = data.getJSONObject("home_pages");
			JSONObject page = pages.optJSONObject(String.valueOf(form.get("product_code")));
			return new JSONObject().put("config_data", page != null ? page : pages.getJSONObject("default"));
		});
		// update_type: "0" up to date, "1" optional, "2" forced update, "3" under maintenance
		server.on("ih.base.sys.checkVersion", form -> {
			JSONObject latest = new JSONObject(data.getJSONObject("version").toString());
			if (data.optBoolean("maintenance")) {
				latest.put("update_type", "3");
			} else if (Integer.parseInt(StubServer.need(form, "version_code")) >= latest.getInt("version_code")) {
				latest.put("update_type", "0");
			}
			return latest;
		});
	}
}
