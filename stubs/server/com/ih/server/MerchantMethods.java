/*
 * Part of the backend replacement (StubServer): merchants, chefs, promotions, recommended goods and the Food pages.
 * Merchants are data.merchants, chefs data.chefs, promotions data.activities (each with the ids of
 * its merchants), the dining home data.merchant_home; lists come in pages of data.merchant_page_size.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class MerchantMethods {
	static void register(StubServer server) {
		JSONObject data = server.data;
		// is_takeout "1" lists the merchants that deliver; otherwise every merchant
		server.on("ih.xdining.merchant.list", form -> {
			JSONArray found = new JSONArray();
			JSONArray merchants = data.getJSONArray("merchants");
			for (int i = 0; i < merchants.length(); i++) {
				if (!"1".equals(form.get("is_takeout")) || "1".equals(merchants.getJSONObject(i).optString("is_takeout"))) {
					found.put(listed(data, merchants.getJSONObject(i)));
				}
			}
			return page(form, found, "merchant_info", data.getInt("merchant_page_size"));
		});
		server.on("ih.xdining.merchant.view", form -> {
			JSONObject merchant = find(data.getJSONArray("merchants"), StubServer.need(form, "merchant_id"));
			JSONObject detail = new JSONObject(merchant.toString());
			detail.remove("chefs");
			detail.put("activity_info", activities(data, merchant.getString("id")));
			detail.put("extm_info", new JSONObject().put("post_amount", merchant.optString("post_amount"))
					.put("post_desc", merchant.optString("post_desc")).put("post_time", merchant.optString("post_time"))
					.put("labels", merchant.optString("labels")).put("intro_title", merchant.optString("intro_title"))
					.put("intro_content", merchant.optString("intro_content")));
			return detail;
		});
		server.on("ih.xdining.merchant.chef", form -> {
			JSONArray chefs = new JSONArray();
			JSONArray ids = find(data.getJSONArray("merchants"), StubServer.need(form, "merchant_id")).getJSONArray("chefs");
			for (int i = 0; i < ids.length(); i++) {
				chefs.put(find(data.getJSONArray("chefs"), ids.getString(i)));
			}
			return new JSONObject().put("chef_info", chefs);
		});
		server.on("ih.xdining.chef.list", form -> page(form, data.getJSONArray("chefs"), "chef_info",
				data.getInt("merchant_page_size")));
		server.on("ih.xdining.activity.list", form -> {
			JSONArray found = new JSONArray();
			JSONArray all = data.getJSONArray("activities");
			for (int i = 0; i < all.length(); i++) {
				JSONObject a = all.getJSONObject(i);
				found.put(new JSONObject().put("id", a.get("id")).put("code", a.get("code")).put("title", a.get("title"))
						.put("begin_time", a.get("begin_time")).put("finish_time", a.get("finish_time")).put("img", a.get("img")));
			}
			return page(form, found, "activity_info", Integer.parseInt(StubServer.need(form, "page_size")));
		});
		// the promotion with the merchants that take part, each with the promotion's line
		server.on("ih.xdining.activity.view", form -> {
			JSONObject activity = new JSONObject(find(data.getJSONArray("activities"), StubServer.need(form, "activity_id")).toString());
			JSONArray ids = (JSONArray) activity.remove("merchants");
			JSONArray merchants = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				merchants.put(listed(data, find(data.getJSONArray("merchants"), ids.getString(i)))
						.put("activity_desc", activity.getString("desc")));
			}
			return activity.put("merchant_info", merchants);
		});
		// the recommended goods of every merchant, page_size to a page
		server.on("ih.xdining.recommend.goods", form -> {
			JSONArray goods = new JSONArray();
			JSONArray merchants = data.getJSONArray("merchants");
			for (int i = 0; i < merchants.length(); i++) {
				JSONObject m = merchants.getJSONObject(i);
				JSONArray list = m.getJSONArray("recommend_goods");
				for (int j = 0; j < list.length(); j++) {
					JSONObject g = list.getJSONObject(j);
					goods.put(new JSONObject(g.toString()).put("g_img", g.getString("b_img")).put("object_image", g.getString("img"))
							.put("desc", g.getString("recommend_desc")).put("hot_star", g.getInt("recommend_star"))
							.put("remark", g.getString("recommend_desc")).put("merchant_id", m.getString("id"))
							.put("merchant_name", m.getString("name")).put("branch", m.getString("branch")));
				}
			}
			return page(form, goods, "recommend_info", Integer.parseInt(StubServer.need(form, "page_size")));
		});
		// the dining home: banners, menu, food columns and the merchants
		server.on("ih.xdining.homepage.view", form -> {
			JSONObject home = data.getJSONObject("merchant_home");
			JSONArray columns = new JSONArray();
			for (int i = 0; i < home.getJSONArray("columns").length(); i++) {
				JSONObject c = home.getJSONArray("columns").getJSONObject(i);
				columns.put(new JSONObject().put("id", c.get("id")).put("name", c.get("name")).put("img_w", c.get("img_w"))
						.put("goods_list", c.get("goods")));
			}
			JSONArray shops = new JSONArray();
			JSONArray merchants = data.getJSONArray("merchants");
			for (int i = 0; i < merchants.length(); i++) {
				shops.put(listed(data, merchants.getJSONObject(i)));
			}
			return new JSONObject().put("background_image", home.get("background_image")).put("activity_info", home.get("banners"))
					.put("navigation_info", home.get("navigation")).put("column_info", columns).put("merchant_info", shops);
		});
		// the goods of one food column, each with the column's name
		server.on("ih.xdining.homepage.column", form -> {
			JSONObject column = find(data.getJSONObject("merchant_home").getJSONArray("columns"), StubServer.need(form, "column_id"));
			JSONArray goods = new JSONArray();
			for (int i = 0; i < column.getJSONArray("goods").length(); i++) {
				goods.put(new JSONObject(column.getJSONArray("goods").getJSONObject(i).toString())
						.put("column_name", column.getString("column_name")));
			}
			return goods;
		});
	}

	/** One page of the list: page_total, current_page and the page's items under key. */
	static JSONObject page(Map<String, String> form, JSONArray all, String key, int size) throws Exception {
		int page = Math.max(1, Integer.parseInt(StubServer.need(form, "page")));
		return new JSONObject().put("page_total", StubServer.pageTotal(all.length(), size)).put("current_page", page)
				.put(key, new JSONArray(StubServer.onePage(MallMethods.list(all), page, size)));
	}

	/** A merchant as the lists show it, with its promotions. */
	static JSONObject listed(JSONObject data, JSONObject m) throws Exception {
		JSONObject row = new JSONObject();
		for (String key : new String[] {"id", "code", "name", "branch", "address", "img", "link_tel", "point",
				"post_time", "post_desc", "post_amount", "is_takeout"}) {
			row.put(key, m.opt(key));
		}
		return row.put("merchant_desc", m.optString("desc")).put("activity_info", activities(data, m.getString("id")));
	}

	/** The promotions a merchant takes part in: id and desc. */
	static JSONArray activities(JSONObject data, String merchantId) throws Exception {
		JSONArray found = new JSONArray();
		JSONArray all = data.getJSONArray("activities");
		for (int i = 0; i < all.length(); i++) {
			JSONArray merchants = all.getJSONObject(i).getJSONArray("merchants");
			for (int j = 0; j < merchants.length(); j++) {
				if (merchants.getString(j).equals(merchantId)) {
					found.put(new JSONObject().put("id", all.getJSONObject(i).getString("id"))
							.put("desc", all.getJSONObject(i).getString("desc")));
				}
			}
		}
		return found;
	}

	/** The item of the list with the id, or the error the app shows. */
	static JSONObject find(JSONArray list, String id) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("id").equals(id)) {
				return list.getJSONObject(i);
			}
		}
		throw new StubServer.ApiError("-200001", "内容不存在或已下架");
	}
}
