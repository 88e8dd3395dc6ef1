/*
 * Holds a merchant's profile: identity and contact strings, descriptive text, delivery charges,
 * image lists, activities, member cards and recommended foods. Every string starts empty and every
 * list starts as an empty list, so getters return non-null values until a setter stores null. Two
 * extra getters read the name and image fields under a second name each, so setName and setImage
 * each feed two getters.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantDetail implements Serializable {

	private String id = "";
	private String code = "";
	private String name = "";
	private String branch = "";
	private String link_tel = "";
	private String address = "";
	private String desc = "";
	private String point = "";
	private String image = "";
	/**
	 * image_list and image_list_s are separate lists set on their own, so their sizes may differ.
	 */
	private ArrayList<String> image_list = new ArrayList<String>();
	private ArrayList<String> image_list_s = new ArrayList<String>();
	/**
	 * Starts empty; getActivities returns this list itself rather than a copy, so a caller that
	 * adds to it changes this merchant.
	 */
	private ArrayList<ActivityBean> activities = new ArrayList<ActivityBean>();
	/**
	 * post_time, post_amount and post_desc are three separate strings kept as given, with no
	 * arithmetic done on the amount here.
	 */
	private String post_time = "";
	private String post_amount = "";
	private String post_desc = "";
	private String labels = "";
	private String intro_title = "";
	private String intro_content = "";
	private String chef_img = "";
	private String group_id = "";
	/**
	 * A string flag rather than a boolean, so callers compare its text.
	 */
	private String is_takeout = "";
	private String is_has_member = "";
	private String memberDesc = "";
	/**
	 * cardImgs and memberCards are independent lists; nothing here pairs an image with a card.
	 */
	private ArrayList<String> cardImgs = new ArrayList<String>();
	private ArrayList<CardInfo> memberCards = new ArrayList<CardInfo>();
	/**
	 * Holds FoodBean objects; the string recommend_goods is a separate field set on its own.
	 */
	private ArrayList<FoodBean> recommentFoods = new ArrayList<FoodBean>();
	private String recommend_goods = "";
	private String distance = "";
	private String actdesc = "";
	/**
	 * Has a getter but no setter here, so it keeps its empty default on objects built through the
	 * setters; Java deserialization can still restore a stored value.
	 */
	private String order_sn = "";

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

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	/** The merchant's name, as the detail pages hand it on. */
	public String getMerchant_name() {
		// Reads the same field as getName, so a call to setName changes both results.
		return name;
	}

	public String getLink_tel() {
		return link_tel;
	}

	public void setLink_tel(String link_tel) {
		this.link_tel = link_tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public ArrayList<String> getImage_list() {
		return image_list;
	}

	public void setImage_list(ArrayList<String> image_list) {
		this.image_list = image_list;
	}

	public ArrayList<String> getImage_list_s() {
		return image_list_s;
	}

	public void setImage_list_s(ArrayList<String> image_list_s) {
		this.image_list_s = image_list_s;
	}

	public ArrayList<ActivityBean> getActivities() {
		return activities;
	}

	public void setActivities(ArrayList<ActivityBean> activities) {
		this.activities = activities;
	}

	public String getPost_time() {
		return post_time;
	}

	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}

	public String getPost_amount() {
		return post_amount;
	}

	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public String getPost_desc() {
		return post_desc;
	}

	public void setPost_desc(String post_desc) {
		this.post_desc = post_desc;
	}

	public String getLabels() {
		return labels;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public String getIntro_title() {
		return intro_title;
	}

	public void setIntro_title(String intro_title) {
		this.intro_title = intro_title;
	}

	public String getIntro_content() {
		return intro_content;
	}

	public void setIntro_content(String intro_content) {
		this.intro_content = intro_content;
	}

	public String getChef_img() {
		return chef_img;
	}

	public void setChef_img(String chef_img) {
		this.chef_img = chef_img;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getIs_takeout() {
		return is_takeout;
	}

	public void setIs_takeout(String is_takeout) {
		this.is_takeout = is_takeout;
	}

	public void setIs_has_member(String is_has_member) {
		this.is_has_member = is_has_member;
	}

	public String getMemberDesc() {
		return memberDesc;
	}

	public void setMemberDesc(String memberDesc) {
		this.memberDesc = memberDesc;
	}

	public ArrayList<String> getCardImgs() {
		return cardImgs;
	}

	public void setCardImgs(ArrayList<String> cardImgs) {
		this.cardImgs = cardImgs;
	}

	public void setMemberCards(ArrayList<CardInfo> memberCards) {
		this.memberCards = memberCards;
	}

	public ArrayList<FoodBean> getRecommentFoods() {
		return recommentFoods;
	}

	public void setRecommentFoods(ArrayList<FoodBean> recommentFoods) {
		this.recommentFoods = recommentFoods;
	}

	public void setRecommend_goods(String recommend_goods) {
		this.recommend_goods = recommend_goods;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getActdesc() {
		return actdesc;
	}

	public void setActdesc(String actdesc) {
		this.actdesc = actdesc;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	/** The merchant image, stored by setImage. */
	public String getImg() {
		// Returns the same value as getImage; the two getters share one field.
		return image;
	}
}
