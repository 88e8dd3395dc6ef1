package com.ih.coffee.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {

	private String province_id = "";
	private String province_name = "";

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	/** The name, as the spinners show it and the form sends it. */
	@Override
	public String toString() {
		return province_name;
	}
}
