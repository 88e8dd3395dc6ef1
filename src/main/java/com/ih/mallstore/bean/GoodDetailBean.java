/*
 * Holds the details of one product as strings and lists, read and written through plain getters
 * and setters, and serializable as a whole.
 */
package com.ih.mallstore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailBean implements Serializable{

	/**
	 * Java serialization compares this id, so data written by a class with a different id fails to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String id = "";//商品ID
	/**
	 * Name, price, original price, description and sold count start as the same non-empty
	 * placeholder text. A view bound before data arrives shows that text instead of a blank; the
	 * other strings start empty or as "0".
	 */
	private String name = "读取中";//名字
	private String price = "读取中";//售价
	private String original_price = "读取中";//原价
	private String description = "读取中";//商品描述
	private String sold = "读取中";//已售数量
	private String code = "";//商品编号
	private String size_guide="";//尺码指南
	/**
	 * The picture lists start empty, not null, so callers can loop over them before any data is
	 * set; the setters can still replace them with null.
	 */
	private ArrayList<String> s_pic = new ArrayList<String>();//小图
	private ArrayList<String> m_pic = new ArrayList<String>();//中图
	private ArrayList<String> l_pic = new ArrayList<String>();//大图
	private String img = "";//主图
	private String address = "";//地址
	private String phone = "";//客服电话
	/**
	 * Counts and flags are kept as text, so any numeric use must parse them. For example,
	 * browse_amount starts as "0", while collect_amount starts empty.
	 */
	private String browse_amount = "0";//浏览人数
	private String brand = "";//品牌
	private ArrayList<String> tags = new ArrayList<String>();//商品标签
	private String attrs = "";//商品属性
			
	private String store_id = "";//店铺ID
	private String store_name = "";//店铺名字
		
	private String designer_id = "";//设计师ID
	private String is_collected = "";//是否已收藏
	private String add_time = "";//上架时间
	private String designer_name = "";//设计师名字
	private String collect_amount = "";//收藏人数
	/**
	 * Starts as an empty list, so the spec choices can be walked even when none were loaded.
	 */
	private List<SpecType> types= new ArrayList<SpecType>();// 商品的可选类型
	private String spec_k2 = "";//选择类型的标签
	private String spec_k1 = "";//选择类型的标签
	private String shipping_desc = "";//物流说明
	private String shipping_time_desc = "";//物流时间说明
	private String refund_desc = "";//退货说明
	private String spec_qty = "0";//选择类型数量
	private String promotion = "";//展示促销
	/**
	 * Like if_show and is_promotion, this flag is text that starts as "0".
	 */
	private String is_show = "0";
	private String notice = "";//提示
	private String is_promotion = "0";//是否促销
	private String product_code = "";//产品编号
	private String if_show = "0";//是否显示商品
	private String web_url = "";//商品详情连接
	private ArrayList<TopicItemBean> recommend_goods = new ArrayList<TopicItemBean>();//推荐商品
	/**
	 * Starts empty; the shown code gives no meaning to its entries beyond being strings.
	 */
	private ArrayList<String> propInfo=new ArrayList<String>();
	
	
	public String getSize_guide() {
		return size_guide;
	}
	public void setSize_guide(String size_guide) {
		this.size_guide = size_guide;
	}
	/**
	 * Returns the stored list itself, not a copy, so additions by the caller change this bean.
	 */
	public ArrayList<String> getPropInfo() {
		return propInfo;
	}
	/**
	 * Stores the given reference as is; later changes to that list show up here.
	 */
	public void setPropInfo(ArrayList<String> propInfo) {
		this.propInfo = propInfo;
	}
	public String getWeb_url() {
		return web_url;
	}
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	/**
	 * Hands back the live list of recommended items; callers that edit it edit this bean.
	 */
	public ArrayList<TopicItemBean> getRecommend_goods() {
		return recommend_goods;
	}
	public void setRecommend_goods(ArrayList<TopicItemBean> recommend_goods) {
		this.recommend_goods = recommend_goods;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getIf_show() {
		return if_show;
	}
	public void setIf_show(String if_show) {
		this.if_show = if_show;
	}
	public String getProduct_code() {
		return product_code;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public String getPromotion() {
		return promotion;
	}
	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}
	public String getIs_show() {
		return is_show;
	}
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getIs_promotion() {
		return is_promotion;
	}
	public void setIs_promotion(String is_promotion) {
		this.is_promotion = is_promotion;
	}
	public String getSpec_qty() {
		return spec_qty;
	}
	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}

	public String getShipping_time_desc() {
		return shipping_time_desc;
	}
	public void setShipping_time_desc(String shipping_time_desc) {
		this.shipping_time_desc = shipping_time_desc;
	}
	public String getRefund_desc() {
		return refund_desc;
	}
	public void setRefund_desc(String refund_desc) {
		this.refund_desc = refund_desc;
	}
	public String getShipping_desc() {
		return shipping_desc;
	}
	public void setShipping_desc(String shipping_desc) {
		this.shipping_desc = shipping_desc;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getStore_id() {
		return store_id;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public String getSpec_k2() {
		return spec_k2;
	}
	public void setSpec_k2(String spec_k2) {
		this.spec_k2 = spec_k2;
	}
	public String getSpec_k1() {
		return spec_k1;
	}
	public void setSpec_k1(String spec_k1) {
		this.spec_k1 = spec_k1;
	}
	/**
	 * Returns the bean's own list, so a caller that adds a type changes what later readers of this
	 * bean see.
	 */
	public List<SpecType> getTypes() {
		return types;
	}
	/**
	 * Keeps the caller's list without copying; passing null makes getTypes return null.
	 */
	public void setTypes(List<SpecType> types) {
		this.types = types;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getOriginal_price() {
		return original_price;
	}
	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSold() {
		return sold;
	}
	public void setSold(String sold) {
		this.sold = sold;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * All three picture getters return the bean's own lists, not copies.
	 */
	public ArrayList<String> getS_pic() {
		return s_pic;
	}
	public void setS_pic(ArrayList<String> s_pic) {
		this.s_pic = s_pic;
	}
	public ArrayList<String> getM_pic() {
		return m_pic;
	}
	public void setM_pic(ArrayList<String> m_pic) {
		this.m_pic = m_pic;
	}
	public ArrayList<String> getL_pic() {
		return l_pic;
	}
	public void setL_pic(ArrayList<String> l_pic) {
		this.l_pic = l_pic;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getBrowse_amount() {
		return browse_amount;
	}
	public void setBrowse_amount(String browse_amount) {
		this.browse_amount = browse_amount;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public ArrayList<String> getTags() {
		return tags;
	}
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
	public String getAttrs() {
		return attrs;
	}
	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}
	public String getDesigner_id() {
		return designer_id;
	}
	public void setDesigner_id(String designer_id) {
		this.designer_id = designer_id;
	}
	public String getIs_collected() {
		return is_collected;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getDesigner_name() {
		return designer_name;
	}
	public void setDesigner_name(String designer_name) {
		this.designer_name = designer_name;
	}
	/**
	 * Unlike browse_amount, this starts as an empty string, so code that parses it must handle the
	 * empty case.
	 */
	public String getCollect_amount() {
		return collect_amount;
	}
	public void setCollect_amount(String collect_amount) {
		this.collect_amount = collect_amount;
	}

	
}
