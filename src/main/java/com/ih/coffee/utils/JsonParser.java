/*
 * Turns JSON response text from the server into beans and lists for the app's screens, using the
 * platform's org.json classes. Most public methods parse the whole response, open its "data"
 * member, copy each present key into a bean setter and return the bean or list. Private helpers
 * parse an already opened JSONObject or JSONArray and are reused for nested layouts, home-page
 * sections and coupons. Apart from caller-supplied lists that the layout parsers append to, no
 * state is kept between calls. On a JSONException most methods log it and return whatever was
 * filled in before the failure, so callers get partial or empty results instead of an exception.
 */
package com.ih.coffee.utils;

import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVUser;
import com.ih.coffee.bean.ActivityBean;
import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.bean.ChefBean;
import com.ih.coffee.bean.CityBean;
import com.ih.coffee.bean.CouponBean;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.FoodHomeData;
import com.ih.coffee.bean.FoodHomeFood;
import com.ih.coffee.bean.FoodHomeInfo;
import com.ih.coffee.bean.ImMessageBean;
import com.ih.coffee.bean.ListImgLayoutBean;
import com.ih.coffee.bean.MerchantDetail;
import com.ih.coffee.bean.MerchantGroup;
import com.ih.coffee.bean.MerchantInfo;
import com.ih.coffee.bean.NameValuePair;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.ProvinceBean;
import com.ih.coffee.bean.SetmealBean;
import com.ih.coffee.bean.ShopInfo;
import com.ih.coffee.bean.ShuffledBean;
import com.ih.coffee.bean.SevenStringBean;
import com.ih.coffee.bean.SixStringBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.bean.TakeoutInfoBean;
import com.ih.coffee.bean.TenStringBean;
import com.ih.coffee.bean.ThreeStringBean;
import com.ih.coffee.bean.UserProfile;
import com.ih.coffee.bean.VersionBean;
import com.ih.coffee.scene.SceneData;
import com.ih.coffee.scene.SceneItem;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.bean.UserProfileBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class has no fields, so each call depends only on its arguments.
 * No method here throws JSONException to callers; only the private helpers declare it, and their
 * public callers catch it.
 */
public class JsonParser {

	/**
	 * Packs the three standard envelope members into one bean: return_code into first,
	 * return_message into second and data into third. Each field comes from getStringField, so the
	 * content is parsed three times. Malformed JSON or a missing key yields an empty string in
	 * that slot rather than null.
	 */
	public static ThreeStringBean parseBaseResponse(String content) {
		ThreeStringBean bean = new ThreeStringBean();
		bean.setThird(getStringField(content, "data"));
		bean.setFirst(getStringField(content, "return_code"));
		bean.setSecond(getStringField(content, "return_message"));
		return bean;
	}

	/**
	 * Returns the named top-level member as text, or an empty string when the content is not a
	 * JSON object or lacks the key. When the member is an object or array, getString yields its
	 * JSON text, so callers such as parseTakeoutInfo can parse the result again.
	 */
	public static String getStringField(String content, String filed) {
		String str = "";
		try {
			JSONObject jsonObj = new JSONObject(content);
			if (jsonObj.has(filed)) {
				str = jsonObj.getString(filed);
			}
		} catch (JSONException e) {
			// Parse failures are logged and swallowed; the method still returns the empty string
			// it started with.
			com.lidroid.xutils.util.LogUtils.e(e.getMessage(), e.getCause());
		}
		return str;
	}

	/**
	 * Same lookup as getStringField for the fixed key return_code, but a parse failure is not
	 * logged. Callers cannot tell a missing code from malformed content: both give an empty
	 * string.
	 */
	public static String getReturnCode(String content) {
		String code = "";
		try {
			JSONObject jsonObj = new JSONObject(content);
			if (jsonObj.has("return_code")) {
				code = jsonObj.getString("return_code");
			}
		} catch (JSONException e) {
			code = "";
		}
		return code;
	}

	/**
	 * Same pattern as getReturnCode for return_message: empty string on a missing key or malformed
	 * content, with nothing logged.
	 */
	public static String getReturnMessage(String content) {
		String message = "";
		try {
			JSONObject jsonObj = new JSONObject(content);
			if (jsonObj.has("return_message")) {
				message = jsonObj.getString("return_message");
			}
		} catch (JSONException e) {
			message = "";
		}
		return message;
	}

	/**
	 * Returns the data member as text. An object or array comes back as its JSON text, which lets
	 * callers hand it to another parser. Failures are logged under the "test" tag and give an
	 * empty string.
	 */
	public static String getData(String content) {
		String data = "";
		try {
			JSONObject jsonObj = new JSONObject(content);
			if (jsonObj.has("data")) {
				data = jsonObj.getString("data");
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return data;
	}

	/**
	 * Reads data.page_total and defaults to 1. Because the catch takes any Exception, a data
	 * member that is not an object or a missing page_total also leaves the default, so a caller
	 * paging through results sees a single page rather than an error.
	 */
	public static int getPageTotal(String jsonStr) {
		int pagetotal = 1;
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("data")) {
				JSONObject json = jsonObj.getJSONObject("data");
				pagetotal = json.getInt("page_total");
			}
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
		}
		return pagetotal;
	}

