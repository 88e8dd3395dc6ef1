package com.ih.mallstore.bean;

import java.io.Serializable;

/**
 * Data of one item as the server sends it; every text starts empty. The parsers fill topicId,
 * topicName and imageUrl; id, title and image read those.
 */
public class TopicData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String topicId = "";
	private String imageUrl = "";
	private String topicName = "";

	public String getId() {
		return topicId;
	}

	public String getImage() {
		return imageUrl;
	}

	public String getImagePath() {
		return imageUrl;
	}

	public String getTitle() {
		return topicName;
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
