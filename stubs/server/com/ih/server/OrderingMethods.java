/*
 * Part of the backend replacement (StubServer): menus: taste, goods by tag, goods view and details, set meals, goods search.
 * Dishes are data.goods (merchant id to its dishes), tastes data.tastes (merchant id to its tastes).
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderingMethods {
	static void register(StubServer server) {
		JSONObject data = server.data;
		// the tastes of one merchant, or of all when none is named
		server.on("xd.for_user.merchant.taste", form -> {
			JSONArray out = new JSONArray();
			JSONObject tastes = data.getJSONObject("tastes");
			for (String id : names(tastes)) {
				if (form.get("merchant_id") == null || id.equals(form.get("merchant_id"))) {
					out.put(new JSONObject().put("merchant_id", id).put("taste", tastes.getJSONArray(id)));
				}
			}
			return out;
		});
		// the merchant's menu: one group per tag that holds a dish, in the order of the dishes
		server.on("ih.xdining.goods.groupByTag", form -> {
			JSONArray out = new JSONArray();
			for (JSONObject dish : menu(server, StubServer.need(form, "merchant_id"), form)) {
				JSONObject group = null;
				for (int i = 0; i < out.length(); i++) {
					if (out.getJSONObject(i).getString("id").equals(dish.getString("tag_id"))) {
						group = out.getJSONObject(i);
					}
				}
				if (group == null) {
					group = new JSONObject().put("id", dish.getString("tag_id")).put("name", dish.getString("tag_name"))
							.put("merchant_id", dish.getString("merchant_id")).put("merchant_name", dish.getString("merchant_name"))
							.put("goods_info", new JSONArray());
					out.put(group);
				}
				group.getJSONArray("goods_info").put(summary(dish));
			}
			return out;
		});
		server.on("ih.xdining.goods.getByTag", form -> {
			String tag = StubServer.need(form, "tag_id");
			int size = Integer.parseInt(form.getOrDefault("page_size", "20")), page = Integer.parseInt(form.getOrDefault("page", "1"));
			List<JSONObject> found = new ArrayList<>();
			for (String merchant : names(data.getJSONObject("goods"))) {
				for (JSONObject dish : menu(server, merchant, form)) {
					if (dish.getString("tag_id").equals(tag)) {
						found.add(dish);
					}
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject dish : StubServer.onePage(found, page, size)) {
				out.put(summary(dish));
			}
			return new JSONObject().put("goods_info", out);
		});
		server.on("ih.xdining.goods.search", form -> {
			String word = StubServer.need(form, "key_word").trim();
			JSONArray out = new JSONArray();
			for (JSONObject dish : menu(server, StubServer.need(form, "merchant_id"), form)) {
				if (dish.getString("name").contains(word)) {
					out.put(summary(dish));
				}
			}
			return out;
		});
		// one dish with its side dishes
		server.on("ih.xdining.goods.view", form -> {
			JSONObject dish = dish(server, StubServer.need(form, "goods_id"));
			JSONObject out = summary(dish).put("b_img", dish.getString("img")).put("desc", dish.optString("desc"));
			JSONArray match = new JSONArray();
			JSONArray ids = dish.optJSONArray("match_goods");
			for (int i = 0; ids != null && i < ids.length(); i++) {
				JSONObject side = dish(server, ids.getString(i));
				match.put(summary(side).put("desc", side.optString("desc")).put("img_list", new JSONArray().put(side.getString("img"))));
			}
			return out.put("match_goods", match);
		});
		// the groups of a set meal, each dish with its name, unit and image
		server.on("xd.for_user.goods.details", form -> {
			JSONObject setmeal = dish(server, StubServer.need(form, "goods_id"));
			JSONArray groups = new JSONArray(setmeal.optJSONArray("setmeal") == null ? "[]" : setmeal.getJSONArray("setmeal").toString());
			for (int i = 0; i < groups.length(); i++) {
				JSONArray detail = groups.getJSONObject(i).getJSONArray("detail");
				for (int j = 0; j < detail.length(); j++) {
					JSONObject part = dish(server, detail.getJSONObject(j).getString("id"));
					detail.getJSONObject(j).put("name", part.getString("name")).put("unit", part.getString("unit"))
							.put("img", part.getString("img")).put("support_taste", part.getString("support_taste"))
							.put("merchant_id", part.getString("merchant_id"));
				}
			}
			return groups;
		});
	}

	/** The merchant's dishes, each with merchant_id and merchant_name; a takeout request leaves out dine-in-only ones. */
	static List<JSONObject> menu(StubServer server, String merchantId, Map<String, String> form) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		JSONArray dishes = server.data.getJSONObject("goods").optJSONArray(merchantId);
		boolean takeout = "1".equals(form.get("is_takeout"));
		for (int i = 0; dishes != null && i < dishes.length(); i++) {
			JSONObject dish = dishes.getJSONObject(i);
			if (!takeout || !"0".equals(dish.optString("is_takeout"))) {
				out.add(dish.put("merchant_id", merchantId).put("merchant_name", merchant(server, merchantId).optString("name")));
			}
		}
		return out;
	}

	/** The dish of the id, or the error the app shows. */
	static JSONObject dish(StubServer server, String id) throws Exception {
		JSONObject goods = server.data.getJSONObject("goods");
		for (String merchant : names(goods)) {
			for (JSONObject dish : menu(server, merchant, Map.of())) {
				if (dish.getString("id").equals(id)) {
					return dish;
				}
			}
		}
		throw new StubServer.ApiError("-240101", "菜品不存在");
	}

	static JSONObject merchant(StubServer server, String id) throws Exception {
		JSONArray merchants = server.data.optJSONArray("merchants");
		for (int i = 0; merchants != null && i < merchants.length(); i++) {
			if (merchants.getJSONObject(i).optString("id").equals(id)) {
				return merchants.getJSONObject(i);
			}
		}
		return new JSONObject();
	}

	/** A dish as the lists show it; is_show "1" (the default) means it has a detail page. */
	private static JSONObject summary(JSONObject dish) throws Exception {
		JSONObject out = new JSONObject();
		for (String key : new String[] {"id", "name", "price", "original_price", "unit", "img", "is_discount", "goods_type",
				"support_taste", "merchant_id", "merchant_name", "hot_star"}) {
			out.put(key, dish.opt(key));
		}
		return out.put("is_show", dish.optString("is_show", "1"));
	}

	private static List<String> names(JSONObject object) {
		List<String> out = new ArrayList<>();
		object.keys().forEachRemaining(out::add);
		return out;
	}
}
