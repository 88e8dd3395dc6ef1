/*
 * Part of the backend replacement (StubServer): the mall: home, categories, brands, goods, detail, cart, orders, logistics, returns, favourites.
 */
package com.ih.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class MallMethods {
	static final String P = "ih.allcmall.";
	static JSONObject data;

	static void register(StubServer server) {
		data = server.data;
		// home pages, ads, topics, search hints
		server.on(P + "activity.getList", form -> data.getJSONArray("mall_activities"));
		server.on(P + "notice.getSearchNoticeList", form ->
				new JSONObject().put("content", data.getJSONObject("mall_notices").optString(form.get("product_code"))));
		server.on(P + "clientpage.getYooxPage", form -> data.getJSONArray("mall_yoox_page"));
		server.on(P + "page.cruitalyHomeOneS", form -> homeSections(form.get("product_code")));
		server.on(P + "activity.getDetail", form -> {
			JSONObject a = find(data.getJSONArray("mall_activities"), StubServer.need(form, "activity_id"));
			JSONArray list = new JSONArray();
			for (JSONObject g : goodsOf(a.optJSONArray("goods"))) {
				list.put(new JSONObject().put("goods_id", g.get("id")).put("name", g.get("name")).put("price", g.get("price"))
						.put("code", g.get("code")).put("img", pic(g)));
			}
			return new JSONObject().put("activity_id", a.get("id")).put("activity_name", a.get("name")).put("goods_list", list);
		});
		server.on(P + "activity.getTopic", form -> {
			JSONObject t = find(data.getJSONArray("mall_topics"), StubServer.need(form, "topic_id"));
			JSONArray goods = new JSONArray();
			for (JSONObject g : goodsOf(t.getJSONArray("goods"))) {
				goods.put(item(g).put("img", pic(g)).put("brand_id", g.get("brand_id")));
			}
			return new JSONObject().put("name", t.get("name")).put("img", t.get("img")).put("column_list", new JSONArray()
					.put(new JSONObject().put("remark", t.get("remark")).put("img", t.get("img")).put("goods_list", goods)));
		});
		// categories and brands
		server.on(P + "gcategory.getAllNames", form -> data.getJSONArray("mall_categories"));
		// the store_id sent here is the company's (the same for both channels): the channel's brands
		server.on(P + "brand.getAllList", form -> {
			Map<String, String> channel = new HashMap<>(form);
			channel.remove("store_id");
			return brands(goods(channel));
		});
		server.on(P + "gcategory.getBrandList", form -> brands(goods(form)));
		// the categories that hold goods of the brand
		server.on(P + "brand.getCategoryList", form -> {
			Set<String> cates = new HashSet<>();
			for (JSONObject g : goods(form)) {
				cates.add(g.getString("cate_id"));
			}
			JSONArray found = new JSONArray();
			for (JSONObject c : categories(data.getJSONArray("mall_categories"))) {
				if (cates.contains(c.getString("id"))) {
					found.put(new JSONObject().put("id", c.get("id")).put("name", c.get("name"))
							.put("store_id", c.get("store_id")).put("img", c.get("img")));
				}
			}
			return found;
		});
		// goods lists: one filter over the goods, paged
		for (String list : new String[] {"goods.getGoodsList", "goods.getGoodsByIdList", "goods.getGoodsByMultiCateList",
				"goods.getGoodsByMultiBrandList", "goods.getStoreAllGoodsList", "goods.getRecommendGoodsList", "goods.getAllGoodsList", "goods.yooxSearch",
				"goods.getGoodsListForMaterial", "search.searchGoods"}) {
			server.on(P + list, form -> page(form, goods(form)));
		}
		// a store's new goods (on sale since November) and goods under their original price, as its info counts them
		server.on(P + "goods.getNewGoodsList", form -> page(form, goods(form).stream()
				.filter(g -> g.optString("add_time").compareTo("2026-11-01") >= 0).collect(Collectors.toList())));
		server.on(P + "goods.getPromotionGoodsList", form -> page(form, goods(form).stream()
				.filter(g -> g.optDouble("price") < g.optDouble("original_price")).collect(Collectors.toList())));
		server.on(P + "store.getStoreInfo", form -> {
			JSONObject s = new JSONObject(find(data.getJSONArray("mall_stores"), StubServer.need(form, "store_id")).toString());
			List<JSONObject> goods = goods(form);
			JSONArray recommended = new JSONArray();
			int fresh = 0, promotion = 0;
			for (JSONObject g : goods) {
				recommended.put(item(g));
				fresh += g.getString("add_time").compareTo("2026-11-01") >= 0 ? 1 : 0;
				promotion += price(g, "price") < price(g, "original_price") ? 1 : 0;
			}
			JSONArray topics = new JSONArray();
			for (JSONObject t : list(data.getJSONArray("mall_topics"))) {
				topics.put(new JSONObject().put("topic_id", t.get("id")).put("topic_name", t.get("name")).put("image_url", t.get("img")));
			}
			return s.put("goods_num", String.valueOf(goods.size())).put("new_goods_num", String.valueOf(fresh))
					.put("promotion_goods_num", String.valueOf(promotion)).put("recommended_goods", recommended)
					.put("topic_info", topics);
		});
		// goods detail, by id or by the code a scan reads
		server.on(P + "goods.getGoodsDetail", form -> detail(goods(StubServer.need(form, "goods_id")), form, server));
		server.on(P + "goods.getGoodsDetailForYoox", form -> detail(goods(StubServer.need(form, "goods_id")), form, server));
		server.on(P + "goods.getGoodsDetailByCodeS", form -> {
			String code = StubServer.need(form, "qrcode");
			for (JSONObject g : list(data.getJSONArray("mall_goods"))) {
				if (g.getString("code").equals(code)) {
					return detail(g, form, server);
				}
			}
			throw new StubServer.ApiError("-200001", "商品不存在");
		});
		// favourites of the user: act_type "1" adds the goods obj_id, else removes it
		server.on(P + "operation.addCollect", form -> {
			JSONObject user = server.user(form);
			JSONArray favs = StubServer.array(user, "mall_favourites");
			String id = StubServer.need(form, "obj_id");
			for (int i = favs.length() - 1; i >= 0; i--) {
				if (favs.getString(i).equals(id)) {
					favs.remove(i);
				}
			}
			if ("1".equals(form.get("act_type"))) {
				goods(id);
				favs.put(id);
			}
			return "";
		});
		// cart orders, points, gifts, logistics, returns (section at the end of this file)
		registerOrders(server);
		// collection points and the favourites list (section at the end of this file)
		registerAccount(server);
	}

	/** The goods of the id, or the not-found error. */
	static JSONObject goods(String id) throws Exception {
		return find(data.getJSONArray("mall_goods"), id);
	}

	static JSONObject find(JSONArray all, String id) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("id").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		throw new StubServer.ApiError("-200001", "数据不存在");
	}

	static List<JSONObject> list(JSONArray all) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < all.length(); i++) {
			out.add(all.getJSONObject(i));
		}
		return out;
	}

	static List<JSONObject> goodsOf(JSONArray ids) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			out.add(goods(ids.getString(i)));
		}
		return out;
	}

	/** Every category of the tree, parents before their children. */
	static List<JSONObject> categories(JSONArray tree) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : list(tree)) {
			out.add(c);
			if (c.optJSONArray("sub") != null) {
				out.addAll(categories(c.getJSONArray("sub")));
			}
		}
		return out;
	}

	/** The ids of the categories named (comma-separated) and of the categories under them. */
	static Set<String> categoryIds(String ids) throws Exception {
		Set<String> out = new HashSet<>();
		for (JSONObject c : categories(data.getJSONArray("mall_categories"))) {
			if (Arrays.asList(ids.split(",")).contains(c.getString("id"))) {
				for (JSONObject sub : categories(new JSONArray().put(c))) {
					out.add(sub.getString("id"));
				}
			}
		}
		return out;
	}

	static double price(JSONObject g, String key) throws Exception {
		return Double.parseDouble(g.getString(key));
	}

	static String pic(JSONObject g) throws Exception {
		return "g" + g.getString("id") + ".png";
	}

	/** The goods the form asks for: channel, category, brand, store, words, price and spec filters, sorted. */
	static List<JSONObject> goods(Map<String, String> form) throws Exception {
		String cate = first(form, "cate_id", "cate_ids");
		String brand = first(form, "brand_id", "brand_ids");
		if ("1".equals(form.get("req_type")) && form.get("type_id") != null) {
			cate = form.get("type_id");
		}
		// brand_group is the id of a brand (the home brand section's): the goods of that brand's group; store "0" is none
		String group = form.get("brand_group") == null ? null : find(data.getJSONArray("mall_brands"), form.get("brand_group")).getString("group");
		String store = "0".equals(form.get("store_id")) ? null : form.get("store_id"), words = first(form, "key_word", "keyword");
		String code = form.get("product_code");
		Set<String> cates = cate == null ? null : categoryIds(cate);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject g : list(data.getJSONArray("mall_goods"))) {
			JSONObject b = find(data.getJSONArray("mall_brands"), g.getString("brand_id"));
			if ((code != null && data.getJSONObject("mall_notices").has(code) && !code.equals(g.getString("product_code")))
					|| (cates != null && !cates.contains(g.getString("cate_id")))
					|| (brand != null && !Arrays.asList(brand.split(",")).contains(g.getString("brand_id")))
					|| (group != null && !group.equals(b.getString("group")))
					|| (store != null && !store.equals(g.getString("store_id")))
					|| (words != null && !(g.getString("name") + b.getString("name")).toLowerCase().contains(words.toLowerCase()))
					|| (form.get("price_min") != null && price(g, "price") < Double.parseDouble(form.get("price_min")))
					|| (form.get("price_max") != null && price(g, "price") > Double.parseDouble(form.get("price_max")))
					|| !hasSpec(g, form.get("spec_color"), "spec_v1") || !hasSpec(g, form.get("spec_size"), "spec_v2")) {
				continue;
			}
			out.add(g);
		}
		// order_by: 2 price, 3 sold, 4 time on sale, 6 discount, else as listed; sort_type 2 descending
		String by = form.getOrDefault("order_by", "");
		Comparator<JSONObject> order = Comparator.comparingDouble(g -> {
			try {
				return by.equals("2") ? price(g, "price") : by.equals("3") ? g.getDouble("sold")
						: by.equals("4") ? Double.parseDouble(g.getString("add_time").replace("-", ""))
						: by.equals("6") ? price(g, "price") / price(g, "original_price") : 0;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		out.sort("2".equals(form.get("sort_type")) ? order.reversed() : order);
		return out;
	}

	static String first(Map<String, String> form, String a, String b) {
		String value = form.get(a) != null && !form.get(a).isEmpty() ? form.get(a) : form.get(b);
		return value == null || value.isEmpty() ? null : value;
	}

	static boolean hasSpec(JSONObject g, String wanted, String key) throws Exception {
		if (wanted == null) {
			return true;
		}
		for (JSONObject s : list(g.getJSONArray("spec"))) {
			if (Arrays.asList(wanted.split(",")).contains(s.getString(key))) {
				return true;
			}
		}
		return false;
	}

	/** One goods as the lists show it. */
	static JSONObject item(JSONObject g) throws Exception {
		JSONObject b = find(data.getJSONArray("mall_brands"), g.getString("brand_id"));
		JSONObject s = find(data.getJSONArray("mall_stores"), g.getString("store_id"));
		return new JSONObject().put("id", g.get("id")).put("name", g.get("name")).put("price", g.get("price"))
				.put("offer_price", g.get("original_price")).put("s_pic", pic(g)).put("brand_name", b.get("name"))
				.put("store_id", s.get("id")).put("store_name", s.get("name")).put("code", g.get("code"));
	}

	/** A page of goods: page and page_size of the form (20 when absent). */
	static JSONObject page(Map<String, String> form, List<JSONObject> goods) throws Exception {
		int size = Integer.parseInt(form.getOrDefault("page_size", "20"));
		int page = Integer.parseInt(form.getOrDefault("page", "1"));
		JSONArray info = new JSONArray();
		for (JSONObject g : StubServer.onePage(goods, page, size)) {
			info.put(item(g));
		}
		return new JSONObject().put("goods_info", info).put("total", goods.size())
				.put("page_total", StubServer.pageTotal(goods.size(), size)).put("current_page", page);
	}

	/** The brands that have goods among the ones given. */
	static JSONArray brands(List<JSONObject> goods) throws Exception {
		Set<String> ids = new HashSet<>();
		for (JSONObject g : goods) {
			ids.add(g.getString("brand_id"));
		}
		JSONArray found = new JSONArray();
		for (JSONObject b : list(data.getJSONArray("mall_brands"))) {
			if (ids.contains(b.getString("id"))) {
				found.put(new JSONObject().put("id", b.get("id")).put("name", b.get("name")).put("img", b.get("img"))
						.put("desc", b.get("desc")));
			}
		}
		return found;
	}

	/** The home page of a channel: its topics, brands, stores and ads, then its goods. */
	static JSONArray homeSections(String code) throws Exception {
		JSONArray topics = new JSONArray(), brands = new JSONArray(), stores = new JSONArray(), ads = new JSONArray(), goods = new JSONArray();
		for (JSONObject t : list(data.getJSONArray("mall_topics"))) {
			if (t.getString("product_code").equals(code)) {
				topics.put(new JSONObject().put("topic_id", t.get("id")).put("topic_name", t.get("name")).put("topic_image", t.get("img")));
			}
		}
		Map<String, String> channel = new HashMap<>();
		channel.put("product_code", code);
		List<JSONObject> all = goods(channel);
		for (JSONObject b : list(brands(all))) {
			brands.put(new JSONObject().put("brand_id", b.get("id")).put("brand_name", b.get("name")).put("brand_logo", b.get("img"))
					.put("brand_image", b.get("img")).put("brand_description", b.get("desc")));
		}
		for (JSONObject s : list(data.getJSONArray("mall_stores"))) {
			stores.put(new JSONObject(s.toString()));
		}
		for (JSONObject a : list(data.getJSONArray("mall_activities"))) {
			ads.put(new JSONObject().put("activity_id", a.get("id")).put("activity_name", a.get("name"))
					.put("activity_obj_id", a.get("obj_id")).put("activity_obj_type", a.get("obj_type"))
					.put("activity_image", a.get("img")).put("activity_content", a.get("content")));
		}
		for (JSONObject g : all) {
			goods.put(item(g));
		}
		return new JSONArray().put(section("topic", "专题", topics)).put(section("brand", "品牌", brands))
				.put(section("store", "商家", new JSONObject().put("store_data", stores))).put(section("activity", "活动", ads))
				.put(section("recommendgoods", "推荐", new JSONArray().put(new JSONObject().put("goods_name", "新品推荐").put("goods_data", goods))));
	}

	static JSONObject section(String type, String name, Object items) throws Exception {
		return new JSONObject().put("extm_info", new JSONObject().put("type", type).put("name", name).put("remark", ""))
				.put("data", items);
	}

	/** The detail of one goods: pictures, specs, store, whether the user of the session keeps it. */
	static JSONObject detail(JSONObject g, Map<String, String> form, StubServer server) throws Exception {
		JSONObject d = new JSONObject(g.toString());
		JSONObject store = find(data.getJSONArray("mall_stores"), g.getString("store_id"));
		JSONArray pics = new JSONArray().put(pic(g)).put("g" + g.getString("id") + "_2.png");
		JSONArray spec = new JSONArray();
		for (JSONObject s : list(g.getJSONArray("spec"))) {
			spec.put(new JSONObject(s.toString()).put("img", pic(g)));
		}
		boolean kept = false;
		if (form.get("sessionid") != null) {
			try {
				JSONArray favs = server.user(form).optJSONArray("mall_favourites");
				kept = favs != null && favs.toString().contains("\"" + g.getString("id") + "\"");
			} catch (StubServer.ApiError e) {
				// without a live session the goods only show unmarked
			}
		}
		JSONArray rel = new JSONArray();
		for (JSONObject other : list(data.getJSONArray("mall_goods"))) {
			if (other != g && other.getString("cate_id").equals(g.getString("cate_id"))) {
				rel.put(item(other));
			}
		}
		return d.put("spec", spec).put("s_pics", pics).put("m_pics", pics).put("l_pics", pics)
				.put("store_name", store.get("name")).put("brand", find(data.getJSONArray("mall_brands"), g.getString("brand_id")).get("name"))
				.put("spec_qty", String.valueOf((g.getString("spec_k1").isEmpty() ? 0 : 1) + (g.getString("spec_k2").isEmpty() ? 0 : 1)))
				.put("is_collected", kept ? "1" : "0").put("sold_amount", g.get("sold")).put("rel_goods", rel)
				.put("size_guide", server.apiUrl().replace("/platform/api", "/files/mall_size_guide.html"));
	}

	// ---- cart, orders, points, gifts, logistics, returns: state under "mall2_" keys ----

	static final String[][] STATES = {{"0", "已取消"}, {"9", "待选赠品"}, {"11", "待付款"}, {"20", "待发货"}, {"30", "已发货"}, {"40", "已完成"}};

	static void registerOrders(StubServer server) {
		// goods_ids "product_code_goods_spec_num,...": one order per store, priced from its goods' specs
		server.on(P + "order.submitUniteOrderS", form -> {
			JSONObject user = server.user(form);
			Map<String, JSONObject> byStore = new java.util.LinkedHashMap<>();
			for (String line : StubServer.need(form, "goods_ids").split(",")) {
				String[] p = line.split("_");
				JSONObject g = goods(p[1]), spec = null;
				for (JSONObject s : list(g.getJSONArray("spec"))) {
					spec = s.getString("spec_id").equals(p[2]) ? s : spec;
				}
				int num = Integer.parseInt(p[3]);
				if (spec == null || num < 1 || num > Integer.parseInt(spec.getString("stock"))) {
					throw new StubServer.ApiError("-200002", "商品库存不足");
				}
				JSONObject order = byStore.get(g.getString("store_id"));
				if (order == null) {
					order = newOrder(user, g, form);
					byStore.put(g.getString("store_id"), order);
				}
				order.getJSONArray("goods").put(orderGoods(g, spec, num));
				order.put("goods_amount", money(Double.parseDouble(order.getString("goods_amount")) + num * price(spec, "price")));
			}
			JSONArray codes = new JSONArray();
			for (JSONObject order : byStore.values()) {
				order.put("goods_only_amount", order.get("goods_amount")).put("amount", order.get("goods_amount"));
				log(order, "11", "订单已提交");
				StubServer.array(data, "mall2_orders").put(order);
				codes.put(order.get("code"));
			}
			return new JSONObject().put("order_code", codes);
		});
		// order_type_web: 2 to pay, 3 to receive, else all
		server.on(P + "order.getOrderListWithGoods", form -> {
			String type = form.getOrDefault("order_type_web", "0");
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject o : myOrders(server, form)) {
				String s = o.getString("status");
				if (type.equals("2") ? s.equals("11") : type.equals("3") ? s.equals("20") || s.equals("30") : true) {
					found.add(o);
				}
			}
			return orderPage(form, found);
		});
		server.on(P + "order.getOrderDetail", form -> {
			JSONObject o = myOrder(server, form);
			JSONObject out = new JSONObject(o.toString()).put("integral_info", new JSONObject()
					.put("point", String.valueOf(points(server.user(form)))).put("convert_rate", "100").put("exchange_rate", "1"));
			out.remove("logs");
			return out.put("promotion_activity", data.getJSONObject("mall2_gifts"));
		});
		server.on(P + "order.getOrderLogList", form -> myOrder(server, form).getJSONArray("logs"));
		server.on(P + "order.cancelOrder", form -> move(myOrder(server, form), "0", "订单已取消", "10", "11"));
		server.on(P + "order.remindOrder", form -> move(myOrder(server, form), "20", "买家提醒发货", "20"));
		server.on(P + "order.takeOverOrder", form -> move(myOrder(server, form), "40", "买家已确认收货", "30"));
		server.on(P + "order.deleteOrder", form -> {
			JSONObject o = myOrder(server, form);
			if (!Arrays.asList("0", "40").contains(o.getString("status"))) {
				throw new StubServer.ApiError("-200003", "该订单不能删除");
			}
			JSONArray all = data.getJSONArray("mall2_orders");
			for (int i = 0; i < all.length(); i++) {
				if (all.get(i) == o) {
					all.remove(i);
				}
			}
			return "";
		});
		// points: "add" spends the user's points on an unpaid order (100 points a yuan), "remove" gives them back
		server.on(P + "order.integralExchange", form -> {
			JSONObject user = server.user(form), o = myOrder(server, form);
			if (!o.getString("status").equals("11")) {
				throw new StubServer.ApiError("-200003", "订单状态不允许");
			}
			boolean add = "add".equals(form.get("action"));
			int used = Math.abs(Integer.parseInt(o.getString("exchange_point")));
			if (add == used > 0) {
				throw new StubServer.ApiError("-200004", add ? "已使用积分" : "未使用积分");
			}
			int change = add ? (int) Math.min(points(user), Math.floor(Double.parseDouble(o.getString("amount"))) * 100) : used;
			double yuan = change / 100.0;
			user.put("mall2_points", points(user) + (add ? -change : change));
			o.put("exchange_point", String.valueOf(add ? -change : 0)).put("integral_exchange", add ? money(yuan) : "0.00")
					.put("amount", money(Double.parseDouble(o.getString("amount")) + (add ? -yuan : yuan)));
			return new JSONObject().put("exchange_point", String.valueOf(add ? -change : change)).put("integral_exchange", money(yuan));
		});
		server.on(P + "integral.userPoint", form -> new JSONObject().put("point", String.valueOf(points(server.user(form)))));
		// gifts of an order waiting for them (status 9): "goods_spec_num,..." within the promotion's count
		server.on(P + "order.selectOrderGift", form -> {
			JSONObject o = myOrder(server, form), promotion = data.getJSONObject("mall2_gifts");
			if (!o.getString("status").equals("9")) {
				throw new StubServer.ApiError("-200003", "订单状态不允许");
			}
			int count = 0;
			List<JSONObject> chosen = new ArrayList<>();
			for (String line : StubServer.need(form, "goods_ids").split(",")) {
				String[] p = line.split("_");
				JSONObject g = goods(p[0]), spec = null;
				for (JSONObject s : list(g.getJSONArray("spec"))) {
					spec = s.getString("spec_id").equals(p[1]) ? s : spec;
				}
				count += Integer.parseInt(p[2]);
				chosen.add(orderGoods(g, spec, Integer.parseInt(p[2])).put("goods_price", "0.00"));
			}
			if (count > Integer.parseInt(promotion.getString("promotion_value"))) {
				throw new StubServer.ApiError("-200005", "赠品数量超出");
			}
			chosen.forEach(o.getJSONArray("goods")::put);
			return move(o, "11", "已选赠品", "9");
		});
		// returns: the received orders can be returned; each request keeps its goods, reason and images
		server.on(P + "order.getOrderSaleServiceListWithGoods", form -> {
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject o : myOrders(server, form)) {
				if (o.getString("status").equals("40")) {
					found.add(o);
				}
			}
			return orderPage(form, found);
		});
		server.on(P + "order.orderSaleService", form -> {
			JSONObject o = myOrder(server, form);
			if (!o.getString("status").equals("40")) {
				throw new StubServer.ApiError("-200003", "该订单不能申请售后");
			}
			JSONArray goods = new JSONArray(), images = new JSONArray();
			for (String line : StubServer.need(form, "goods_ids").split(",")) {
				for (JSONObject g : list(o.getJSONArray("goods"))) {
					if (line.equals(g.getString("goods_id") + "_" + g.getJSONObject("spec_info").getString("spec_id"))) {
						goods.put(g);
					}
				}
			}
			for (int i = 1; form.containsKey("image_" + i); i++) {
				images.put(form.get("image_" + i));
			}
			JSONObject request = new JSONObject(o.toString()).put("goods", goods).put("images", images)
					.put("id", String.valueOf(StubServer.array(data, "mall2_returns").length() + 1))
					.put("remark", StubServer.need(form, "remark")).put("created_at", WalletMethods.now())
					.put("status", "50").put("status_desc", "售后处理中");
			StubServer.array(data, "mall2_returns").put(request.put("logs", new JSONArray()));
			return "";
		});
		server.on(P + "order.getOrderSaleServiceApplyList", form -> {
			String usercode = server.user(form).getString("usercode");
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject r : list(StubServer.array(data, "mall2_returns"))) {
				if (r.getString("usercode").equals(usercode)) {
					found.add(r);
				}
			}
			return orderPage(form, found);
		});
		server.on(P + "order.getOrderSaleServiceStatus", form -> {
			String usercode = server.user(form).getString("usercode");
			for (JSONObject r : list(StubServer.array(data, "mall2_returns"))) {
				if (r.getString("id").equals(form.get("id")) && r.getString("usercode").equals(usercode)) {
					return r;
				}
			}
			throw new StubServer.ApiError("-200001", "数据不存在");
		});
		// the express company's trace service (api.ickd.cn's JSON), at the address of the setting "url_express"
		server.onPath("/express/", exchange -> {
			String nu = "";
			for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
				nu = pair.startsWith("nu=") ? pair.substring(3) : nu;
			}
			byte[] body;
			try {
				JSONObject trace = data.getJSONObject("mall2_express").optJSONObject(nu);
				body = (trace == null ? new JSONObject().put("errCode", 1).put("message", "单号不存在")
						: new JSONObject(trace.toString()).put("errCode", 0).put("mailNo", nu)).toString().getBytes("UTF-8");
			} catch (Exception e) {
				body = String.valueOf(e).getBytes("UTF-8");
			}
			exchange.sendResponseHeaders(200, body.length);
			try (java.io.OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	// ---- addresses, collection points, favourites: addresses and invoice titles are MemberMethods' ----

	static void registerAccount(StubServer server) {
		server.on(P + "notice.getPickList", form -> data.getJSONArray("mall2_pick_points"));
		// the whole area tree for the cascade picker, from MemberMethods' areas
		server.on("ih.base.area.getExportArea", form -> {
			JSONObject areas = data.getJSONObject("member_areas");
			JSONArray tree = new JSONArray();
			for (JSONObject p : list(areas.getJSONArray("provinces"))) {
				JSONArray cities = new JSONArray();
				for (JSONObject c : list(areas.getJSONArray("cities"))) {
					if (c.getString("province_id").equals(p.getString("province_id"))) {
						JSONArray districts = new JSONArray();
						for (JSONObject d : list(areas.getJSONArray("districts"))) {
							if (d.getString("city_id").equals(c.getString("city_id"))) {
								districts.put(d);
							}
						}
						cities.put(new JSONObject(c.toString()).put("district_data", districts));
					}
				}
				tree.put(new JSONObject(p.toString()).put("city_data", cities));
			}
			return tree;
		});
		// the goods the user keeps (operation.addCollect), newest first
		server.on(P + "operation.getCollect", form -> {
			JSONArray favs = StubServer.array(server.user(form), "mall_favourites"), items = new JSONArray();
			for (int i = favs.length() - 1; i >= 0; i--) {
				JSONObject g = goods(favs.getString(i));
				items.put(new JSONObject().put("id", g.get("id")).put("name", g.get("name")).put("price", g.get("price"))
						.put("remark", "").put("product_code", g.get("product_code")).put("good_photo", new JSONArray().put(new JSONObject().put("img_z", pic(g)))));
			}
			return new JSONObject().put("type", form.getOrDefault("obj_type", "1")).put("total", String.valueOf(items.length()))
					.put("page_total", "1").put("current_page", "1").put("list_info", items);
		});
	}

	static JSONObject newOrder(JSONObject user, JSONObject g, Map<String, String> form) throws Exception {
		JSONObject store = find(data.getJSONArray("mall_stores"), g.getString("store_id"));
		int n = data.optInt("mall2_order_next", 100) + 1;
		data.put("mall2_order_next", n);
		JSONObject invoice = new JSONObject();
		if (form.get("invoice_id") != null) {
			invoice.put("invoice_info", form.getOrDefault("invoice_info", "")).put("invoice_content", form.getOrDefault("invoice_content", ""));
		}
		return new JSONObject().put("usercode", user.getString("usercode")).put("id", String.valueOf(n))
				.put("code", "M" + (20261216000L + n)).put("store_id", store.get("id")).put("store_name", store.get("name"))
				.put("product_code", g.get("product_code")).put("goods_amount", "0").put("shipping_fee", "0.00")
				.put("shipping_fee_desc", "包邮").put("discount", "0").put("integral_exchange", "0.00").put("exchange_point", "0")
				.put("is_use_integral", "1").put("is_use_gift", "0").put("invoice_id", form.getOrDefault("invoice_id", ""))
				.put("pay_type", "").put("pay_support", new JSONArray().put("1")).put("timestamp", WalletMethods.now())
				.put("extm_info", invoice.put("consignee", StubServer.need(form, "ship_username")).put("address", StubServer.need(form, "ship_addr"))
						.put("phone_mob", form.getOrDefault("ship_phone", "")).put("phone_tel", form.getOrDefault("ship_tel", ""))
						.put("zipcode", form.getOrDefault("ship_zip", "")).put("shipping_type", form.getOrDefault("shipping_type", ""))
						.put("buyer_remark", form.getOrDefault("buyer_remark", "")).put("address_id", form.getOrDefault("address_id", "")))
				.put("goods", new JSONArray()).put("logs", new JSONArray());
	}

	static JSONObject orderGoods(JSONObject g, JSONObject spec, int num) throws Exception {
		JSONObject b = find(data.getJSONArray("mall_brands"), g.getString("brand_id"));
		return new JSONObject().put("goods_id", g.get("id")).put("goods_name", g.get("name")).put("brand_name", b.get("name"))
				.put("product_code", g.get("product_code")).put("goods_price", spec.get("price")).put("goods_num", String.valueOf(num))
				.put("goods_img", pic(g)).put("spec_qty", String.valueOf((g.getString("spec_k1").isEmpty() ? 0 : 1) + (g.getString("spec_k2").isEmpty() ? 0 : 1)))
				.put("spec_info", new JSONObject().put("spec_id", spec.get("spec_id")).put("spec_v1", spec.get("spec_v1"))
						.put("spec_v2", spec.get("spec_v2")).put("spec_k1", g.get("spec_k1")).put("spec_k2", g.get("spec_k2")));
	}

	/** The order of the form's order_code, if it is the user's. */
	static JSONObject myOrder(StubServer server, Map<String, String> form) throws Exception {
		String code = StubServer.need(form, "order_code");
		for (JSONObject o : myOrders(server, form)) {
			if (o.getString("code").equals(code)) {
				return o;
			}
		}
		throw new StubServer.ApiError("-200001", "订单不存在");
	}

	static List<JSONObject> myOrders(StubServer server, Map<String, String> form) throws Exception {
		String usercode = server.user(form).getString("usercode");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : list(StubServer.array(data, "mall2_orders"))) {
			if (o.getString("usercode").equals(usercode)) {
				out.add(o);
			}
		}
		return out;
	}

	/** A page of 10 orders, newest first: {order_info, total}. */
	static JSONObject orderPage(Map<String, String> form, List<JSONObject> orders) throws Exception {
		int page = Integer.parseInt(form.getOrDefault("page", "1"));
		JSONArray info = new JSONArray();
		for (int i = orders.size() - 1 - (page - 1) * 10; i >= 0 && i > orders.size() - 1 - page * 10; i--) {
			JSONObject o = new JSONObject(orders.get(i).toString());
			o.remove("logs");
			info.put(o);
		}
		return new JSONObject().put("order_info", info).put("total", String.valueOf(orders.size()));
	}

	/** Moves an order in one of the states from to the state to, with a log line. */
	static Object move(JSONObject order, String to, String notice, String... from) throws Exception {
		if (!Arrays.asList(from).contains(order.getString("status"))) {
			throw new StubServer.ApiError("-200003", "订单状态不允许");
		}
		log(order, to, notice);
		return "";
	}

	static void log(JSONObject order, String status, String notice) throws Exception {
		for (String[] s : STATES) {
			if (s[0].equals(status)) {
				order.put("status", status).put("status_desc", s[1]);
			}
		}
		JSONArray logs = order.getJSONArray("logs");
		logs.put(new JSONObject().put("id", String.valueOf(logs.length() + 1)).put("new_status", order.get("status_desc"))
				.put("notice", notice).put("remark", notice).put("create_time", WalletMethods.now()));
	}

	static int points(JSONObject user) throws Exception {
		return user.has("mall2_points") ? user.getInt("mall2_points")
				: data.getJSONObject("mall2_points").optInt(user.getString("usercode"));
	}

	static String money(double value) {
		return String.format(java.util.Locale.US, "%.2f", value);
	}
}
