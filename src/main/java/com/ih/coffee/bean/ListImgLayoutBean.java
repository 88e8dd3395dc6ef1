/*
 * Models a tree of display tiles. Each node stores text and URL strings and a grid size, and the
 * children list makes the structure recursive. All strings start empty and children starts as an
 * empty list, so reads see no null unless a setter stores one.
 */
package com.ih.coffee.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A home tile: an IMG leaf, or a LAYOUT node with children; columns and rows hold its size.
 */
public class ListImgLayoutBean implements Serializable {

	/**
	 * IMG and LAYOUT are the only two kinds, and the type field holds one of them.
	 */
	public enum TYPE {
		IMG, LAYOUT
	}

	/**
	 * Has no default, so it is null until setType runs; a switch on a null enum throws
	 * NullPointerException.
	 */
	private TYPE type;
	private String title = "";
	private String subtitle = "";
	private String imageUrl = "";
	private String iconUrl = "";
	private String linkUrl = "";
	private String label = "";
	private String description = "";
	private String content = "";
	/**
	 * columns and rows both default to 0 until setColumns or setRows runs.
	 */
	private int columns;
	private int rows;
	/**
	 * Holds nested nodes of this same class; getChildren returns this very list, so adding to it
	 * changes the node.
	 */
	private ArrayList<ListImgLayoutBean> children = new ArrayList<ListImgLayoutBean>();

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public ArrayList<ListImgLayoutBean> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<ListImgLayoutBean> children) {
		this.children = children;
	}
}
