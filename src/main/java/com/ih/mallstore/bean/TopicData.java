package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty.
 */
public class TopicData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String image = "";
	private String imagePath = "";
	private String title = "";
	private String topicId = "";
	private String imageUrl = "";
	private String topicName = "";

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getTitle() {
		return title;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}
}
