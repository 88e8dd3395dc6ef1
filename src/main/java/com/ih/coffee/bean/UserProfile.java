/*
 * Holds one user's profile as seventeen strings covering session, names, personal details,
 * location, avatar, work details, account times and membership. All of them start empty, so a
 * profile that is only partly filled still returns "" rather than null from its getters.
 */
package com.ih.coffee.bean;

import java.io.Serializable;

public class UserProfile implements Serializable {

	/**
	 * Not transient, so Java serialization writes the session id along with the other profile
	 * fields.
	 */
	private String sessionId = "";
	private String userName = "";
	private String nickname = "";
	private String gender = "";
	/**
	 * birthday, registerTime and lastLogin are plain strings, so no date parsing or format check
	 * happens here.
	 */
	private String birthday = "";
	private String email = "";
	/**
	 * province and city are free strings, not ProvinceBean references, so nothing ties them to a
	 * list of regions.
	 */
	private String province = "";
	private String city = "";
	private String address = "";
	private String avatar = "";
	private String company = "";
	private String department = "";
	private String jobTitle = "";
	private String registerTime = "";
	private String lastLogin = "";
	/**
	 * levelName and memberCode are kept as given; no ordering of levels is derived from them.
	 */
	private String levelName = "";
	private String memberCode = "";

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
