package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The cart and the recently viewed goods, written to a file by DataStorage between runs.
 */
public class SaveData implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<GoodBean> cart = new ArrayList<GoodBean>();
	private LinkedList<CollectListInfoBean> recent = new LinkedList<CollectListInfoBean>();

	public ArrayList<GoodBean> getCart() {
		return cart;
	}

	public void setCart(ArrayList<GoodBean> cart) {
		this.cart = cart;
	}

	public LinkedList<CollectListInfoBean> getRecent() {
		return recent;
	}

	public void setRecent(LinkedList<CollectListInfoBean> recent) {
		this.recent = recent;
	}
}
