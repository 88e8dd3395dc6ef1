/*
 * Holds an update notice: an update type, a description, a download url and the version as both a
 * name and a code, all strings starting empty.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

	private String update_type = "";
	private String version_desc = "";
	private String url = "";
	private String version = "";
	/**
	 * A string, so any comparison with an installed version has to parse it first.
	 */
	private String version_code = "";

	public String getUpdate_type() {
		return update_type;
	}

	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
}