	/**
	 * Mirror of getPageTotal for data.current_page, with the same default of 1 on any failure or
	 * when data is absent.
	 */
	public static int getCurrentPage(String jsonStr) {
		int currentPage = 1;
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("data")) {
				JSONObject json = jsonObj.getJSONObject("data");
				currentPage = json.getInt("current_page");
			}
		} catch (Exception e) {
			Log.e("test", "解析json失败", e);
		}
		return currentPage;
	}

	/**
	 * Builds one ActivityBean per element of data.activity_info. Each key is copied only when
	 * present and not JSON null, so absent keys leave the bean's default. A missing data or
	 * activity_info gives an empty list.
	 */
	public static ArrayList<ActivityBean> parseActivities(String string) {
		ArrayList<ActivityBean> activityBeans = new ArrayList<ActivityBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (temp.has("activity_info")) {
					JSONArray ja = temp.getJSONArray("activity_info");
					for (int i = 0; i < ja.length(); i++) {
						ActivityBean bean = new ActivityBean();
						// If an element is not a JSON object, getJSONObject throws, the loop
						// stops, and the list keeps only the beans added before that element.
						if (!ja.getJSONObject(i).isNull("id"))
							bean.setId(ja.getJSONObject(i).getString("id"));
						if (!ja.getJSONObject(i).isNull("code"))
							bean.setCode(ja.getJSONObject(i).getString("code"));
						if (!ja.getJSONObject(i).isNull("title"))
							bean.setTitle(ja.getJSONObject(i).getString("title"));
						if (!ja.getJSONObject(i).isNull("begin_time"))
							bean.setBegin_time(ja.getJSONObject(i).getString(
									"begin_time"));
						if (!ja.getJSONObject(i).isNull("finish_time"))
							bean.setFinish_time(ja.getJSONObject(i).getString(
									"finish_time"));
						if (!ja.getJSONObject(i).isNull("img"))
							bean.setImage(ja.getJSONObject(i).getString("img"));
						// The bean is added even when none of its keys were present, so the list
						// length always equals the array length up to any failure.
						activityBeans.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return activityBeans;
	}

	/**
	 * Builds one ChefBean per element of data.chef_info, copying ten optional keys. An absent or
	 * JSON-null key leaves that property unset. A failure partway through returns the chefs parsed
	 * so far.
	 */
	public static ArrayList<ChefBean> parseChefs(String string) {
		ArrayList<ChefBean> chefBeans = new ArrayList<ChefBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (temp.has("chef_info")) {
					JSONArray ja = temp.getJSONArray("chef_info");
					for (int i = 0; i < ja.length(); i++) {
						ChefBean bean = new ChefBean();
						if (!ja.getJSONObject(i).isNull("id"))
							bean.setId(ja.getJSONObject(i).getString("id"));
						if (!ja.getJSONObject(i).isNull("name"))
							bean.setName(ja.getJSONObject(i).getString("name"));
						if (!ja.getJSONObject(i).isNull("label"))
							bean.setLabel(ja.getJSONObject(i)
									.getString("label"));
						if (!ja.getJSONObject(i).isNull("brief"))
							bean.setBrief(ja.getJSONObject(i).getString("brief"));
						if (!ja.getJSONObject(i).isNull("img"))
							bean.setImg(ja.getJSONObject(i).getString("img"));
						if (!ja.getJSONObject(i).isNull("intro_title"))
							bean.setIntro_title(ja.getJSONObject(i).getString(
									"intro_title"));
						if (!ja.getJSONObject(i).isNull("goods_name"))
							bean.setGoods_name(ja.getJSONObject(i).getString(
									"goods_name"));
						if (!ja.getJSONObject(i).isNull("goods_image"))
							bean.setGoods_image(ja.getJSONObject(i).getString(
									"goods_image"));
						if (!ja.getJSONObject(i).isNull("back_color"))
							bean.setBack_color(ja.getJSONObject(i).getString(
									"back_color"));
						if (!ja.getJSONObject(i).isNull("intro_content"))
							bean.setIntro_content(ja.getJSONObject(i)
									.getString("intro_content"));
						chefBeans.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return chefBeans;
	}

	/**
	 * Fills a single ChefBean from the data object itself rather than from an array. Only six of
	 * the keys handled by parseChefs are read here. A missing data member returns an empty bean,
	 * never null.
	 */
	public static ChefBean parseChef(String string) {
		ChefBean bean = new ChefBean();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (!temp.isNull("id"))
					bean.setId(temp.getString("id"));
				if (!temp.isNull("name"))
					bean.setName(temp.getString("name"));
				if (!temp.isNull("label"))
					bean.setLabel(temp.getString("label"));
				if (!temp.isNull("img"))
					bean.setImg(temp.getString("img"));
				if (!temp.isNull("intro_title"))
					bean.setIntro_title(temp.getString("intro_title"));
				if (!temp.isNull("intro_content"))
					bean.setIntro_content(temp.getString("intro_content"));

			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return bean;
	}

	/**
	 * Maps each recommend_info element into the numbered slots of a SixStringBean: obj_id first,
	 * obj_type second, obj_name third, obj_img fourth, comment fifth and is_special sixth. Readers
	 * of the list must use the same slot order.
	 */
	public static ArrayList<SixStringBean> parseRecommends(String string) {
		ArrayList<SixStringBean> recommendBeans = new ArrayList<SixStringBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (temp.has("recommend_info")) {
					JSONArray ja = temp.getJSONArray("recommend_info");
					for (int i = 0; i < ja.length(); i++) {
						SixStringBean bean = new SixStringBean();
						if (!ja.getJSONObject(i).isNull("is_special"))
							bean.setSixth((ja.getJSONObject(i).getString(
									"is_special")));
						if (!ja.getJSONObject(i).isNull("obj_id"))
							bean.setFirst(ja.getJSONObject(i).getString(
									"obj_id"));
						if (!ja.getJSONObject(i).isNull("obj_type"))
							bean.setSecond(ja.getJSONObject(i).getString(
									"obj_type"));
						if (!ja.getJSONObject(i).isNull("obj_name"))
							bean.setThird(ja.getJSONObject(i)
									.getString("obj_name"));
						if (!ja.getJSONObject(i).isNull("obj_img"))
							bean.setFourth(ja.getJSONObject(i)
									.getString("obj_img"));
						if (!ja.getJSONObject(i).isNull("comment"))
							bean.setFifth(ja.getJSONObject(i)
									.getString("comment"));
						recommendBeans.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return recommendBeans;
	}

	/**
	 * Fills one MerchantDetail from the data object, including image lists, activities, an extra
	 * info block, recommended goods and member cards. The blocks run in source order. A
	 * JSONException in a later block leaves the earlier fields filled and skips the rest.
	 */
	public static MerchantDetail parseMerchantDetail(String string) {
		MerchantDetail bean = new MerchantDetail();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				// These top-level keys are tested with has(), which is true even for an explicit
				// JSON null. So, unlike the isNull checks used elsewhere, these branches also run
				// when the value is null.
				if (temp.has("id"))
					bean.setId(temp.getString("id"));
				if (temp.has("code"))
					bean.setCode(temp.getString("code"));
				if (temp.has("name"))
					bean.setName(temp.getString("name"));
				if (temp.has("description"))
					bean.setMemberDesc(temp.getString("description"));
				// First pass over card_list takes each element as text into the card image list.
				// An object element comes back as its JSON text.
				if (temp.has("card_list")) {
					ArrayList<String> a = new ArrayList<String>();
					JSONArray jsonArray = temp.getJSONArray("card_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						a.add(jsonArray.getString(i));
					}

					bean.setCardImgs(a);
				}
				if (temp.has("branch"))
					bean.setBranch(temp.getString("branch"));
				if (temp.has("link_tel"))
					bean.setLink_tel(temp.getString("link_tel"));
				if (temp.has("address"))
					bean.setAddress(temp.getString("address"));
				if (temp.has("desc"))
					bean.setDesc(temp.getString("desc"));
				if (temp.has("point"))
					bean.setPoint(temp.getString("point"));
				if (temp.has("img"))
					bean.setImage(temp.getString("img"));
				if (temp.has("is_takeout"))
					bean.setIs_takeout(temp.getString("is_takeout"));
				if (temp.has("chef_img"))
					bean.setChef_img(temp.getString("chef_img"));
				if (temp.has("group_id"))
					bean.setGroup_id(temp.getString("group_id"));
				if (temp.has("is_has_member"))
					bean.setIs_has_member((temp.getString("is_has_member")));
				if (temp.has("img_list")) {
					ArrayList<String> a = new ArrayList<String>();
					JSONArray jsonArray = temp.getJSONArray("img_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						a.add(jsonArray.getString(i));
					}

					bean.setImage_list(a);
				}
				if (temp.has("img_s_list")) {
					ArrayList<String> a = new ArrayList<String>();
					JSONArray jsonArray = temp.getJSONArray("img_s_list");
					for (int i = 0; i < jsonArray.length(); i++) {
						a.add(jsonArray.getString(i));
					}
					bean.setImage_list_s(a);
				}
				if (temp.has("distance"))
					bean.setDistance((temp.getString("distance")));
				// Only id and desc are copied for each activity here. Titles and times handled by
				// parseActivities are not read.
				if (temp.has("activity_info")) {
					JSONArray jsonArray = temp.getJSONArray("activity_info");
					ArrayList<ActivityBean> activities = new ArrayList<ActivityBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						ActivityBean b = new ActivityBean();
						if (!jsonArray.getJSONObject(i).isNull("id"))
							b.setId(jsonArray.getJSONObject(i).getString("id"));
						if (!jsonArray.getJSONObject(i).isNull("desc"))
							b.setDesc(jsonArray.getJSONObject(i).getString(
									"desc"));
						activities.add(b);
					}
					bean.setActivities(activities);
				}
				// The extm_info block is a nested object whose keys land on the same
				// MerchantDetail. A non-object extm_info throws and stops parsing before
				// recommend_goods and card_list.
				if (temp.has("extm_info")) {
					JSONObject temp_extm_info = temp.getJSONObject("extm_info");
					if (temp_extm_info.has("recommend_goods"))
						bean.setRecommend_goods(temp_extm_info
								.getString("recommend_goods"));
					if (temp_extm_info.has("post_amount"))
						bean.setPost_amount(temp_extm_info
								.getString("post_amount"));
					if (temp_extm_info.has("post_desc")) {
						bean.setPost_desc(temp_extm_info.getString("post_desc"));
					}
					if (temp_extm_info.has("post_time")) {
						bean.setPost_time(temp_extm_info.getString("post_time"));
					}
					if (temp_extm_info.has("labels")) {
						bean.setLabels(temp_extm_info.getString("labels"));
					}
					if (temp_extm_info.has("intro_title")) {
						bean.setIntro_title(temp_extm_info
								.getString("intro_title"));
					}
					if (temp_extm_info.has("intro_content")) {
						bean.setIntro_content(temp_extm_info
								.getString("intro_content"));
					}

				}
				// For each recommended good, img goes to the small image and b_img to the main
				// image. recommend_desc fills the general description, and recommend_star is read
				// as an int, so a non-numeric star throws and ends the parse.
				if (temp.has("recommend_goods")) {
					JSONArray jsonArray = temp.getJSONArray("recommend_goods");
					ArrayList<FoodBean> recommentFoods = new ArrayList<FoodBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						FoodBean b = new FoodBean();
						if (!jsonArray.getJSONObject(i).isNull("id")) {
							b.setId(jsonArray.getJSONObject(i).getString("id"));
						}
						if (!jsonArray.getJSONObject(i).isNull("name")) {
							b.setName(jsonArray.getJSONObject(i)
									.getString("name"));
						}
						if (!jsonArray.getJSONObject(i).isNull("name_en")) {
							b.setName_en(jsonArray.getJSONObject(i).getString(
									"name_en"));
						}
						if (!jsonArray.getJSONObject(i).isNull("price")) {
							b.setPrice(jsonArray.getJSONObject(i).getString(
									"price"));
						}
						if (!jsonArray.getJSONObject(i).isNull("img")) {
							b.setSimg(jsonArray.getJSONObject(i).getString(
									"img"));
						}
						if (!jsonArray.getJSONObject(i).isNull("b_img")) {
							b.setImg(jsonArray.getJSONObject(i).getString(
									"b_img"));
						}
						if (!jsonArray.getJSONObject(i).isNull("recommend_star")) {
							b.setRecommend_star(jsonArray.getJSONObject(i)
									.getInt("recommend_star"));
						}
						if (!jsonArray.getJSONObject(i)
								.isNull("recommend_desc")) {
							b.setDesc(jsonArray.getJSONObject(i).getString(
									"recommend_desc"));
						}
						recommentFoods.add(b);
					}
					bean.setRecommentFoods(recommentFoods);
				}
				// Second pass over the same card_list, now reading every element as an object for
				// member card details. Elements that are plain strings make getJSONObject throw,
				// which ends the parse with all earlier fields already set.
				if (temp.has("card_list")) {
					JSONArray jsonArray = temp.getJSONArray("card_list");
					ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
					for (int i = 0; i < jsonArray.length(); i++) {
						CardInfo info = new CardInfo();
						if (!jsonArray.getJSONObject(i).isNull("level_id")) {
							info.setLevel_id(jsonArray.getJSONObject(i)
									.getString("level_id"));
						}
						if (!jsonArray.getJSONObject(i).isNull("level_name")) {
							info.setLevel(jsonArray.getJSONObject(i).getString(
									"level_name"));
						}
						if (!jsonArray.getJSONObject(i).isNull("discount")) {
							info.setDiscount(jsonArray.getJSONObject(i)
									.getString("discount"));
						}
						if (!jsonArray.getJSONObject(i).isNull("is_upgrade")) {
							info.setIs_upgrade(jsonArray.getJSONObject(i)
									.getString("is_upgrade"));
						}
						if (!jsonArray.getJSONObject(i).isNull("remark")) {
							info.setUpdate_desc(jsonArray.getJSONObject(i)
									.getString("remark"));
						}
						if (!jsonArray.getJSONObject(i).isNull("card_image")) {
							info.setCard_image(jsonArray.getJSONObject(i)
									.getString("card_image"));
						}
						if (!jsonArray.getJSONObject(i).isNull("amount"))
							info.setUpdate_amount(jsonArray.getJSONObject(i)
									.getString("amount"));
						cards.add(info);
					}
					bean.setMemberCards(cards);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return bean;
	}

	/**
	 * Builds group headers from data and gives each non-empty group a start position in a
	 * flattened list. Each group reserves its goods count plus 2 slots, and a non-empty group is
	 * bumped to an even start. Example with goods counts 3, 0, 2: the first gets rank 0 and all
	 * becomes 5; the empty one gets no rank and all becomes 7; the third moves to 8, gets rank 8,
	 * and all becomes 12.
	 */
	public static ArrayList<ShuffledBean> parseGoodsGroups(String string) {
		ArrayList<ShuffledBean> goodsGroups = new ArrayList<ShuffledBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray temp = jo.getJSONArray("data");
				// Running position shared by all groups in this call. It is only advanced for
				// groups whose goods_info is present and not null.
				int all = 0;
				for (int i = 0; i < temp.length(); i++) {
					ShuffledBean bean = new ShuffledBean();
					if (!temp.getJSONObject(i).isNull("id"))
						bean.setSubtitle(temp.getJSONObject(i)
								.getString("id"));
					if (!temp.getJSONObject(i).isNull("merchant_id"))
						bean.setTitle(temp.getJSONObject(i).getString(
								"merchant_id"));
					if (!temp.getJSONObject(i).isNull("merchant_name"))
						bean.setAuthor(temp.getJSONObject(i).getString(
								"merchant_name"));
					if (!temp.getJSONObject(i).isNull("name"))
						bean.setSummary(temp.getJSONObject(i).getString("name"));
					if (!temp.getJSONObject(i).isNull("goods_info")) {
						JSONArray jsonArray = temp.getJSONObject(i)
								.getJSONArray("goods_info");
						// a non-empty group starts at an even position
						if (jsonArray.length() > 0) {
							if (all % 2 != 0) {
								all++;
							}
							bean.setRank(all);
						}
						// The 2 extra slots are added even for an empty group, so empty groups
						// still shift the ranks of later groups.
						all += jsonArray.length() + 2;
					}
					goodsGroups.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return goodsGroups;
	}

	/**
	 * Like parseGoodsGroups, but rank counts rows of two cells: one header row plus goods rows,
	 * rounded up. Example with counts 3, 0, 2: the first gets rank 0 and all becomes 3/2 + 1 = 2,
	 * then 3 for the odd count; the empty group neither gets a rank nor moves the offset; the
	 * third gets rank 3 and all becomes 5.
	 */
	public static ArrayList<ShuffledBean> parseGoodsGroupsWithOffsets(
			String string) {
		ArrayList<ShuffledBean> goodsGroups = new ArrayList<ShuffledBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray temp = jo.getJSONArray("data");
				int all = 0;
				for (int i = 0; i < temp.length(); i++) {
					ShuffledBean bean = new ShuffledBean();
					if (!temp.getJSONObject(i).isNull("id"))
						bean.setSubtitle(temp.getJSONObject(i)
								.getString("id"));
					if (!temp.getJSONObject(i).isNull("merchant_id"))
						bean.setTitle(temp.getJSONObject(i).getString(
								"merchant_id"));
					if (!temp.getJSONObject(i).isNull("merchant_name"))
						bean.setAuthor(temp.getJSONObject(i).getString(
								"merchant_name"));
					if (!temp.getJSONObject(i).isNull("name"))
						bean.setSummary(temp.getJSONObject(i).getString("name"));
					if (!temp.getJSONObject(i).isNull("goods_info")) {
						JSONArray jsonArray = temp.getJSONObject(i)
								.getJSONArray("goods_info");
						// offset in rows of two: one header row plus the goods rows
						if (jsonArray.length() > 0) {
							bean.setRank(all);
							// Integer division drops the odd good, and the next check adds a row
							// back for it. For example, 5 goods give 2 + 1 header + 1 = 4 rows.
							all += jsonArray.length() / 2 + 1;
							if (jsonArray.length() % 2 != 0) {
								all++;
							}
						}
					}
					goodsGroups.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return goodsGroups;
	}

	/**
	 * Flattens every tag's goods_info into one list. Each food carries its tag's id and name plus
	 * the tag's index in the data array. Consumers can group by that index, and the order of tags
	 * and of goods within each tag is kept.
	 */
	public static ArrayList<FoodBean> parseFoodsByTag(String string) {
		ArrayList<FoodBean> foodBeans = new ArrayList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray tagarray = jo.getJSONArray("data");
				for (int j = 0; j < tagarray.length(); j++) {
					// goods_info is required on every tag. A tag without it throws, ending the
					// parse, and the end marker below is then never added.
					JSONArray jsonArray = tagarray.getJSONObject(j)
							.getJSONArray("goods_info");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						FoodBean b = new FoodBean();

						if (!tagarray.getJSONObject(j).isNull("id"))
							b.setFoodTagId((tagarray.getJSONObject(j).getString(
									"id")));
						if (!tagarray.getJSONObject(j).isNull("name"))
							b.setFoodTagName(tagarray.getJSONObject(j)
									.getString("name"));
						// The index j is the tag's position in data, counted from 0, not its
						// server id. Two tags with the same id still get distinct numbers.
						b.setFoodTagNum(j);
						if (!jsonObject.isNull("id"))
							b.setId(jsonObject.getString("id"));
						if (!jsonObject.isNull("img"))
							b.setImg(jsonObject.getString("img"));
						if (!jsonObject.isNull("hot_star"))
							b.setHot_star(jsonObject.getInt("hot_star"));
						if (!jsonObject.isNull("price"))
							b.setPrice(jsonObject.getString("price"));
						if (!jsonObject.isNull("unit"))
							b.setUnit(jsonObject.getString("unit"));
						if (!jsonObject.isNull("original_price"))
							b.setOriginal_price(jsonObject
									.getString("original_price"));
						if (!jsonObject.isNull("is_discount"))
							b.setIs_discount(jsonObject
									.getString("is_discount"));
						if (!jsonObject.isNull("is_show"))
							b.setIs_show(jsonObject.getString("is_show"));
						if (!jsonObject.isNull("merchant_id"))
							b.setMerchant_id(jsonObject
									.getString("merchant_id"));
						if (!jsonObject.isNull("merchant_name"))
							b.setMerchant_name(jsonObject
									.getString("merchant_name"));
						if (!jsonObject.isNull("name"))
							b.setName(jsonObject.getString("name"));
						if (!jsonObject.isNull("goods_type"))
							b.setGoods_type(jsonObject.getString("goods_type"));
						if (!jsonObject.isNull("support_taste"))
							b.setSupport_taste(jsonObject
									.getString("support_taste"));
						foodBeans.add(b);
					}
				}
				// end marker
				FoodBean bean = new FoodBean();
				// The trailing marker bean has only foodTagId "-1" and no food data. It is added
				// once per successful parse, even when data is an empty array, so a caller sees a
				// list of length 1.
				bean.setFoodTagId("-1");
				foodBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}

	/**
	 * Reads data.rgoods_info, which is required: if it is absent the JSONException leaves the list
	 * empty. Images go to the small image slot, and both star counts are read as ints.
	 */
	public static ArrayList<FoodBean> parseRecommendGoods(String string) {
		ArrayList<FoodBean> foodBeans = new ArrayList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				JSONArray array = data.getJSONArray("rgoods_info");
				for (int i = 0; i < array.length(); i++) {
					FoodBean bean = new FoodBean();
					if (!array.getJSONObject(i).isNull("id"))
						bean.setId(array.getJSONObject(i).getString("id"));
					if (!array.getJSONObject(i).isNull("name"))
						bean.setName(array.getJSONObject(i).getString("name"));
					if (!array.getJSONObject(i).isNull("img"))
						bean.setSimg(array.getJSONObject(i).getString("img"));
					if (!array.getJSONObject(i).isNull("recommend_star"))
						bean.setRecommend_star(array.getJSONObject(i).getInt(
								"recommend_star"));
					if (!array.getJSONObject(i).isNull("recommend_desc"))
						bean.setRecommend_desc(array.getJSONObject(i).getString(
								"recommend_desc"));
					if (!array.getJSONObject(i).isNull("hot_star"))
						bean.setHot_star(array.getJSONObject(i).getInt(
								"hot_star"));
					if (!array.getJSONObject(i).isNull("merchant_name"))
						bean.setMerchant_name(array.getJSONObject(i).getString(
								"merchant_name"));
					foodBeans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}

	/**
	 * Parses data.recommend_info and packs runs of items whose image_type is "small" into holder
	 * beans of at most two. Each holder carries its items as match goods, while every other item
	 * is added directly. The output order follows the input.
	 */
	public static ArrayList<FoodBean> parseMatchGoods(String jsonStr) {
		ArrayList<FoodBean> foodBeans = new ArrayList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				JSONArray array = data.getJSONArray("recommend_info");
				ArrayList<FoodBean> smalls = new ArrayList<FoodBean>();
				for (int i = 0; i < array.length(); i++) {
					FoodBean bean = new FoodBean();
					JSONObject o = array.getJSONObject(i);
					if (!o.isNull("id"))
						bean.setId(o.getString("id"));
					if (!o.isNull("name"))
						bean.setName(o.getString("name"));
					if (!o.isNull("img"))
						bean.setImg((o.getString("img")));
					if (!o.isNull("price"))
						bean.setPrice((o.getString("price")));
					if (!o.isNull("original_price"))
						bean.setOriginal_price((o.getString("original_price")));
					if (!o.isNull("goods_type"))
						bean.setGoods_type(o.getString("goods_type"));
					if (!o.isNull("object_image"))
						bean.setObject_image(o.getString("object_image"));
					if (!o.isNull("unit"))
						bean.setUnit(o.getString("unit"));
					if (!o.isNull("name_en"))
						bean.setName_en(o.getString("name_en"));
					if (!o.isNull("image_type"))
						bean.setImage_type(o.getString("image_type"));
					if (!o.isNull("is_discount"))
						bean.setIs_discount(o.getString("is_discount"));
					if (!o.isNull("g_img"))
						bean.setLimg(o.getString("g_img"));
					if (!o.isNull("hot_star"))
						bean.setHot_star(o.getInt("hot_star"));
					if (!o.isNull("merchant_id"))
						bean.setMerchant_id(o.getString("merchant_id"));
					if (!o.isNull("hot_star"))
						bean.setHot_star(o.getInt("hot_star"));
					// When merchant_name is present, branch is appended directly with no
					// separator. branch is then required, so a missing branch throws and ends the
					// whole parse.
					if (!o.isNull("merchant_name"))
						bean.setMerchant_name(o.getString("merchant_name")
								+ o.getString("branch"));
					// 有可能为空
					if (!o.isNull("desc"))
						bean.setDesc(o.getString("desc"));
					if (!o.isNull("remark"))
						bean.setRecommend_desc(o.getString("remark"));
					
					// small items are grouped two at a time into one holder bean
					if(!bean.getImage_type().equals("small")){
						// A non-small item first flushes any pending smalls into a holder, so a
						// holder may contain just one item when a big item follows a lone small
						// one.
						if(smalls.size()>0){
							FoodBean matchBean = new FoodBean();
							matchBean.setMatch_goods(smalls);
							foodBeans.add(matchBean);
							smalls = new ArrayList<FoodBean>();
						}
						foodBeans.add(bean);
					}else{
						// A third consecutive small starts a new run. Example: big, small, small,
						// small, big gives big, holder of two, holder of one, big.
						if(smalls.size()>=2){
							FoodBean matchBean = new FoodBean();
							matchBean.setMatch_goods(smalls);
							foodBeans.add(matchBean);
							smalls = new ArrayList<FoodBean>();
						}
						smalls.add(bean);
					}
				}
				// Smalls still pending after the loop are flushed into a final holder, so none are
				// dropped when the array ends on small items.
				if (smalls.size() > 0) {
					FoodBean temp = new FoodBean();
					temp.setMatch_goods(smalls);
					foodBeans.add(temp);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}

	/**
	 * Reads data.goods_info into a LinkedList of FoodBean, including quantity as the item count
	 * and nested set-meal details. Callers that already hold a single order object wrap it as data
	 * first; see parseOrders.
	 */
	public static LinkedList<FoodBean> parseGoodsInfo(String jsonStr) {
		LinkedList<FoodBean> foodBeans = new LinkedList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				if (data.has("goods_info")) {
					JSONArray gi = data.getJSONArray("goods_info");
					for (int i = 0; i < gi.length(); i++) {
						FoodBean f = new FoodBean();
						if (!gi.getJSONObject(i).isNull("id"))
							f.setId(gi.getJSONObject(i).getString("id"));
						if (!gi.getJSONObject(i).isNull("name"))
							f.setName(gi.getJSONObject(i).getString("name"));
						if (!gi.getJSONObject(i).isNull("unit"))
							f.setUnit(gi.getJSONObject(i).getString("unit"));
						if (!gi.getJSONObject(i).isNull("merchant_id"))
							f.setMerchant_id(gi.getJSONObject(i).getString(
									"merchant_id"));
						if (!gi.getJSONObject(i).isNull("merchant_name"))
							f.setMerchant_name(gi.getJSONObject(i).getString(
									"merchant_name"));
						if (!gi.getJSONObject(i).isNull("price"))
							f.setPrice(gi.getJSONObject(i).getString("price"));
						if (!gi.getJSONObject(i).isNull("img"))
							f.setImg(gi.getJSONObject(i).getString("img"));
						if (!gi.getJSONObject(i).isNull("quantity"))
							f.setNum(gi.getJSONObject(i).getInt("quantity"));
						if (!gi.getJSONObject(i).isNull("is_discount"))
							f.setIs_discount(gi.getJSONObject(i).getString(
									"is_discount"));
						if (!gi.getJSONObject(i).isNull("goods_type"))
							f.setGoods_type(gi.getJSONObject(i).getString(
									"goods_type"));
						if (!gi.getJSONObject(i).isNull("goods_remark"))
							f.setRemark(gi.getJSONObject(i).getString(
									"goods_remark"));
						// goods_detail lists the components of a set meal. Each becomes a
						// SetmealBean with its name, unit, remark and quantity, and the list is
						// attached to the parent food only when the key is present and not null.
						if (!gi.getJSONObject(i).isNull("goods_detail")) {
							JSONArray gd = gi.getJSONObject(i).getJSONArray(
									"goods_detail");
							ArrayList<SetmealBean> setmealBeans = new ArrayList<SetmealBean>();
							for (int j = 0; j < gd.length(); j++) {
								JSONObject jsonobject = gd.getJSONObject(j);

								SetmealBean bean = new SetmealBean();
								if (!jsonobject.isNull("id"))
									bean.setId(jsonobject.getString("id"));
								if (!jsonobject.isNull("name"))
									bean.setDishName(jsonobject
											.getString("name"));
								if (!jsonobject.isNull("unit"))
									bean.setUnit(jsonobject.getString("unit"));
								if (!jsonobject.isNull("goods_remark"))
									bean.setRemark(jsonobject
											.getString("goods_remark"));
								if (!jsonobject.isNull("quantity"))
									bean.setDishNum(jsonobject
											.getInt("quantity"));
								setmealBeans.add(bean);
							}
							f.setSetmeallist(setmealBeans);
						}
						foodBeans.add(f);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}

	/**
	 * id then title go to title, code to subtitle, content to content, img to address. img_list
	 * goes to images.
	 */
	public static MerchantGroup parseActivityDetail(String string) {
		// The returned bean is never null; when data is missing every field stays at its default.
		MerchantGroup bean = new MerchantGroup();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (!temp.isNull("id"))
					bean.setTitle(temp.getString("id"));
				if (!temp.isNull("code"))
					bean.setSubtitle(temp.getString("code"));
				if (!temp.isNull("title"))
					bean.setTitle(temp.getString("title"));
				if (!temp.isNull("content"))
					bean.setContent(temp.getString("content"));
				if (!temp.isNull("img"))
					bean.setAddress(temp.getString("img"));
				ArrayList<String> imgs = new ArrayList<String>();
				if (!temp.isNull("img_list")) {
					// An empty string for img_list is skipped, because getJSONArray would throw on
					// it. images is set even when empty.
					if (temp.getString("img_list").length() > 0) {
						JSONArray jsonArray = temp.getJSONArray("img_list");
						for (int i = 0; i < jsonArray.length(); i++) {
							imgs.add(jsonArray.getString(i));
						}
					}
				}
				bean.setImages(imgs);
				// The whole data object is passed as text because parseMerchants looks for
				// merchant_info at the top level of what it is given, not inside a data member.
				if (temp.has("merchant_info")) {
					bean.setMerchants(parseMerchants(temp.toString()));
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return bean;
	}

	/**
	 * Expects merchant_info at the top level of the given JSON, unlike most parsers here that read
	 * data first. Each merchant gets an activity list, which is an empty list when activity_info
	 * is absent.
	 */
	public static ArrayList<MerchantDetail> parseMerchants(String string) {
		ArrayList<MerchantDetail> merchantBeans = new ArrayList<MerchantDetail>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("merchant_info")) {
				JSONArray ja = jo.getJSONArray("merchant_info");
				for (int i = 0; i < ja.length(); i++) {
					MerchantDetail bean = new MerchantDetail();
					if (!ja.getJSONObject(i).isNull("id"))
						bean.setId(ja.getJSONObject(i).getString("id"));
					if (!ja.getJSONObject(i).isNull("code"))
						bean.setCode(ja.getJSONObject(i).getString("code"));
					if (!ja.getJSONObject(i).isNull("name"))
						bean.setName(ja.getJSONObject(i).getString("name"));
					if (!ja.getJSONObject(i).isNull("branch"))
						bean.setBranch(ja.getJSONObject(i).getString("branch"));
					if (!ja.getJSONObject(i).isNull("activity_desc"))
						bean.setActdesc(ja.getJSONObject(i).getString(
								"activity_desc"));
					if (!ja.getJSONObject(i).isNull("address"))
						bean.setAddress(ja.getJSONObject(i).getString(
								"address"));
					if (!ja.getJSONObject(i).isNull("post_time"))
						bean.setPost_time((ja.getJSONObject(i)
								.getString("post_time")));
					if (!ja.getJSONObject(i).isNull("post_desc"))
						bean.setPost_desc(ja.getJSONObject(i).getString(
								"post_desc"));
					if (!ja.getJSONObject(i).isNull("post_amount"))
						bean.setPost_amount((ja.getJSONObject(i)
								.getString("post_amount")));
					if (!ja.getJSONObject(i).isNull("img"))
						bean.setImage(ja.getJSONObject(i).getString("img"));
					if (!ja.getJSONObject(i).isNull("link_tel"))
						bean.setLink_tel(ja.getJSONObject(i).getString(
								"link_tel"));
					if (!ja.getJSONObject(i).isNull("merchant_desc"))
						bean.setDesc(ja.getJSONObject(i).getString(
								"merchant_desc"));
					if (!ja.getJSONObject(i).isNull("point"))
						bean.setPoint(ja.getJSONObject(i).getString("point"));
					if (!ja.getJSONObject(i).isNull("distance"))
						bean.setDistance(ja.getJSONObject(i).getString(
								"distance"));
					// The list is created before the check so every merchant gets a non-null
					// activity list, even an empty one.
					ArrayList<ActivityBean> activities = new ArrayList<ActivityBean>();
					if (!ja.getJSONObject(i).isNull("activity_info")) {
						JSONArray a = ja.getJSONObject(i).getJSONArray(
								"activity_info");
						for (int j = 0; j < a.length(); j++) {
							ActivityBean activityBean = new ActivityBean();
							JSONObject aja = a.getJSONObject(j);
							if (!aja.isNull("id"))
								activityBean.setId(aja.getString("id"));
							if (!aja.isNull("title"))
								activityBean.setTitle(aja.getString("title"));
							if (!aja.isNull("desc"))
								activityBean.setDesc(aja.getString("desc"));
							activities.add(activityBean);
						}
					}
					bean.setActivities(activities);
					merchantBeans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return merchantBeans;
	}

	/**
	 * Fills one OrderDetailBean from data, then delegates goods to parseGoodsInfo and the takeout
	 * block to parseTakeoutInfo. Scalar keys are copied only when present and not null.
	 */
	public static OrderDetailBean parseOrderDetail(String string) {
		OrderDetailBean bean = new OrderDetailBean();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (!temp.isNull("order_sn"))
					bean.setOrder_sn(temp.getString("order_sn"));
				if (!temp.isNull("pre_table_name"))
					bean.setPre_table_name(temp.getString("pre_table_name"));
				if (!temp.isNull("total_price")) {
					bean.setTotal_price(temp.getString("total_price"));
				}
				if (!temp.isNull("discount_support"))
					bean.setDiscount_support(temp
							.getString("discount_support"));
				if (!temp.isNull("theoretic_order_amount"))
					bean.setTheoretic_order_amount(temp
							.getString("theoretic_order_amount"));
				if (!temp.isNull("theoretic_discount_amount"))
					bean.setTheoretic_discount_amount(temp
							.getString("theoretic_discount_amount"));
				if (!temp.isNull("amount"))
					bean.setAmount(temp.getString("amount"));
				// The confirm status is stored through the is_bind setter; parseOrders does the
				// same, so both paths fill the same property.
				if (!temp.isNull("confirm_status"))
					bean.setIs_bind(temp.getString("confirm_status"));
				if (!temp.isNull("merchant_id"))
					bean.setMerchant_id(temp.getString("merchant_id"));
				if (!temp.isNull("m_usercode"))
					bean.setM_usercode(temp.getString("m_usercode"));
				if (!temp.isNull("pack_amount"))
					bean.setPack_amount(temp.getString("pack_amount"));
				// total_price is read a second time so that, when it is null or absent,
				// goods_amount is used instead. When both are missing the total stays unset.
				if (!temp.isNull("total_price"))
					bean.setTotal_price(temp.getString("total_price"));
				else if (!temp.isNull("goods_amount"))
					bean.setTotal_price(temp.getString("goods_amount"));
				if (!temp.isNull("merchant_name"))
					bean.setMerchant_name(temp.getString("merchant_name"));
				if (!temp.isNull("branch"))
					bean.setBranch(temp.getString("branch"));
				if (!temp.isNull("merchant_tel"))
					bean.setMerchant_tel(temp.getString("merchant_tel"));
				if (!temp.isNull("table_code"))
					bean.setTable_code(temp.getString("table_code"));
				if (!temp.isNull("table_name"))
					bean.setTable_name(temp.getString("table_name"));
				if (!temp.isNull("create_time"))
					bean.setCreate_time(temp.getString("create_time"));
				if (!temp.isNull("payment_name"))
					bean.setPayment_name(temp.getString("payment_name"));
				if (!temp.isNull("post_amount"))
					bean.setPost_amount(temp.getString("post_amount"));
				if (!temp.isNull("status"))
					bean.setStatus(temp.getString("status"));
				if (!temp.isNull("status_desc"))
					bean.setStatus_desc(temp.getString("status_desc"));
				if (!temp.isNull("buyer_remark"))
					bean.setBuyer_remark(temp.getString("buyer_remark"));
				if (!temp.isNull("is_use_coupon"))
					bean.setIs_use_coupon(temp.getString("is_use_coupon"));
				if (!temp.isNull("is_use_member"))
					bean.setIs_use_member(temp.getString("is_use_member"));
				if (!temp.isNull("coupon_code"))
					bean.setCoupon_code(temp.getString("coupon_code"));
				if (!temp.isNull("coupon_amount"))
					bean.setCoupon_amount(temp.getString("coupon_amount"));
				// The original response text is passed because parseGoodsInfo navigates from the
				// top level through data to goods_info itself.
				if (temp.has("goods_info"))
					bean.setGoods_info(parseGoodsInfo(string));
				// extm_info is fetched as text and parsed again by parseTakeoutInfo. Any missing
				// inner key becomes an empty string rather than failing.
				if (temp.has("extm_info")) {
					bean.setTakeBean(parseTakeoutInfo(temp
							.getString("extm_info")));
				}

				// Any order_type other than the exact string "takeout" marks the order as not
				// takeout. When the key is absent the flag keeps its default.
				if (temp.has("order_type")) {
					if (temp.getString("order_type").equals("takeout"))
						bean.setOutTake(true);
					else
						bean.setOutTake(false);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return bean;
	}

	/**
	 * Builds takeout contact and invoice data through six getStringField calls, each parsing the
	 * string again. Every field is a string, empty when its key is missing or the text is not a
	 * JSON object, so this method never throws.
	 */
	public static TakeoutInfoBean parseTakeoutInfo(String string) {
		TakeoutInfoBean takeoutInfoBean = new TakeoutInfoBean();
		takeoutInfoBean.setContact(getStringField(string, "contact"));
		takeoutInfoBean.setTelephone(getStringField(string, "link_tel"));
		takeoutInfoBean.setAddress(getStringField(string, "address"));
		takeoutInfoBean.setIs_invoiced(getStringField(string, "is_invoiced"));
		takeoutInfoBean.setInvoiced_info(getStringField(string, "invoice_info"));
		takeoutInfoBean.setInvoiced_content(getStringField(string,
				"invoice_content"));
		return takeoutInfoBean;
	}

	/**
	 * Builds one summary bean per element of data.order_info, each with its goods list. A null or
	 * missing order_info gives an empty list.
	 */
	public static ArrayList<OrderDetailBean> parseOrders(String string) {
		ArrayList<OrderDetailBean> orders = new ArrayList<OrderDetailBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject jsonObject = jo.getJSONObject("data");
				if (!jsonObject.isNull("order_info")) {
					JSONArray orderinfo = jsonObject.getJSONArray("order_info");
					for (int i = 0; i < orderinfo.length(); i++) {
						OrderDetailBean bean = new OrderDetailBean();
						JSONObject temp = orderinfo.getJSONObject(i);
						if (!temp.isNull("order_sn"))
							bean.setOrder_sn(temp.getString("order_sn"));
						if (!temp.isNull("amount"))
							bean.setAmount(temp.getString("amount"));
						if (!temp.isNull("merchant_id"))
							bean.setMerchant_id(temp.getString("merchant_id"));
						if (!temp.isNull("merchant_name"))
							bean.setMerchant_name(temp
									.getString("merchant_name"));
						if (!temp.isNull("order_type"))
							bean.setOrder_type(temp.getString("order_type"));
						if (!temp.isNull("branch"))
							bean.setBranch(temp.getString("branch"));
						if (!temp.isNull("table_code"))
							bean.setTable_code(temp.getString("table_code"));
						if (!temp.isNull("table_name"))
							bean.setTable_name(temp.getString("table_name"));
						if (!temp.isNull("create_time"))
							bean.setCreate_time(temp.getString("create_time"));
						if (!temp.isNull("status"))
							bean.setStatus(temp.getString("status"));
						if (!temp.isNull("status_desc"))
							bean.setStatus_desc(temp.getString("status_desc"));
						if (!temp.isNull("buyer_remark"))
							bean.setBuyer_remark(temp.getString("buyer_remark"));
						if (!temp.isNull("payment_name"))
							bean.setPayment_name(temp.getString("payment_name"));
						if (!temp.isNull("confirm_status"))
							bean.setIs_bind(temp.getString("confirm_status"));
						if (!temp.isNull("pre_table_name"))
							bean.setPre_table_name(temp
									.getString("pre_table_name"));
						if (!temp.isNull("confirm_status"))
							bean.setIs_bind(temp.getString("confirm_status"));
						// payment_names, when present, replaces the payment_name set earlier,
						// because it is written later in the same bean.
						if (!temp.isNull("payment_names"))
							bean.setPayment_name(temp.getString("payment_names"));
						if (temp.has("goods_info"))
							bean.setGoods_info(parseGoodsInfo(new JSONObject().put("data", temp).toString()));
						orders.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return orders;
	}

	/**
	 * Fills one FoodBean from data, plus its match goods. The match list is set even when empty,
	 * but only when data exists and no exception occurs first.
	 */
	public static FoodBean parseFoodDetail(String string) {
		FoodBean f = new FoodBean();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject jsonObject = jo.getJSONObject("data");
				if (!jsonObject.isNull("id"))
					f.setId(jsonObject.getString("id"));
				if (!jsonObject.isNull("name"))
					f.setName(jsonObject.getString("name"));
				if (!jsonObject.isNull("merchant_id"))
					f.setMerchant_id(jsonObject.getString("merchant_id"));
				if (!jsonObject.isNull("merchant_name"))
					f.setMerchant_name(jsonObject.getString("merchant_name"));
				if (!jsonObject.isNull("price"))
					f.setPrice(jsonObject.getString("price"));
				if (!jsonObject.isNull("unit"))
					f.setUnit(jsonObject.getString("unit"));
				// b_img fills the main image and img the small one, the same split as
				// parseMerchantDetail's recommended goods.
				if (!jsonObject.isNull("b_img"))
					f.setImg(jsonObject.getString("b_img"));
				if (!jsonObject.isNull("img"))
					f.setSimg(jsonObject.getString("img"));
				if (!jsonObject.isNull("code"))
					f.setCode(jsonObject.getString("code"));
				if (!jsonObject.isNull("is_hot"))
					f.setIs_hot(jsonObject.getString("is_hot"));
				if (!jsonObject.isNull("goods_type"))
					f.setGoods_type(jsonObject.getString("goods_type"));
				// 可能为null
				if (!jsonObject.isNull("desc"))
					f.setDesc(jsonObject.getString("desc"));
				if (!jsonObject.isNull("is_new"))
					f.setIs_new(jsonObject.getString("is_new"));
				if (!jsonObject.isNull("is_discount"))
					f.setIs_discount(jsonObject.getString("is_discount"));
				if (!jsonObject.isNull("support_taste"))
					f.setSupport_taste(jsonObject.getString("support_taste"));
				if (!jsonObject.isNull("original_price"))
					f.setOriginal_price(jsonObject.getString("original_price"));
				ArrayList<FoodBean> matchs = new ArrayList<FoodBean>();
				if (!jsonObject.isNull("match_goods")) {
					JSONArray jsonArray = jsonObject.getJSONArray("match_goods");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo1 = jsonArray.getJSONObject(i);
						ArrayList<String> images = new ArrayList<String>();
						FoodBean bean = new FoodBean();
						if (!jo1.isNull("id")) {
							bean.setId(jo1.getString("id"));
						}
						// Each matched item takes the parent's merchant id. This works only
						// because merchant_id is copied onto the parent before this loop runs.
						bean.setMerchant_id(f.getMerchant_id());
						if (!jo1.isNull("name")) {
							bean.setName(jo1.getString("name"));
						}
						if (!jo1.isNull("price")) {
							bean.setPrice(jo1.getString("price"));
						}
						if (!jo1.isNull("is_discount")) {
							bean.setIs_discount(jo1.getString("is_discount"));
						}
						if (!jo1.isNull("unit")) {
							bean.setUnit(jo1.getString("unit"));
						}
						if (!jo1.isNull("original_price")) {
							bean.setOriginal_price(jo1
									.getString("original_price"));
						}
						if (!jo1.isNull("desc")) {
							bean.setDesc(jo1.getString("desc"));
						}
						if (!jo1.isNull("support_taste")) {
							bean.setSupport_taste(jo1
									.getString("support_taste"));
						}
						// img_list is required on every matched item. An item without it throws,
						// and the parent is returned without its match list.
						JSONArray a = jo1.getJSONArray("img_list");
						for (int j = 0; j < a.length(); j++) {
							String s = a.getString(j);
							images.add(s);
						}
						bean.setImg_list(images);
						matchs.add(bean);
					}
				}
				f.setMatch_goods(matchs);
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return f;
	}

	/**
	 * Loads the cached "init" response from preferences and maps keys of data.config onto
	 * UserProfile setters. It returns null unless return_code is the integer 0 and data is
	 * present, and also returns null on any JSONException.
	 */
	public static UserProfile loadInitConfig(Context context) {
		UserProfile up = null;
		String json = PrefsUtil.getString(context, "init");
		try {
			JSONObject jsonObject = new JSONObject(json);
			// has() is checked before getInt so a response without return_code falls through to
			// the null return. A non-numeric code throws and also ends in null.
			if (jsonObject.has("return_code")
					&& jsonObject.getInt("return_code") == 0) {
				up = new UserProfile();
				JSONObject jobj;
				if (jsonObject.has("data")) {
					jobj = jsonObject.getJSONObject("data").getJSONObject(
							"config");
					// Each config key goes into the UserProfile property named by the setter on
					// that line. Readers of these values must use this exact mapping, since the
					// property names do not follow the keys.
					if (jobj.has("SCENIC_PIC_URL_IPHONE"))
						up.setNickname(jobj.getString("SCENIC_PIC_URL_IPHONE"));
					if (jobj.has("SCENIC_PIC_URL"))
						up.setSessionId(jobj.getString("SCENIC_PIC_URL"));
					if (jobj.has("ACOUSTIC_FILEEXT"))
						up.setUserName(jobj.getString("ACOUSTIC_FILEEXT"));
					if (jobj.has("ACOUSTIC_INTRO"))
						up.setEmail(jobj.getString("ACOUSTIC_INTRO"));
					if (jobj.has("PUBLIC_KEY")) {
						up.setAvatar(jobj.getString("PUBLIC_KEY"));
					}
					if (jobj.has("GIS_PATH_MAIN"))
						up.setGender(jobj.getString("GIS_PATH_MAIN"));
					if (jobj.has("GIS_PATH_MAP")) {
						up.setBirthday(jobj.getString("GIS_PATH_MAP"));
					}
					if (jobj.has("PRODUCT_ID"))
						up.setCity(jobj.getString("PRODUCT_ID"));
					if (jobj.has("PLANE_PIC_PATH"))
						up.setProvince(jobj.getString("PLANE_PIC_PATH"));
					if (jobj.has("MALL_PIC_PATH")) {
						up.setLevelName(jobj.getString("MALL_PIC_PATH"));
					}
					if (jobj.has("IHMALL_LOGO")) {
						up.setLastLogin(jobj.getString("IHMALL_LOGO"));
					}
					if(jobj.has("ALLCMALL_PIC_PATH")){
						// Only this value is trimmed; every other config value is stored exactly
						// as received.
						up.setRegisterTime(jobj.getString("ALLCMALL_PIC_PATH").trim());
					}
					if(jobj.has("IHCMALL_LOGO")){
						up.setMemberCode(jobj.getString("IHCMALL_LOGO"));
					}
					if(jobj.has("XDINING_PIC_PATH")){
						up.setAddress(jobj.getString("XDINING_PIC_PATH"));
					}
					if(jobj.has("SPLASH_PIC_URL")){
						up.setCompany(jobj.getString("SPLASH_PIC_URL"));
					}
					if(jobj.has("CMALL_PLUS_MEDIA")){
						up.setDepartment(jobj.getString("CMALL_PLUS_MEDIA"));
					}
					if(jobj.has("BillProductLogo")){
						up.setJobTitle(jobj.getString("BillProductLogo"));
					}
					// The early return inside the data branch is the only way to get a non-null
					// profile; a zero code without data still reaches the null return.
					return up;
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return null;
	}

	/**
	 * Returns a VersionBean only when return_code is 0 and data contains all five keys. Each key
	 * uses getString without a presence check, so a missing one throws and the method returns null
	 * rather than a partial bean.
	 */
	public static VersionBean parseVersion(String string) {
		VersionBean b = null;
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("return_code") && jo.getInt("return_code") == 0) {
				b = new VersionBean();
				JSONObject temp;
				if (jo.has("data")) {
					temp = jo.getJSONObject("data");
					b.setUrl(temp.getString("url"));
					b.setUpdate_type(temp.getString("update_type"));
					b.setVersion_code(temp.getString("version_code"));
					b.setVersion(temp.getString("version"));
					b.setVersion_desc(temp.getString("version_desc"));
					return b;
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return null;
	}

	/**
	 * Reads data.recommend_info into FoodBeans. object_image fills the main image and img the
	 * small one; a null or missing list gives an empty result.
	 */
	public static ArrayList<FoodBean> parseRecommendFoods(String string) {
		ArrayList<FoodBean> foodBeans = new ArrayList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				if (!data.isNull("recommend_info")) {
					JSONArray datainfo = data.getJSONArray("recommend_info");
					for (int i = 0; i < datainfo.length(); i++) {
						FoodBean f = new FoodBean();
						JSONObject jo1 = datainfo.getJSONObject(i);
						if (!jo1.isNull("id"))
							f.setId(jo1.getString("id"));
						if (!jo1.isNull("name"))
							f.setName(jo1.getString("name"));
						if (!jo1.isNull("price"))
							f.setPrice(jo1.getString("price"));
						if (!jo1.isNull("original_price"))
							f.setOriginal_price(jo1
									.getString("original_price"));
						if (!jo1.isNull("object_image"))
							f.setImg(jo1.getString("object_image"));
						if (!jo1.isNull("img"))
							f.setSimg(jo1.getString("img"));
						if (!jo1.isNull("is_takeout"))
							f.setIs_takeout(jo1.getString("is_takeout"));
						if (!jo1.isNull("is_takeout"))
							f.setIs_takeout(jo1.getString("is_takeout"));
						if (!jo1.isNull("is_takeout"))
							f.setIs_takeout(jo1.getString("is_takeout"));
						if (!jo1.isNull("merchant_id"))
							f.setMerchant_id(jo1.getString("merchant_id"));
						if (!jo1.isNull("merchant_name"))
							f.setMerchant_name(jo1.getString("merchant_name"));
						foodBeans.add(f);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}

	/**
	 * Requires return_code 0, then builds one SceneData per data element, each with its list of
	 * points from poi_list. Scene keys map onto SceneData properties positionally, for example
	 * scene_height into the phone property, so readers must use the same mapping.
	 */
	public static ArrayList<SceneData> parseScenes(String jsonstr) {
		ArrayList<SceneData> sceneDatas = new ArrayList<SceneData>();
		try {
			JSONObject jo = new JSONObject(jsonstr);
			if (jo.has("return_code") && jo.getInt("return_code") == 0) {
				if (jo.has("data")) {
					JSONArray jsonArray = jo.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						SceneData b = new SceneData();
						JSONObject temp = jsonArray.getJSONObject(i);
						if (!temp.isNull("scene_id"))
							b.setName(temp.getString("scene_id"));
						if (!temp.isNull("scene_name"))
							b.setBanner(temp.getString("scene_name"));
						if (!temp.isNull("scene_type"))
							b.setLogo(temp.getString("scene_type"));
						if (!temp.isNull("img_path"))
							b.setSummary(temp.getString("img_path"));
						if (!temp.isNull("source_img_name"))
							b.setAddress(temp.getString("source_img_name"));
						if (!temp.isNull("scene_height"))
							b.setPhone(temp.getString("scene_height"));
						if (!temp.isNull("scene_width"))
							b.setMap(temp.getString("scene_width"));
						if (!temp.isNull("img_title"))
							b.setText(temp.getString("img_title"));
						if (!temp.isNull("img_subtitle"))
							b.setSubtitle(temp.getString("img_subtitle"));
						if (!temp.isNull("img_name"))
							b.setUrl(temp.getString("img_name"));
						ArrayList<SceneItem> items = new ArrayList<SceneItem>();
						// poi_list is required on every scene. A scene without it throws, and the
						// result keeps only the scenes completed before it.
						JSONArray json = temp.getJSONArray("poi_list");
						for(int j = 0;j<json.length();j++){
							SceneItem sceneItem = new SceneItem();
							JSONObject poi = json.getJSONObject(j);
							if(!poi.isNull("poi_id"))
								sceneItem.setName(poi.getString("poi_id"));
							if(!poi.isNull("poi_height"))
								sceneItem.setCode(poi.getString("poi_height"));
							if(!poi.isNull("poi_width"))
								sceneItem.setType(poi.getString("poi_width"));
							if(!poi.isNull("poi_x"))
								sceneItem.setPrice(poi.getString("poi_x"));
							if(!poi.isNull("poi_y"))
								sceneItem.setImage(poi.getString("poi_y"));
							if(!poi.isNull("poi_level"))
								sceneItem.setUrl(poi.getString("poi_level"));
							if(!poi.isNull("poi_type"))
								sceneItem.setDesc(poi.getString("poi_type"));
							if(!poi.isNull("m_id"))
								sceneItem.setExtra(poi.getString("m_id"));
							if(!poi.isNull("m_name"))
								sceneItem.setTag(poi.getString("m_name"));
							if(!poi.isNull("m_product_code"))
								sceneItem.setText(poi.getString("m_product_code"));
							items.add(sceneItem);
						}
						b.setItems(items);
						sceneDatas.add(b);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
		return sceneDatas;
	}

	/**
	 * Walks config_data.tile and sizes each top-level tile as the full view width by viewHeight
	 * times its scale. Example: a 1080 by 600 view with scale 0.5 gives 1080 by 300. Nested tiles
	 * are sized by parseLayoutItem, and image link URLs are appended to the caller's images list.
	 */
	public static ArrayList<ListImgLayoutBean> parseImageLayouts(String string,
			ArrayList<String> images, int viewWidth, int viewHeight) {
		ArrayList<ListImgLayoutBean> beans = new ArrayList<ListImgLayoutBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				JSONObject config_data = data.getJSONObject("config_data");
				if (!config_data.isNull("tile")) {
					JSONArray ja = config_data.getJSONArray("tile");
					for (int i = 0; i < ja.length(); i++) {
						JSONObject json = ja.getJSONObject(i);
						// scale is read as text and converted with Float.valueOf. A non-numeric
						// value throws NumberFormatException, which the JSONException handler does
						// not catch.
						float f = Float.valueOf(json.getString("scale"));
						beans.add(parseLayoutItem(json, viewWidth,
								(int) (viewHeight * f), images));
					}

				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}

	/**
	 * Recursively converts one tile into a ListImgLayoutBean whose columns and rows are its pixel
	 * size. The images list is shared down the recursion, so links are appended in depth-first
	 * document order.
	 */
	private static ListImgLayoutBean parseLayoutItem(JSONObject jsonObject,
			int columns, int rows, ArrayList<String> images)
			throws JSONException {
		ListImgLayoutBean bean = new ListImgLayoutBean();
		bean.setColumns(columns);
		bean.setRows(rows);
		// A tile with no flow key, or with a null flow, is a leaf image. Any other tile is a
		// layout container whose children split its size.
		if (jsonObject.isNull("flow")) {
			bean.setType(ListImgLayoutBean.TYPE.IMG);
			if (!jsonObject.isNull("type")) {
				bean.setTitle(jsonObject.getString("type"));
			}
			if (!jsonObject.isNull("title")) {
				bean.setImageUrl(jsonObject.getString("title"));
			}
			if (!jsonObject.isNull("content")) {
				bean.setSubtitle(jsonObject.getString("content"));
				bean.setLinkUrl(jsonObject.getString("content"));
			}
			if (!jsonObject.isNull("image")) {
				bean.setDescription(jsonObject.getString("image"));
			}
			if (!jsonObject.isNull("subPageType")) {
				bean.setLabel(jsonObject.getString("subPageType"));
			}
			if (!jsonObject.isNull("productCode")) {
				bean.setIconUrl(jsonObject.getString("productCode"));
			}
			// Only leaves whose type starts with "md" add their content value to the shared images
			// list.
			if(bean.getTitle().startsWith("md")){
				images.add(bean.getLinkUrl());
			}
		} else {
			bean.setType(ListImgLayoutBean.TYPE.LAYOUT);
			bean.setContent(jsonObject.getString("flow"));
			if (!jsonObject.isNull("tile")) {
				JSONArray jsonArray = jsonObject.getJSONArray("tile");
				ArrayList<ListImgLayoutBean> layoutBeans = new ArrayList<ListImgLayoutBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					float f = Float.valueOf(jsonObject2.getString("scale"));
					// a child's scale splits the rows in a column flow and the columns in a row flow
					if (bean.getContent().equals("column")) {
						layoutBeans.add(parseLayoutItem(jsonObject2, columns,
								(int) (rows * f), images));
					} else if (bean.getContent().equals("row")) {
						layoutBeans.add(parseLayoutItem(jsonObject2,
								(int) (columns * f), rows, images));
					} else {
						// A flow value other than "column" or "row" gives each child the parent's
						// full size, ignoring its scale.
						layoutBeans.add(parseLayoutItem(jsonObject2, columns,
								rows, images));
					}
				}
				bean.setChildren(layoutBeans);
			}
		}

		return bean;
	}

	/**
	 * Same walk as parseImageLayouts, but leaf sizes come from the view width, the tile's scale
	 * and the image's own pixel dimensions. viewHeight does not affect any size.
	 */
	public static ArrayList<ListImgLayoutBean> parseImageLayoutsWithSize(
			String string, ArrayList<NameValuePair> images, int viewWidth,
			int viewHeight) {
		ArrayList<ListImgLayoutBean> beans = new ArrayList<ListImgLayoutBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				JSONObject config_data = data.getJSONObject("config_data");
				if (!config_data.isNull("tile")) {
					JSONArray ja = config_data.getJSONArray("tile");
					for (int i = 0; i < ja.length(); i++) {
						JSONObject json = ja.getJSONObject(i);
						float f = Float.valueOf(json.getString("scale"));
						// Top-level tiles are given the full view width as their base. Each leaf
						// applies its own scale inside parseLayoutItemWithSize.
						beans.add(parseLayoutItemWithSize(json, viewWidth,
								images));
					}

				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}

	/**
	 * Recursively builds layout beans where every leaf computes its own size, and containers pass
	 * the same base width to all children. Matching leaves are recorded in the shared list as name
	 * and value pairs.
	 */
	private static ListImgLayoutBean parseLayoutItemWithSize(
			JSONObject jsonObject, int minwidth, ArrayList<NameValuePair> images)
			throws JSONException {
		ListImgLayoutBean bean = new ListImgLayoutBean();
		if (jsonObject.isNull("flow")) {
			bean.setType(ListImgLayoutBean.TYPE.IMG);
			if (!jsonObject.isNull("type")) {
				bean.setTitle(jsonObject.getString("type"));
			}
			if (!jsonObject.isNull("title")) {
				bean.setImageUrl(jsonObject.getString("title"));
			}
			if (!jsonObject.isNull("content")) {
				bean.setSubtitle(jsonObject.getString("content"));
				bean.setLinkUrl(jsonObject.getString("content"));
			}
			if (!jsonObject.isNull("image")) {
				bean.setDescription(jsonObject.getString("image"));
			}
			if (!jsonObject.isNull("subPageType")) {
				bean.setLabel(jsonObject.getString("subPageType"));
			}
			if (!jsonObject.isNull("productCode")) {
				bean.setIconUrl(jsonObject.getString("productCode"));
			}
			// Matching leaves are recorded with the link URL as name and the type string as value.
			if(bean.getTitle().startsWith("md")){
				NameValuePair pair = new NameValuePair();
				pair.setName(bean.getLinkUrl());
				pair.setValue(bean.getTitle());
				images.add(pair);
			}
			// width from the scale, height keeps the image's aspect ratio
			JSONArray jsonArray = jsonObject.getJSONArray("image_size");
			float percentage = Float.valueOf(jsonObject.getString("scale"));
			int imgwidth = Integer.valueOf(jsonArray.getString(0));
			int imgheight = Integer.valueOf(jsonArray.getString(1));
			// image_size must hold at least two numeric strings. Example: base width 1080, scale
			// 0.5 and size 400 by 300 give width 540 and height 540 / 400 * 300 = 405. A zero
			// image width would divide by zero in float and yield an infinite height before the
			// int cast.
			int width = (int) (minwidth * percentage);
			int height = (int) (width / (float) imgwidth * imgheight);
			bean.setColumns(width);
			bean.setRows(height);
			LogUtil.log("totp", "itemW: " + width + "  itemH: " + height);
		} else {
			bean.setType(ListImgLayoutBean.TYPE.LAYOUT);
			bean.setContent(jsonObject.getString("flow"));
			// Containers get no columns or rows of their own here; only leaves are sized.
			if (!jsonObject.isNull("tile")) {
				JSONArray jsonArray = jsonObject.getJSONArray("tile");
				ArrayList<ListImgLayoutBean> layoutBeans = new ArrayList<ListImgLayoutBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					layoutBeans.add(parseLayoutItemWithSize(jsonObject2,
							minwidth, images));
				}
				bean.setChildren(layoutBeans);
			}
		}

		return bean;
	}
	
	/**
	 * Reads a page descriptor from the top level of the given JSON, not from a data member. The id
	 * goes to subtitle, pagetype to title, title to image URL and product_code to icon URL.
	 */
	public static ListImgLayoutBean parsePageInfo(String string) {
		ListImgLayoutBean beans = new ListImgLayoutBean();
		try {
			JSONObject jo = new JSONObject(string);
			if (!jo.isNull("id"))
				beans.setSubtitle(jo.getString("id"));
			if (!jo.isNull("pagetype"))
				beans.setTitle(jo.getString("pagetype"));
			if (!jo.isNull("title"))
				beans.setImageUrl(jo.getString("title"));
			if (!jo.isNull("product_code"))
				beans.setIconUrl(jo.getString("product_code"));
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}

	/**
	 * Uses only five of the ten slots: intro title second, big image fourth, small image seventh,
	 * small width eighth and small height ninth. Sizes stay as strings.
	 */
	public static ArrayList<TenStringBean> parseIntroImages(String content) {
		ArrayList<TenStringBean> beans = new ArrayList<TenStringBean>();
		try {
			JSONObject jo = new JSONObject(content);
			if (jo.has("data")) {
				JSONArray jsonArray = jo.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					TenStringBean bean = new TenStringBean(); 
					if(!jsonArray.getJSONObject(i).isNull("intro_title"))
						bean.setSecond(jsonArray.getJSONObject(i).getString("intro_title"));
					if(!jsonArray.getJSONObject(i).isNull("image_big"))
						bean.setFourth(jsonArray.getJSONObject(i).getString("image_big"));
					if(!jsonArray.getJSONObject(i).isNull("image_small"))
						bean.setSeventh(jsonArray.getJSONObject(i).getString("image_small"));
					if(!jsonArray.getJSONObject(i).isNull("small_width"))
						bean.setEighth(jsonArray.getJSONObject(i).getString("small_width"));
					if(!jsonArray.getJSONObject(i).isNull("small_height"))
						bean.setNinth(jsonArray.getJSONObject(i).getString("small_height"));
					beans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}

	/**
	 * Flattens set-meal tags into one list: a header bean of type 0 per tag followed by its items
	 * of type 1. Example: two tags with 2 and 3 items give seven beans, in the order H, i, i, H,
	 * i, i, i.
	 */
	public static ArrayList<SetmealBean> parseSetmeals(String jsonStr) {
		ArrayList<SetmealBean> listSetmealBeans = new ArrayList<SetmealBean>();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (jo.has("data")) {
				JSONArray array = jo.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					SetmealBean setmealBean = new SetmealBean();
					setmealBean.setType(0);
					JSONObject json = array.getJSONObject(i);
					if (!json.isNull("tag_name"))
						setmealBean.setTitle(json.getString("tag_name"));
					if (!json.isNull("choose_num"))
						setmealBean.setSelectNum(json.getInt("choose_num"));
					if (!json.isNull("is_duplicate"))
						setmealBean.setIs_duplicate(json
								.getString("is_duplicate"));
					// The header is added before is_required and detail are read, so a tag missing
					// either key leaves a header with no items as the last entry.
					listSetmealBeans.add(setmealBean);
					String is_required = json.getString("is_required");
					JSONArray a = json.getJSONArray("detail");
					for (int j = 0; j < a.length(); j++) {
						SetmealBean bean = new SetmealBean();
						bean.setType(1);
						JSONObject jsonObject = a.getJSONObject(j);
						if (!jsonObject.isNull("id"))
							bean.setId(jsonObject.getString("id"));
						if (!jsonObject.isNull("name"))
							bean.setDishName(jsonObject.getString("name"));
						if (!jsonObject.isNull("unit"))
							bean.setUnit(jsonObject.getString("unit"));
						if (!jsonObject.isNull("img"))
							bean.setImageUrl(jsonObject.getString("img"));
						// Each item copies its tag's name so it can be matched to its header
						// without looking back through the list.
						if(!json.isNull("tag_name"))
							bean.setTitle(json.getString("tag_name"));
						if (!jsonObject.isNull("support_taste"))
							bean.setSupport_taste(jsonObject
									.getString("support_taste"));
						if (!jsonObject.isNull("quantity"))
							bean.setDishNum(jsonObject.getInt("quantity"));
						if (!jsonObject.isNull("merchant_id"))
							bean.setMerchant_id(jsonObject.getString("merchant_id"));
						// Only the exact string "1" marks items of a required tag as chosen once
						// and set to selection state 2; other items keep their defaults.
						if(is_required.equals("1")){
							bean.setChooseNum(1);
							bean.setSelected(2);
						}
						listSetmealBeans.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return listSetmealBeans;
	}

	/**
	 * Starts the list with a fixed entry that has a summary label and no id, followed by one entry
	 * per data element with id as subtitle and name as summary. The fixed entry is added only when
	 * data exists.
	 */
	public static ArrayList<ShuffledBean> parseMerchantFilters(String string) {
		ArrayList<ShuffledBean> shuffledBeans = new ArrayList<ShuffledBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray array = jo.getJSONArray("data");
				ShuffledBean b = new ShuffledBean();
				b.setSummary("全部");
				shuffledBeans.add(b);
				for (int i = 0; i < array.length(); i++) {
					ShuffledBean bean = new ShuffledBean();
					if(!array.getJSONObject(i).isNull("id"))
						bean.setSubtitle(array.getJSONObject(i).getString("id"));
					if(!array.getJSONObject(i).isNull("name"))
						bean.setSummary(array.getJSONObject(i).getString("name"));
					shuffledBeans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return shuffledBeans;
	}
	
	/**
	 * Maps one dish onto ShopInfo properties positionally, for example name into shop address and
	 * img into description. Its material list becomes ThreeStringBeans of id, name and quantity.
	 * The item list is set even when empty.
	 */
	public static ShopInfo parseDishDetail(String string) {
		ShopInfo b = new ShopInfo();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (!temp.isNull("id"))
					b.setShopCode(temp.getString("id"));
				if (!temp.isNull("name"))
					b.setShopAddress(temp.getString("name"));
				if (!temp.isNull("merchant_name"))
					b.setShopName(temp.getString("merchant_name"));
				if (!temp.isNull("recommend_star"))
					b.setLevel(temp.getInt("recommend_star"));
				if (!temp.isNull("recommend_desc"))
					b.setOpenHours(temp.getString("recommend_desc"));
				if (!temp.isNull("img"))
					b.setDescription(temp.getString("img"));
				ArrayList<ThreeStringBean> items = new ArrayList<ThreeStringBean>();
				if (!temp.isNull("material")) {
					JSONArray array = temp.getJSONArray("material");
					for (int i = 0; i < array.length(); i++) {
						JSONObject taste = array.getJSONObject(i);
						ThreeStringBean bean = new ThreeStringBean();
						if (!taste.isNull("id"))
							bean.setFirst(taste.getString("id"));
						if (!taste.isNull("name"))
							bean.setSecond(taste.getString("name"));
						if (!taste.isNull("quantity"))
							bean.setThird(taste.getString("quantity"));
						items.add(bean);
					}
				}
				b.setItems(items);
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return b;
	}
	
	/**
	 * Builds the home page from four optional data sections. Banners, navigation, and shop entries
	 * go through parseHomeInfos with their section type; each column carries its own goods list
	 * typed as food.
	 */
	public static FoodHomeData parseFoodHome(String string) {
		FoodHomeData b = new FoodHomeData();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject temp = jo.getJSONObject("data");
				if (!temp.isNull("background_image"))
					b.setTitle(temp.getString("background_image"));
				if (!temp.isNull("activity_info")){
					b.setBanners(parseHomeInfos(temp.getJSONArray("activity_info"),FoodHomeInfo.FTYPE.BAR));
				}
				if (!temp.isNull("navigation_info")){
					b.setRecommends(parseHomeInfos(temp.getJSONArray("navigation_info"),FoodHomeInfo.FTYPE.MENU));
				}
				if (!temp.isNull("column_info")){
					JSONArray array = temp.getJSONArray("column_info");
					ArrayList<FoodHomeFood> food = new ArrayList<FoodHomeFood>();
					for(int i = 0;i<array.length();i++){
						JSONObject jo1 = array.getJSONObject(i);
						FoodHomeFood f = new FoodHomeFood();
						if(!jo1.isNull("id"))
							f.setId(jo1.getString("id"));
						if(!jo1.isNull("name"))
							f.setName(jo1.getString("name"));
						if(!jo1.isNull("img_w"))
							f.setImg(jo1.getString("img_w"));
						if(!jo1.isNull("goods_list"))
							f.setGoods_list(parseHomeInfos(jo1.getJSONArray("goods_list"),FoodHomeInfo.FTYPE.FOOD));
						food.add(f);
					}
					b.setFoods(food);
				}
				if (!temp.isNull("merchant_info")){
					b.setActivities(parseHomeInfos(temp.getJSONArray("merchant_info"), FoodHomeInfo.FTYPE.SHOP));
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return b;
	}
	
	/**
	 * Converts each array element into a FoodHomeInfo tagged with the given section type. branch
	 * fills the English name and content fills the menu type. A JSONException propagates so the
	 * caller's handler stops the whole home parse.
	 */
	private static ArrayList<FoodHomeInfo> parseHomeInfos(JSONArray array,FoodHomeInfo.FTYPE type) throws JSONException{
		ArrayList<FoodHomeInfo> infos = new ArrayList<FoodHomeInfo>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject activit = array.getJSONObject(i);
			FoodHomeInfo info = new FoodHomeInfo();
			if (!activit.isNull("id"))
				info.setId(activit.getString("id"));
			if (!activit.isNull("name"))
				info.setName(activit.getString("name"));
			if (!activit.isNull("img"))
				info.setImg(activit.getString("img"));
			if (!activit.isNull("is_takeout"))
				info.setIs_takeout(activit.getString("is_takeout"));
			if (!activit.isNull("branch"))
				info.setName_en(activit.getString("branch"));
			if(!activit.isNull("font_color"))
				info.setColor(activit.getString("font_color"));
			if(!activit.isNull("content"))
				info.setMenutype(activit.getString("content"));
			info.setHomeType(type);
			infos.add(info);
		}
		return infos;
	}
	
	/**
	 * Stores column fields in SevenStringBean slots in key order: id, name, column_name, desc,
	 * big_image, background_image, is_takeout.
	 */
	public static ArrayList<SevenStringBean> parseColumns(String string) {
		ArrayList<SevenStringBean> columnBeans = new ArrayList<SevenStringBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray array = jo.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					SevenStringBean b = new SevenStringBean();
					if(!array.getJSONObject(i).isNull("id"))
						b.setFirst(array.getJSONObject(i).getString("id"));
					if(!array.getJSONObject(i).isNull("name"))
						b.setSecond(array.getJSONObject(i).getString("name"));
					if(!array.getJSONObject(i).isNull("column_name"))
						b.setThird(array.getJSONObject(i).getString("column_name"));
					if(!array.getJSONObject(i).isNull("desc"))
						b.setFourth(array.getJSONObject(i).getString("desc"));
					if(!array.getJSONObject(i).isNull("big_image"))
						b.setFifth(array.getJSONObject(i).getString("big_image"));
					if(!array.getJSONObject(i).isNull("background_image"))
						b.setSixth(array.getJSONObject(i).getString("background_image"));
					if(!array.getJSONObject(i).isNull("is_takeout"))
						b.setSeventh(array.getJSONObject(i).getString("is_takeout"));
					columnBeans.add(b);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return columnBeans;
	}

	/**
	 * Builds one CardInfo per data element with member code, group, level, discount, balances and
	 * QR code, all as strings. card_image fills the image resource property.
	 */
	public static ArrayList<CardInfo> parseMemberCards(String string) {
		ArrayList<CardInfo> beans = new ArrayList<CardInfo>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray array = jo.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					CardInfo bean = new CardInfo();
					JSONObject json = array.getJSONObject(i);
					if (!json.isNull("m_usercode"))
						bean.setM_usercode((json.getString("m_usercode")));
					if (!json.isNull("group_id"))
						bean.setGroup_id((json.getString("group_id")));
					if (!json.isNull("merchant_name"))
						bean.setName((json.getString("merchant_name")));
					if (!json.isNull("level"))
						bean.setLevel((json.getString("level")));
					if (!json.isNull("discount")) {
						bean.setDiscount((json.getString("discount")));
					}
					if (!json.isNull("level_desc")) {
						bean.setLevel_desc((json.getString("level_desc")));
					}
					if (!json.isNull("branch")) {
						bean.setBranch((json.getString("branch")));
					}
					if (!json.isNull("group_name"))
						bean.setGroup_name((json.getString("group_name")));
					if (!json.isNull("card_image")) {
						bean.setImgRes((json.getString("card_image")));
					}
					if (!json.isNull("balance")) {
						bean.setBalance((json.getString("balance")));
					}
					if (!json.isNull("phone"))
						bean.setPhone(json.getString("phone"));
					if (!json.isNull("integral_balance")) {
						bean.setIntegral_blance(json
								.getString("integral_balance"));
					}
					if (!json.isNull("username")) {
						bean.setUsername((json.getString("username")));
					}
					if (!json.isNull("qr_code")) {
						bean.setQr_code((json.getString("qr_code")));
					}
					if (!json.isNull("integral"))
						bean.setIntegral(json.getString("integral"));
					beans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}
	
	/**
	 * Reads wallet history, using history_info when it is present and not null and integral_info
	 * otherwise. If neither exists the array stays null and the loop guard yields an empty list.
	 */
	public static ArrayList<UserProfileBean> parseWalletRecords(String string) {
		ArrayList<UserProfileBean> beans = new ArrayList<UserProfileBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONObject jsonObject = jo.getJSONObject("data");
				JSONArray array = null;
				if(!jsonObject.isNull("history_info"))
					array = jsonObject.getJSONArray("history_info");
				else if(!jsonObject.isNull("integral_info"))
					array = jsonObject.getJSONArray("integral_info");
				for (int i = 0; array != null && i < array.length(); i++) {
					UserProfileBean bean = new UserProfileBean();
					JSONObject json = array.getJSONObject(i);
					if (!json.isNull("payment_amount"))
						bean.setPostcode((json.getString("payment_amount")));
					// Later keys override earlier ones in the same property. A record with both
					// payment_amount 5 and amount 8 stores 8, and created_time likewise replaces
					// created_at.
					if (!json.isNull("amount"))
						bean.setPostcode((json.getString("amount")));
					if (!json.isNull("created_at"))
						bean.setGender((json.getString("created_at")));
					if (!json.isNull("created_time"))
						bean.setGender((json.getString("created_time")));
					if (!json.isNull("title"))
						bean.setProvince((json.getString("title")));
					if (!json.isNull("status")) {
						bean.setBankCard(json
								.getString("status"));
					}
					beans.add(bean);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}

	/**
	 * Returns coupons in three fixed sections: not used, used, expired. Each section starts with a
	 * header bean carrying only a title, and sections whose list is null or absent are left out,
	 * header included.
	 */
	public static ArrayList<CouponBean> parseCoupons(String jsonStr) {
		ArrayList<CouponBean> couponBeans = new ArrayList<CouponBean>();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				if (!data.isNull("not_used_list")) {
					JSONArray not = data.getJSONArray("not_used_list");
					CouponBean c = new CouponBean();
					c.setTitle("未使用的券");
					couponBeans.add(c);
					for (int i = 0; i < not.length(); i++) {
						// The second argument is the usability code stored on each coupon: 1 for
						// not used, 2 for used and 0 for expired.
						CouponBean bean = parseCoupon(not.getJSONObject(i), 1);
						couponBeans.add(bean);
					}
				}
				if (!data.isNull("used_list")) {
					JSONArray used = data.getJSONArray("used_list");
					CouponBean c = new CouponBean();
					c.setTitle("已使用的券");
					couponBeans.add(c);
					for (int i = 0; i < used.length(); i++) {
						CouponBean bean = parseCoupon(used.getJSONObject(i), 2);
						couponBeans.add(bean);
					}
				}
				if (!data.isNull("expired_list")) {
					JSONArray expired = data.getJSONArray("expired_list");
					CouponBean c = new CouponBean();
					c.setTitle("已过期的券");
					couponBeans.add(c);
					for (int i = 0; i < expired.length(); i++) {
						CouponBean bean = parseCoupon(expired.getJSONObject(i),
								0);
						couponBeans.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return couponBeans;
	}

	/**
	 * Fills one CouponBean from a coupon object and stores the given usability code. Merchant
	 * entries become MerchantInfo items with name and branch. A JSONException propagates to
	 * parseCoupons.
	 */
	private static CouponBean parseCoupon(JSONObject jo, int i)
			throws JSONException {
		CouponBean bean = new CouponBean();
		bean.setCan_be_use(i);
		if (!jo.isNull("amount"))
			bean.setAmount(jo.getString("amount"));
		if (!jo.isNull("coupon_code"))
			bean.setCoupon_code(jo.getString("coupon_code"));
		if (!jo.isNull("coupon_style"))
			bean.setCoupon_style(jo.getString("coupon_style"));
		if (!jo.isNull("coupon_type"))
			bean.setCoupon_type(jo.getString("coupon_type"));
		if (!jo.isNull("created_at"))
			bean.setCreated_at(jo.getString("created_at"));
		if (!jo.isNull("goods_coupon"))
			bean.setGoods_coupon(jo.getString("goods_coupon"));
		if (!jo.isNull("image_url"))
			bean.setImage_url(jo.getString("image_url"));
		if (!jo.isNull("order_amount"))
			bean.setOrder_amount(jo.getString("order_amount"));
		if (!jo.isNull("remark"))
			bean.setRemark(jo.getString("remark"));
		if (!jo.isNull("order_sn"))
			bean.setOrder_sn(jo.getString("order_sn"));
		if (!jo.isNull("rule_order_amount"))
			bean.setRule_order_amount(jo.getString("rule_order_amount"));
		if (!jo.isNull("rule_type"))
			bean.setRule_type(jo.getString("rule_type"));
		if (!jo.isNull("scope_id"))
			bean.setScope_id(jo.getString("scope_id"));
		if (!jo.isNull("scope_type"))
			bean.setScope_type(jo.getString("scope_type"));
		if (!jo.isNull("status"))
			bean.setStatus(jo.getString("status"));
		if (!jo.isNull("store_id"))
			bean.setStore_id(jo.getString("store_id"));
		if (!jo.isNull("title"))
			bean.setTitle(jo.getString("title"));
		if (!jo.isNull("usage_end"))
			bean.setUsage_end(jo.getString("usage_end"));
		if (!jo.isNull("usage_start"))
			bean.setUsage_start(jo.getString("usage_start"));
		if (!jo.isNull("used_at"))
			bean.setUsed_at(jo.getString("used_at"));
		if (!jo.isNull("validity"))
			bean.setValidity(jo.getString("validity"));
		if (!jo.isNull("validity_type"))
			bean.setValidity_type(jo.getString("validity_type"));
		if (!jo.isNull("finish_time"))
			bean.setFinish_time(jo.getString("finish_time"));
		if (!jo.isNull("merchant_info")) {
			JSONArray info = jo.getJSONArray("merchant_info");
			ArrayList<MerchantInfo> infos = new ArrayList<MerchantInfo>();
			for (int k = 0; k < info.length(); k++) {
				MerchantInfo minfo = new MerchantInfo();
				JSONObject infojson = info.getJSONObject(k);
				if (!infojson.isNull("merchant_name"))
					minfo.setMerchant_name(infojson.getString("merchant_name"));
				if (!infojson.isNull("branch"))
					minfo.setBranch(infojson.getString("branch"));
				infos.add(minfo);
			}
			bean.setMinfos(infos);
		}
		return bean;
	}
	
	/**
	 * Builds one TagInfo per merchant, with the merchant id as name and the taste array copied
	 * into a String array of the same length. Without a taste key the values stay unset.
	 */
	public static ArrayList<TagInfo> parseTastes(String string) {
		ArrayList<TagInfo> tags = new ArrayList<TagInfo>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray array = jo.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					TagInfo t = new TagInfo();
					JSONObject jsonObject = array.getJSONObject(i);
					if(!jsonObject.isNull("merchant_id"))
						t.setName(jsonObject.getString("merchant_id"));
					if(!jsonObject.isNull("taste")){
						JSONArray taste = jsonObject.getJSONArray("taste");
						String[] tastes = new String[taste.length()];
						for(int j=0;j<taste.length();j++){
							String string2 = taste.getString(j);
							tastes[j] = string2;
						}
						t.setValues(tastes);
					}
					
					tags.add(t);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return tags;
	}
	/**
	 * For each data.service_info entry, creates an AVUser of the given subtype and an
	 * ImMessageBean, fills both from the same keys, and passes the user with its object id to c.a.
	 * Bean properties are reused positionally: phone in timestamp, nickname in sender id, username
	 * in conversation id and image in body.
	 */
	public static ArrayList<ImMessageBean> parseServiceContacts(String jsonStr) {
		ArrayList<ImMessageBean> beans = new ArrayList<ImMessageBean>();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (jo.has("data")) {
				JSONObject data = jo.getJSONObject("data");
				JSONArray services = data.getJSONArray("service_info");
				for(int i = 0;i<services.length();i++){
					com.avoscloud.leanchatlib.model.a_2 user = AVUser.newAVUser(
							com.avoscloud.leanchatlib.model.a_2.class, null);
					ImMessageBean bean = new ImMessageBean();
					JSONObject json = services.getJSONObject(i);
					if(!json.isNull("phone")){
						String phone = json.getString("phone");
						// The phone number is used as the user's object id, so the id is only set
						// when phone is present.
						user.setObjectId(phone);
						user.put("phone", phone);
						bean.setTimestamp(phone);
					}
					if(!json.isNull("nickname")){
						String nickname = json.getString("nickname");
						user.put("username", nickname);
						bean.setSenderId(nickname);
					}
					if(!json.isNull("username")){
						String username = json.getString("username");
						// The username is put on the user only when the nickname stored as sender
						// id is empty; otherwise the nickname put above stays.
						if (bean.getSenderId().length() == 0) {
							user.put("username", username);
						}
						bean.setConversationId(username);
					}
					if(!json.isNull("image")){
						String image = json.getString("image");
						// An empty image string is not put on the user, but the bean still
						// receives it.
						if(image.length() > 0)
							user.put("avatar", image);
						bean.setBody(image);
					}
					beans.add(bean);
					// Called once per entry after all keys are applied, with the object id set
					// from phone, or unset when phone was absent.
					com.avoscloud.leanchatlib.utils.c.a(user.getObjectId(), user);
				}
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return beans;
	}
	/**
	 * Parses a flat data array of foods with the same keys as the goods in parseFoodsByTag, but
	 * without tag information. It appends the same "-1" end marker once the loop completes.
	 */
	public static ArrayList<FoodBean> parseFoodList(String string) {
		ArrayList<FoodBean> foodBeans = new ArrayList<FoodBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("data")) {
				JSONArray jsonArray = jo.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					FoodBean b = new FoodBean();
					if (!jsonObject.isNull("id"))
						b.setId(jsonObject.getString("id"));
					if (!jsonObject.isNull("img"))
						b.setImg(jsonObject.getString("img"));
					if (!jsonObject.isNull("unit"))
						b.setUnit(jsonObject.getString("unit"));
					if (!jsonObject.isNull("hot_star"))
						b.setHot_star(jsonObject.getInt("hot_star"));
					if (!jsonObject.isNull("price"))
						b.setPrice(jsonObject.getString("price"));
					if (!jsonObject.isNull("is_discount"))
						b.setIs_discount(jsonObject.getString("is_discount"));
					if (!jsonObject.isNull("is_show"))
						b.setIs_show(jsonObject.getString("is_show"));
					if (!jsonObject.isNull("merchant_id"))
						b.setMerchant_id(jsonObject.getString("merchant_id"));
					if (!jsonObject.isNull("merchant_name"))
						b.setMerchant_name(jsonObject.getString("merchant_name"));
					if (!jsonObject.isNull("name"))
						b.setName(jsonObject.getString("name"));
					if (!jsonObject.isNull("goods_type"))
						b.setGoods_type(jsonObject.getString("goods_type"));
					if (!jsonObject.isNull("support_taste"))
						b.setSupport_taste(jsonObject.getString("support_taste"));
					foodBeans.add(b);
				}
				//最后一个
				FoodBean bean = new FoodBean();
				bean.setFoodTagId("-1");
				foodBeans.add(bean);
			}
		} catch (JSONException e) {
			LogUtil.log("test", e.getMessage());
		}
		return foodBeans;
	}
	/**
	 * Builds an AVUser subtype instance for each data element and passes it with its object id to
	 * c.a. It returns nothing, and a parse failure stops at the failing element, so earlier users
	 * have already been passed on.
	 */
	public static void saveChatUsers(String jsonStr) {
		try {
			JSONObject jo = new JSONObject(jsonStr);
			if (!jo.isNull("data")) {
				JSONArray users = jo.getJSONArray("data");
				for(int i = 0;i<users.length();i++){
					com.avoscloud.leanchatlib.model.a_2 user = AVUser.newAVUser(
							com.avoscloud.leanchatlib.model.a_2.class, null);
					JSONObject userInfo = users.getJSONObject(i);
					if(!userInfo.isNull("usercode"))
						user.setObjectId(userInfo.getString("usercode"));
					if(!userInfo.isNull("phone"))
						user.put("phone", userInfo.getString("phone"));
					if(!userInfo.isNull("username")){
						String username = userInfo.getString("username");
						// An empty username falls back to the phone value put above. This relies
						// on phone being handled before username in this method.
						if(username.length()==0)
							username = (String)user.get("phone");
						user.put("username", username);
					}
					if(!userInfo.isNull("avatar")){
						String avatar = userInfo.getString("avatar");
						if(avatar.length()>0)
							user.put("avatar",avatar);
					}
					if(!userInfo.isNull("message"))
						user.put("message", userInfo.getString("message"));
					com.avoscloud.leanchatlib.utils.c.a(user.getObjectId(), user);
				}
			}
		} catch (JSONException e) {
			LogUtil.error("GLBS.json", "解析json失败", e);
		}
	}
	/**
	 * Requires return_code 0 and builds a ProvinceBean from each data element's id and name. A
	 * failure logs a fixed message without the exception and returns the provinces parsed so far.
	 */
	public static List<ProvinceBean> parseProvinces(String string) {
		List<ProvinceBean> proinvceBeans = new ArrayList<ProvinceBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("return_code") && jo.getInt("return_code") == 0) {
				JSONArray jsonArray;
				if (jo.has("data")) {
					jsonArray = jo.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						ProvinceBean pb = new ProvinceBean();
						JSONObject jobj = jsonArray.getJSONObject(i);
						if (!jobj.isNull("province_id"))
							pb.setProvince_id((jobj.getString("province_id")));
						if (!jobj.isNull("province_name"))
							pb.setProvince_name((jobj.getString("province_name")));
						proinvceBeans.add(pb);
					}
				}
			}
		} catch (JSONException jsone) {
			Log.e("userinfo", "JSONStr:---解析失败");
		}
		return proinvceBeans;
	}
	/**
	 * Same shape as parseProvinces for cities: return_code must be 0, each element gives a city id
	 * and name, and failures return the cities parsed so far.
	 */
	public static List<CityBean> parseCities(String string) {
		List<CityBean> cityBeans = new ArrayList<CityBean>();
		try {
			JSONObject jo = new JSONObject(string);
			if (jo.has("return_code") && jo.getInt("return_code") == 0) {
				JSONArray jsonArray;
				if (jo.has("data")) {
					jsonArray = jo.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						CityBean cb = new CityBean();
						JSONObject jobj = jsonArray.getJSONObject(i);

						if (!jobj.isNull("city_id"))
							cb.setCity_id((jobj.getString("city_id")));
						if (!jobj.isNull("city_name"))
							cb.setCity_name((jobj.getString("city_name")));
						cityBeans.add(cb);
					}
				}
			}
		} catch (JSONException jsone) {
			Log.e("userinfo", "JSONStr:---解析失败");
		}
		return cityBeans;
	}
}
