/*
 * Holds a merchant's name and branch, both starting empty; MerchantDetail and OrderDetailBean
 * offer getMerchant_name and getBranch under the same names.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class MerchantInfo implements Serializable {

	private String merchant_name = "";
	private String branch = "";

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
