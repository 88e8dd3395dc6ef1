/*
 * Holds the data of one home screen: brands, goods blocks with their titles, sections, stores,
 * activities and topics. Every list starts empty, so a missing part shows as an empty list rather
 * than null.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class HomeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<CategoryBean> brands = new ArrayList<>();
	/**
	 * One inner list per goods block; each block's title sits at the same index in titles, so
	 * after two addGoodsTitle calls index 1 names the second block.
	 */
	private ArrayList<ArrayList<TopicItemBean>> goodsGroups = new ArrayList<>();
	private ArrayList<HomeSectionBean> sections = new ArrayList<>();
	private ArrayList<StoreBean> stores = new ArrayList<>();
	/**
	 * There is no setter for titles; it is only filled through addGoodsTitle.
	 */
	private ArrayList<String> titles = new ArrayList<>();
	private ArrayList<ProductDetailBean> activities = new ArrayList<>();
	private ArrayList<TopicData> topics = new ArrayList<>();

	/**
	 * Appends to the current sections list; after setSections it appends to the list that was
	 * passed in.
	 */
	public void addSection(HomeSectionBean section) {
		sections.add(section);
	}

	/** The title of the next goods block; titles are kept in the order of the blocks. */
	public void addGoodsTitle(String title) {
		titles.add(title);
	}

	public ArrayList<CategoryBean> getBrands() {
		return brands;
	}

	/**
	 * These setters store the list passed in, not a copy, so later changes to it show here.
	 */
	public void setBrands(ArrayList<CategoryBean> brands) {
		this.brands = brands;
	}

	public ArrayList<ArrayList<TopicItemBean>> getGoodsGroups() {
		return goodsGroups;
	}

	public void setGoodsGroups(ArrayList<ArrayList<TopicItemBean>> goodsGroups) {
		this.goodsGroups = goodsGroups;
	}

	public ArrayList<HomeSectionBean> getSections() {
		return sections;
	}

	public void setSections(ArrayList<HomeSectionBean> sections) {
		this.sections = sections;
	}

	public ArrayList<StoreBean> getStores() {
		return stores;
	}

	public void setStores(ArrayList<StoreBean> stores) {
		this.stores = stores;
	}

	public ArrayList<String> getTitles() {
		return titles;
	}

	public ArrayList<ProductDetailBean> getActivities() {
		return activities;
	}

	public void setActivities(ArrayList<ProductDetailBean> activities) {
		this.activities = activities;
	}

	public ArrayList<TopicData> getTopics() {
		return topics;
	}

	public void setTopics(ArrayList<TopicData> topics) {
		this.topics = topics;
	}
}
