/*
 * Part of the backend replacement (StubServer): member cards, coupons, avatar and upload, delivery addresses and invoice titles.
 */
package com.ih.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MemberMethods {
	static void register(StubServer server) {
		// member cards: "cards" holds every card with its owner's usercode
		server.on("xd.for_user.user.list", form -> cards(server, server.user(form), null));
		server.on("ih.xdining.user.view", form -> cards(server, server.user(form), StubServer.need(form, "m_usercode")));
		server.on("xd.for_user.user.add", form -> joinMerchant(server, server.user(form), StubServer.need(form, "merchant_id")));
		server.on("xd.for_user.user.history", form -> page(server, server.user(form), form, "member_history", "history_info"));
		server.on("xd.for_user.user.integral", form -> page(server, server.user(form), form, "member_points", "integral_info"));
		server.on("xd.for_user.payment.payChannel", form -> {
			if (WalletMethods.card(server, server.user(form), "group_id", StubServer.need(form, "group_id")) == null) {
				throw new StubServer.ApiError("-232001", "会员卡不存在");
			}
			return server.data.getJSONArray("member_paychannels");
		});
		// the member level of one of the user's cards (as the wallet asks after a card recharge)
		server.on("ih.xdining.user.level", form -> {
			JSONObject card = WalletMethods.card(server, server.user(form), "m_usercode", StubServer.need(form, "m_usercode"));
			if (card == null) {
				throw new StubServer.ApiError("-232001", "会员卡不存在");
			}
			return new JSONObject().put("level", card.getString("level")).put("level_desc", card.getString("level_desc"));
		});
		server.on("xd.for_user.coupon.list", form -> coupons(server, server.user(form)));
		server.on("ih.xdining.user.update", form -> {
			server.user(form).put("avatar", StubServer.need(form, "avatar"));
			return "";
		});
		server.onPath("/upyun/", exchange -> upload(server, exchange));

		// delivery addresses, per user
		server.on("ih.base.shipping.getMailingAddress", form -> mine(server, server.user(form), "addresses"));
		server.on("ih.base.shipping.addMailingAddress", form -> {
			JSONObject address = new JSONObject().put("usercode", server.user(form).getString("usercode"))
					.put("id", nextId(server, "addresses"));
			StubServer.array(server.data, "addresses").put(fillAddress(server, address, form));
			return "";
		});
		server.on("ih.base.shipping.modifyMailingAddress", form -> {
			fillAddress(server, own(server, form, "addresses"), form);
			return "";
		});
		server.on("ih.base.shipping.delMailingAddress", form -> {
			remove(server, own(server, form, "addresses"), "addresses");
			return "";
		});
		server.on("ih.base.shipping.setDefaultMailingAddress", form -> setDefault(server, form, "addresses"));
		server.on("ih.base.area.getProvinceList", form -> server.data.getJSONObject("member_areas").getJSONArray("provinces"));
		server.on("ih.base.area.getCityList", form -> area(server, "cities", "province_id", StubServer.need(form, "province_id")));
		server.on("ih.base.area.getDistrictList", form -> area(server, "districts", "city_id", StubServer.need(form, "city_id")));

		// invoice titles, per user
		server.on("ih.base.invoice.get", form -> mine(server, server.user(form), "invoices"));
		server.on("ih.base.invoice.add", form -> {
			StubServer.array(server.data, "invoices").put(new JSONObject().put("usercode", server.user(form).getString("usercode"))
					.put("id", nextId(server, "invoices")).put("content", StubServer.need(form, "content")).put("is_default", "0"));
			return "";
		});
		server.on("ih.base.invoice.modify", form -> {
			own(server, form, "invoices").put("content", StubServer.need(form, "content"));
			return "";
		});
		server.on("ih.base.invoice.del", form -> {
			remove(server, own(server, form, "invoices"), "invoices");
			return "";
		});
		server.on("ih.base.invoice.default", form -> setDefault(server, form, "invoices"));
	}

	/** The user's cards, or the one card of m_usercode, as a list. */
	private static JSONArray cards(StubServer server, JSONObject user, String mUsercode) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject card : list(server.data, "cards")) {
			if (card.getString("usercode").equals(user.getString("usercode"))
					&& (mUsercode == null || card.getString("m_usercode").equals(mUsercode))) {
				out.put(card);
			}
		}
		return out;
	}

	/** A new card of the merchant for the user, unless the user has one already. */
	private static Object joinMerchant(StubServer server, JSONObject user, String merchantId) throws Exception {
		if (WalletMethods.card(server, user, "merchant_id", merchantId) != null) {
			throw new StubServer.ApiError("-232000", "您已是该商户的会员");
		}
		String name = OrderingMethods.merchant(server, merchantId).optString("name");
		JSONObject card = new JSONObject().put("usercode", user.getString("usercode")).put("merchant_id", merchantId)
				.put("m_usercode", "M" + merchantId + user.getString("usercode")).put("group_id", merchantId)
				.put("merchant_name", name).put("level", "1").put("level_desc", "普通会员").put("discount", "95")
				.put("balance", "0.00").put("integral_balance", "0").put("phone", user.getString("phone"))
				.put("username", user.optString("nickname")).put("card_image", "card.png").put("qr_code", "M" + merchantId + user.getString("usercode"));
		StubServer.array(server.data, "cards").put(card);
		return "";
	}

	/** One page (page, page_size) of a card's records, in stored order. */
	private static JSONObject page(StubServer server, JSONObject user, Map<String, String> form, String key, String listKey)
			throws Exception {
		String mUsercode = StubServer.need(form, "m_usercode");
		if (cards(server, user, mUsercode).length() == 0) {
			throw new StubServer.ApiError("-232001", "会员卡不存在");
		}
		List<JSONObject> records = new ArrayList<>();
		for (JSONObject record : list(server.data, key)) {
			if (record.getString("m_usercode").equals(mUsercode)) {
				records.add(record);
			}
		}
		int size = Integer.parseInt(form.getOrDefault("page_size", "20"));
		int page = Integer.parseInt(form.getOrDefault("page", "1"));
		return new JSONObject().put(listKey, new JSONArray(StubServer.onePage(records, page, size)))
				.put("page_total", StubServer.pageTotal(records.size(), size)).put("current_page", page);
	}

	/** The user's coupons, split by state: used, past its usage_end, or still to use. */
	private static JSONObject coupons(StubServer server, JSONObject user) throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JSONArray notUsed = new JSONArray(), used = new JSONArray(), expired = new JSONArray();
		for (JSONObject coupon : list(server.data, "coupons")) {
			if (!coupon.getString("usercode").equals(user.getString("usercode"))) {
				continue;
			}
			if ("1".equals(coupon.optString("status"))) {
				used.put(coupon);
			} else if (coupon.optString("usage_end").compareTo(today) < 0) {
				expired.put(coupon);
			} else {
				notUsed.put(coupon);
			}
		}
		return new JSONObject().put("not_used_list", notUsed).put("used_list", used).put("expired_list", expired);
	}

	/** UpYun's form API: keeps the file (base64) in member_uploads under the policy's save-key. */
	private static void upload(StubServer server, HttpExchange exchange) throws java.io.IOException {
		byte[] answer;
		int status = 200;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
			String policy = null, file = null;
			for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
				int start = part.indexOf("\r\n\r\n");
				if (start >= 0 && part.contains("name=\"policy\"")) {
					policy = part.substring(start + 4, part.length() - 2);
				} else if (start >= 0 && part.contains("name=\"file\"")) {
					file = part.substring(start + 4, part.length() - 2);
				}
			}
			// Only the save-key is read from the policy; the signature that UpYun's form API
			// checks before it accepts an upload is never read, and neither are the bucket or
			// expiry, so any policy that decodes to JSON with a save-key is taken. The file is
			// kept in member_uploads instead of being stored by UpYun, and the reply carries only
			// code and url.
			String key = new JSONObject(new String(Base64.getMimeDecoder().decode(policy), StandardCharsets.UTF_8))
					.getString("save-key");
			StubServer.map(server.data, "member_uploads").put(key,
					Base64.getEncoder().encodeToString(file.getBytes(StandardCharsets.ISO_8859_1)));
			answer = new JSONObject().put("code", 200).put("url", key).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 400;
			answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/** The user's entries of a list. */
	static JSONArray mine(StubServer server, JSONObject user, String key) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject entry : list(server.data, key)) {
			if (entry.getString("usercode").equals(user.getString("usercode"))) {
				out.put(entry);
			}
		}
		return out;
	}

	/** The entry of the form's id, if it is the user's. */
	private static JSONObject own(StubServer server, Map<String, String> form, String key) throws Exception {
		String id = StubServer.need(form, "id"), usercode = server.user(form).getString("usercode");
		for (JSONObject entry : list(server.data, key)) {
			if (entry.getString("id").equals(id) && entry.getString("usercode").equals(usercode)) {
				return entry;
			}
		}
		throw new StubServer.ApiError("-100003", "记录不存在");
	}

	private static void remove(StubServer server, JSONObject entry, String key) throws Exception {
		JSONArray all = server.data.getJSONArray(key);
		for (int i = 0; i < all.length(); i++) {
			if (all.get(i) == entry) {
				all.remove(i);
				return;
			}
		}
	}

	/** Makes the form's entry the user's only default one. */
	private static Object setDefault(StubServer server, Map<String, String> form, String key) throws Exception {
		JSONObject chosen = own(server, form, key);
		JSONArray entries = mine(server, server.user(form), key);
		for (int i = 0; i < entries.length(); i++) {
			entries.getJSONObject(i).put("is_default", "0");
		}
		chosen.put("is_default", "1");
		return "";
	}

	private static String nextId(StubServer server, String key) throws Exception {
		int max = 0;
		for (JSONObject entry : list(server.data, key)) {
			max = Math.max(max, Integer.parseInt(entry.getString("id")));
		}
		return String.valueOf(max + 1);
	}

	/** The address fields of an add or modify form, the area names looked up from their ids. */
	private static JSONObject fillAddress(StubServer server, JSONObject address, Map<String, String> form) throws Exception {
		// the address list reads the city and district of every address
		if (form.getOrDefault("city_id", "").isEmpty() || form.getOrDefault("district_id", "").isEmpty()) {
			throw new StubServer.ApiError("-100002", "请选择收件省市区县");
		}
		address.put("username", StubServer.need(form, "username")).put("phone", StubServer.need(form, "phone"))
				.put("address", StubServer.need(form, "address"));
		for (String field : new String[] {"zipcode", "tel", "receipt_time"}) {
			address.put(field, form.getOrDefault(field, ""));
		}
		address.put("is_default", "1".equals(form.get("is_default")) ? "1" : "0");
		address.put("province", areaRef(server, "provinces", "province", StubServer.need(form, "province_id")));
		address.put("city", areaRef(server, "cities", "city", form.get("city_id")));
		address.put("district", areaRef(server, "districts", "district", form.get("district_id")));
		return address;
	}

	/** {id, name} of an area, or null when no id is given. */
	private static Object areaRef(StubServer server, String list, String kind, String id) throws Exception {
		if (id == null || id.isEmpty()) {
			return JSONObject.NULL;
		}
		for (JSONObject area : list(server.data.getJSONObject("member_areas"), list)) {
			if (area.getString(kind + "_id").equals(id)) {
				return new JSONObject().put("id", id).put("name", area.getString(kind + "_name")).put("code", id);
			}
		}
		throw new StubServer.ApiError("-100003", "地区不存在");
	}

	private static JSONArray area(StubServer server, String list, String parentKey, String parentId) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject area : list(server.data.getJSONObject("member_areas"), list)) {
			if (area.getString(parentKey).equals(parentId)) {
				out.put(area);
			}
		}
		return out;
	}

	private static List<JSONObject> list(JSONObject from, String key) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		JSONArray array = from.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			out.add(array.getJSONObject(i));
		}
		return out;
	}
}
