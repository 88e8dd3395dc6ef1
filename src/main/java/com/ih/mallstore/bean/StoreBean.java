/*
 * Holds one store's profile: texts that start empty, counters kept as strings, and two lists, of
 * topics and of recommended goods, that start empty. Several getters read fields under other
 * names, so a value set through one name comes back through another.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class StoreBean implements Serializable {

	/**
	 * The object serializes together with its TopicData and TopicItemBean lists, and changing this
	 * value makes stored copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String description = "";
	private String id = "";
	private String logo = "";
	private String logoPath = "";
	private String name = "";
	private String subtitle = "";
	private String title = "";
	private ArrayList<TopicData> topics = new ArrayList<>();
	private String abbreviation = "";
	private String address = "";
	private String desc = "";
	private String goodsNum = "";
	private String image = "";
	private String introduction = "";
	private String newGoodsNum = "";
	private String notice = "";
	private String phone = "";
	private String promotionGoodsNum = "";
	private ArrayList<TopicItemBean> recommendedGoods = new ArrayList<>();
	private String slogan = "";

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the recommendedGoods list filled by setRecommendedGoods, live rather than copied.
	 */
	public ArrayList<TopicItemBean> getGoods() {
		return recommendedGoods;
	}

	/**
	 * Returns the value given to setGoodsNum. The counters here are text, so parse them before
	 * comparing and guard the empty default.
	 */
	public String getGoodsCount() {
		return goodsNum;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Reads the newGoodsNum field written by setNewGoodsNum.
	 */
	public String getNewCount() {
		return newGoodsNum;
	}

	/**
	 * Reads the promotionGoodsNum field written by setPromotionGoodsNum.
	 */
	public String getPromoCount() {
		return promotionGoodsNum;
	}

	/**
	 * Returns the same id as getId, so setId changes both.
	 */
	public String getStoreId() {
		return id;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the live topics list, so edits through it change this store.
	 */
	public ArrayList<TopicData> getTopics() {
		return topics;
	}

	/**
	 * Stores the list by reference. Passing null makes getTopics return null.
	 */
	public void setTopics(ArrayList<TopicData> topics) {
		this.topics = topics;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setNewGoodsNum(String newGoodsNum) {
		this.newGoodsNum = newGoodsNum;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPromotionGoodsNum(String promotionGoodsNum) {
		this.promotionGoodsNum = promotionGoodsNum;
	}

	public void setRecommendedGoods(ArrayList<TopicItemBean> recommendedGoods) {
		this.recommendedGoods = recommendedGoods;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
}
