/*
 * Holds one dish of a menu together with its cart count: num starts at 1, addDish and delDish move
 * it up or down, and getNewFoodBean copies the dish as a fresh line of one. The copy comes from
 * Object.clone, which is shallow, so the copy shares img_list, setmeallist and match_goods with
 * the original, and adding to a list on either one shows on both. The other fields are strings or
 * ints behind plain accessors. Serializable lets a dish with its lists go into a Bundle, provided
 * SetmealBean is serializable too.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dish or set meal of a merchant menu; num counts it in the cart.
 */
public class FoodBean implements Serializable, Cloneable {

	/**
	 * Starts at 1, so a new bean already counts as one in the cart; delDish never takes it below
	 * 1, but setNum accepts any int, including 0 or a negative value.
	 */
	private int num = 1;

	private String id = "";
	private String code = "";
	private String name = "";
	private String name_en = "";
	private String price = "";
	private String original_price = "";
	private String unit = "";
	private String img = "";
	private String limg = "";
	private String simg = "";
	private String object_image = "";
	private String image_type = "";
	private ArrayList<String> img_list = new ArrayList<String>();
	private String desc = "";
	private String remark = "";
	private String recommend_desc = "";
	private int recommend_star;
	private int hot_star;
	private String goods_type = "";
	private String support_taste = "";
	private String is_show = "";
	private String is_discount = "";
	private String is_takeout = "";
	private String is_hot = "";
	private String is_new = "";
	private String merchant_id = "";
	private String merchant_name = "";
	private String foodTagId = "";
	private String foodTagName = "";
	private int foodTagNum;
	private ArrayList<SetmealBean> setmeallist = new ArrayList<SetmealBean>();
	/**
	 * Holds other FoodBean objects; addMatch_good appends to this list and the getter hands out
	 * the same list, so edits made through either one reach this bean.
	 */
	private ArrayList<FoodBean> match_goods = new ArrayList<FoodBean>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLimg() {
		return limg;
	}

	public void setLimg(String limg) {
		this.limg = limg;
	}

	public String getSimg() {
		return simg;
	}

	public void setSimg(String simg) {
		this.simg = simg;
	}

	public String getObject_image() {
		return object_image;
	}

	public void setObject_image(String object_image) {
		this.object_image = object_image;
	}

	public String getImage_type() {
		return image_type;
	}

	public void setImage_type(String image_type) {
		this.image_type = image_type;
	}

	public ArrayList<String> getImg_list() {
		return img_list;
	}

	public void setImg_list(ArrayList<String> img_list) {
		this.img_list = img_list;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRecommend_desc() {
		return recommend_desc;
	}

	public void setRecommend_desc(String recommend_desc) {
		this.recommend_desc = recommend_desc;
	}

	public int getRecommend_star() {
		return recommend_star;
	}

	public void setRecommend_star(int recommend_star) {
		this.recommend_star = recommend_star;
	}

	public int getHot_star() {
		return hot_star;
	}

	public void setHot_star(int hot_star) {
		this.hot_star = hot_star;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}

	public String getSupport_taste() {
		return support_taste;
	}

	public void setSupport_taste(String support_taste) {
		this.support_taste = support_taste;
	}

	public String getIs_show() {
		return is_show;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public String getIs_discount() {
		return is_discount;
	}

	public void setIs_discount(String is_discount) {
		this.is_discount = is_discount;
	}

	public String getIs_takeout() {
		return is_takeout;
	}

	public void setIs_takeout(String is_takeout) {
		this.is_takeout = is_takeout;
	}

	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getFoodTagId() {
		return foodTagId;
	}

	public void setFoodTagId(String foodTagId) {
		this.foodTagId = foodTagId;
	}

	public String getFoodTagName() {
		return foodTagName;
	}

	public void setFoodTagName(String foodTagName) {
		this.foodTagName = foodTagName;
	}

	public void setFoodTagNum(int foodTagNum) {
		this.foodTagNum = foodTagNum;
	}

	public ArrayList<SetmealBean> getSetmeallist() {
		return setmeallist;
	}

	public void setSetmeallist(ArrayList<SetmealBean> setmeallist) {
		this.setmeallist = setmeallist;
	}

	public ArrayList<FoodBean> getMatch_goods() {
		return match_goods;
	}

	public void setMatch_goods(ArrayList<FoodBean> match_goods) {
		this.match_goods = match_goods;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/** One more of this dish in the cart. */
	public void addDish() {
		// There is no upper bound: once the count passes Integer.MAX_VALUE it wraps to a negative
		// number.
		num++;
	}

	/** One less while more than one is left; false (the count kept) for the last one, which the caller removes. */
	public boolean delDish() {
		// Example: num 3 becomes 2 and the method returns true; num 1 stays 1 and the method
		// returns false, which tells the caller this is the last one.
		if (num > 1) {
			num--;
			return true;
		}
		return false;
	}

	public void addMatch_good(FoodBean food) {
		// Appends without checking for duplicates or null, so the same dish can be listed twice.
		match_goods.add(food);
	}

	/** A copy of this dish as a new cart line of one. */
	public FoodBean getNewFoodBean() {
		try {
			// clone succeeds because the class implements Cloneable; fields are copied one by one,
			// so the three lists stay shared with this bean.
			FoodBean bean = (FoodBean) clone();
			// Reset after cloning: a dish counted 5 gives a copy counted 1, while the original
			// keeps 5.
			bean.num = 1;
			return bean;
		} catch (CloneNotSupportedException e) {
			// This fallback returns this very object rather than a copy, so changing its count
			// would also change the original; since the class implements Cloneable, the branch is
			// not reached.
			return this;
		}
	}
}
