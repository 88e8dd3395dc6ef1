/*
 * Part of the backend replacement (StubServer): coffee orders: save, renew, takeout, cancel, pay by cash, table binding, remarks, invoice categories, order lists.
 * Orders are kept in data.ordering_orders, each in the shape the app's order parsers read
 * (JsonParser.parseOrderDetail / parseOrders), plus "usercode", the user who placed it.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class OrderMethods {
	static void register(StubServer server) {
		JSONObject data = server.data;
		server.on("ih.xdining.order.save", form -> place(server, form, null));
		server.on("xd.for_user.order.saveWithTable", form -> place(server, form, table(server, StubServer.need(form, "table_code"))));
		server.on("ih.xdining.order.takeout", form -> place(server, form, null));
		// new dishes and remark for an order not paid yet
		server.on("ih.xdining.order.renew", form -> {
			JSONObject order = open(server, form, "order_sn");
			order.put("buyer_remark", form.getOrDefault("remark", ""));
			return fill(server, order, goods(server, StubServer.need(form, "goods_ids")));
		});
		server.on("ih.xdining.order.cancel", form -> open(server, form, "order_sn").put("status", "30").put("status_desc", "已取消"));
		// pay on the spot: cash to the waiter, or on delivery
		server.on("ih.xdining.payment.offpay", form -> {
			if (!"OFL_CASH".equals(form.get("pay_type"))) {
				throw new StubServer.ApiError("-240201", "不支持的支付方式");
			}
			return open(server, form, "order_code").put("status", "20").put("status_desc", "待付现金").put("payment_name", "现金支付")
					.put("payment_code", "OFL_CASH");
		});
		server.on("ih.xdining.order.bind", form -> {
			JSONObject order = open(server, form, "order_sn");
			JSONObject table = table(server, StubServer.need(form, "table_code"));
			if (!table.getString("merchant_id").equals(order.getString("merchant_id"))) {
				throw new StubServer.ApiError("-240302", "该桌位不属于下单的店铺");
			}
			return order.put("table_code", table.getString("code")).put("pre_table_name", table.getString("name")).put("confirm_status", "1");
		});
		server.on("ih.xdining.recommend.remark", form -> data.getJSONArray("remarks"));
		server.on("ih.base.invoice.getCategory", form -> data.getJSONArray("ordering_invoice_categories"));
		// the user's orders: dine-in or takeout lists, the bills (orders with a payment) by payment, one order
		server.on("ih.xdining.order.list", form -> orderPage(server, form, "10",
				order -> order.getString("order_type").equals(StubServer.need(form, "order_type"))));
		server.on("xd.for_user.order.pay", form -> orderPage(server, form, form.getOrDefault("page_size", "20"),
				order -> order.optString("payment_name").length() > 0 && (!form.containsKey("payment_code")
						|| SORTS.getOrDefault(order.optString("payment_code"), "OTHER").equals(form.get("payment_code")))));
		server.on("ih.xdining.order.view", form -> find(server, server.user(form), StubServer.need(form, "order_sn")));
	}

	/** The sort of the paid bills (SortMenuClickListener) that each pay channel falls under; the others are "OTHER". */
	private static final Map<String, String> SORTS = Map.of("OFL_CASH", "CASH", "PB_SMT", "WALLET", "PB_CREDIT", "WALLET",
			"PO_MCARD", "CARD", "PT_PPD", "MEMBER");

	/** A new order of the user from the form's dishes; dine-in at the table when one is given, else takeout when a contact is. */
	private static JSONObject place(StubServer server, Map<String, String> form, JSONObject table) throws Exception {
		JSONObject user = server.user(form);
		JSONArray goods = goods(server, StubServer.need(form, "goods_ids"));
		if (goods.length() == 0) {
			throw new StubServer.ApiError("-240001", "您没有选择菜");
		}
		String merchantId = goods.getJSONObject(0).getString("merchant_id");
		JSONObject merchant = OrderingMethods.merchant(server, merchantId);
		JSONObject card = WalletMethods.card(server, user, "merchant_id", merchantId);
		String mUsercode = card == null ? "" : card.optString("m_usercode");
		JSONArray orders = StubServer.array(server.data, "ordering_orders");
		JSONObject order = new JSONObject().put("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + (10001 + orders.length()))
				.put("usercode", user.getString("usercode")).put("m_usercode", mUsercode).put("merchant_id", merchantId)
				.put("merchant_name", merchant.optString("name")).put("branch", merchant.optString("branch"))
				.put("merchant_tel", merchant.optString("link_tel")).put("order_type", "meal").put("status", "0")
				.put("status_desc", "待支付").put("confirm_status", "0").put("table_code", "").put("table_name", "")
				.put("pre_table_name", "").put("payment_name", "").put("buyer_remark", form.getOrDefault("remark", ""))
				.put("post_amount", "0.00").put("pack_amount", "0.00")
				.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		if (table != null) {
			if (!table.getString("merchant_id").equals(merchantId)) {
				throw new StubServer.ApiError("-240302", "该桌位不属于下单的店铺");
			}
			order.put("table_code", table.getString("code")).put("pre_table_name", table.getString("name")).put("confirm_status", "1");
		} else if (form.containsKey("contact")) {
			order.put("order_type", "takeout").put("post_amount", money(new BigDecimal(merchant.optString("post_amount", "0"))))
					.put("extm_info", new JSONObject().put("contact", StubServer.need(form, "contact"))
							.put("link_tel", StubServer.need(form, "telephone")).put("address", StubServer.need(form, "address"))
							.put("is_invoiced", form.containsKey("invoice_info") ? "1" : "0")
							.put("invoice_info", form.getOrDefault("invoice_info", "")).put("invoice_content", form.getOrDefault("invoice_content", "")));
		}
		orders.put(fill(server, order, goods));
		return order;
	}

	/** Sets the dishes and the totals computed from their prices, plus delivery and boxes. */
	private static JSONObject fill(StubServer server, JSONObject order, JSONArray goods) throws Exception {
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < goods.length(); i++) {
			if (!goods.getJSONObject(i).getString("merchant_id").equals(order.getString("merchant_id"))) {
				throw new StubServer.ApiError("-240002", "菜品不属于此店铺");
			}
			sum = sum.add(new BigDecimal(goods.getJSONObject(i).getString("price")).multiply(new BigDecimal(goods.getJSONObject(i).getInt("quantity"))));
		}
		BigDecimal total = sum.add(new BigDecimal(order.getString("post_amount"))).add(new BigDecimal(order.getString("pack_amount")));
		// a merchant with members takes a coupon or its member discount (one at a time); the member's card says what it takes off
		JSONObject card = WalletMethods.card(server, new JSONObject().put("usercode", order.getString("usercode")), "merchant_id", order.getString("merchant_id"));
		BigDecimal member = card == null ? total : total.multiply(new BigDecimal(card.getString("discount"))).movePointLeft(2);
		return order.put("goods_info", goods).put("goods_amount", money(sum)).put("total_price", money(total)).put("amount", money(total))
				.put("discount_support", "1".equals(OrderingMethods.merchant(server, order.getString("merchant_id")).optString("is_has_member")) ? "1" : "0")
				.put("theoretic_order_amount", money(total)).put("theoretic_discount_amount", money(total.subtract(new BigDecimal(money(member)))));
	}

	/**
	 * The ordered dishes from goods_ids, sent as a JSON array ([{goods_id, quantity, remark, details}]) or as text
	 * ("id_qty" items joined by ",", a set meal "id_qty_part-qty&part-qty").
	 */
	private static JSONArray goods(StubServer server, String goodsIds) throws Exception {
		JSONArray items = new JSONArray();
		if (goodsIds.startsWith("[")) {
			items = new JSONArray(goodsIds);
		} else {
			for (String text : goodsIds.split(",")) {
				String[] part = text.split("_");
				JSONObject item = new JSONObject().put("goods_id", part[0]).put("quantity", Integer.parseInt(part[1]));
				if (part.length > 2) {
					JSONArray details = new JSONArray();
					for (String detail : part[2].split("&")) {
						details.put(new JSONObject().put("goods_id", detail.split("-")[0]).put("quantity", Integer.parseInt(detail.split("-")[1])));
					}
					item.put("details", details);
				}
				items.put(item);
			}
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject dish = OrderingMethods.dish(server, item.getString("goods_id"));
			int quantity = item.getInt("quantity");
			if (quantity <= 0) {
				throw new StubServer.ApiError("-240003", "菜品数量有误");
			}
			JSONObject line = new JSONObject();
			for (String key : new String[] {"id", "name", "unit", "merchant_id", "merchant_name", "price", "img", "is_discount", "goods_type"}) {
				line.put(key, dish.opt(key));
			}
			line.put("quantity", quantity).put("goods_remark", item.optString("remark"));
			JSONArray details = item.optJSONArray("details");
			if (details != null) {
				JSONArray parts = new JSONArray();
				for (int j = 0; j < details.length(); j++) {
					JSONObject part = OrderingMethods.dish(server, details.getJSONObject(j).getString("goods_id"));
					parts.put(new JSONObject().put("id", part.getString("id")).put("name", part.getString("name"))
							.put("unit", part.getString("unit")).put("quantity", details.getJSONObject(j).getInt("quantity"))
							.put("goods_remark", details.getJSONObject(j).optString("remark")));
				}
				line.put("goods_detail", parts);
			}
			out.put(line);
		}
		return out;
	}

	/** The user's order of the form's key, while it can still change (not cancelled). */
	private static JSONObject open(StubServer server, Map<String, String> form, String key) throws Exception {
		JSONObject order = find(server, server.user(form), StubServer.need(form, key));
		if (order.getString("status").equals("30")) {
			throw new StubServer.ApiError("-240102", "订单已取消");
		}
		return order;
	}

	/** The user's order of the number, or the error the app shows. */
	static JSONObject find(StubServer server, JSONObject user, String orderSn) throws Exception {
		JSONArray orders = StubServer.array(server.data, "ordering_orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("order_sn").equals(orderSn) && order.getString("usercode").equals(user.getString("usercode"))) {
				return order;
			}
		}
		throw new StubServer.ApiError("-240101", "订单不存在");
	}

	private static JSONObject table(StubServer server, String code) throws Exception {
		JSONArray tables = server.data.getJSONArray("tables");
		for (int i = 0; i < tables.length(); i++) {
			if (tables.getJSONObject(i).getString("code").equals(code.trim())) {
				return tables.getJSONObject(i);
			}
		}
		throw new StubServer.ApiError("-240301", "桌号不存在");
	}

	static String money(BigDecimal value) {
		return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	interface Filter {
		boolean test(JSONObject order) throws Exception;
	}

	/** One page of the user's orders that pass the filter, newest first: {order_info, page_total}. */
	private static JSONObject orderPage(StubServer server, Map<String, String> form, String pageSize,
			Filter filter) throws Exception {
		JSONObject user = server.user(form);
		JSONArray orders = StubServer.array(server.data, "ordering_orders");
		java.util.List<JSONObject> mine = new java.util.ArrayList<>();
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("usercode").equals(user.getString("usercode")) && filter.test(order)) {
				mine.add(order);
			}
		}
		int size = Integer.parseInt(pageSize), page = Integer.parseInt(form.getOrDefault("page", "1"));
		return new JSONObject().put("order_info", new JSONArray(StubServer.onePage(mine, page, size)))
				.put("page_total", String.valueOf(StubServer.pageTotal(mine.size(), size)));
	}
}
