/*
 * Groups the lists of the food home page, each starting empty; getSections regroups the goods of
 * every food column into rows of at most two.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The food home page: banners, menu, food columns, their goods two to a row, and shops.
 */
public class FoodHomeData implements Serializable {

	private String title = "";
	private ArrayList<FoodHomeInfo> banners = new ArrayList<FoodHomeInfo>();
	private ArrayList<FoodHomeInfo> recommends = new ArrayList<FoodHomeInfo>();
	private ArrayList<FoodHomeFood> foods = new ArrayList<FoodHomeFood>();
	private ArrayList<FoodHomeInfo> activities = new ArrayList<FoodHomeInfo>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<FoodHomeInfo> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<FoodHomeInfo> banners) {
		this.banners = banners;
	}

	public ArrayList<FoodHomeInfo> getRecommends() {
		return recommends;
	}

	public void setRecommends(ArrayList<FoodHomeInfo> recommends) {
		this.recommends = recommends;
	}

	public ArrayList<FoodHomeFood> getFoods() {
		return foods;
	}

	public void setFoods(ArrayList<FoodHomeFood> foods) {
		this.foods = foods;
	}

	public ArrayList<FoodHomeInfo> getActivities() {
		return activities;
	}

	public void setActivities(ArrayList<FoodHomeInfo> activities) {
		this.activities = activities;
	}

	/** The goods of every food column, two to a row. */
	public ArrayList<ArrayList<FoodHomeInfo>> getSections() {
		ArrayList<ArrayList<FoodHomeInfo>> sections = new ArrayList<ArrayList<FoodHomeInfo>>();
		// The loop restarts for each column, so a row never mixes goods from two columns: columns
		// of 3 and 1 goods give three rows, not two.
		for (FoodHomeFood food : foods) {
			ArrayList<FoodHomeInfo> goods = food.getGoods_list();
			// Example: 5 goods give rows of items 0-1, 2-3 and 4 alone; Math.min stops the last
			// row at the end of the list, and an empty list adds no row.
			for (int i = 0; i < goods.size(); i += 2) {
				// Each row is copied into its own ArrayList because subList is only a view of the
				// column's list and breaks if that list later changes size.
				sections.add(new ArrayList<FoodHomeInfo>(goods.subList(i, Math.min(i + 2, goods.size()))));
			}
		}
		return sections;
	}
}
