package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of one item as the server sends it; every text starts empty. The activity name is its
 * title and its goods list its items.
 */
public class ActivityDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<TopicItemBean> items = new ArrayList<>();
	private String title = "";
	private String activityId = "";

	public ArrayList<TopicItemBean> getItems() {
		return items;
	}

	public String getTitle() {
		return title;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(String activityName) {
		this.title = activityName;
	}

	public void setGoodsList(ArrayList<TopicItemBean> goodsList) {
		this.items = goodsList;
	}
}
