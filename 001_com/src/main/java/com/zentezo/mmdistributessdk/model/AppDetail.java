package com.zentezo.mmdistributessdk.model;

public class AppDetail {

	/**
	 * 应用名称
	 */
	private String name;
	/**
	 * 应用Id
	 */
	private String appUid;
	/**
	 * 内容包ID
	 */
	private String contentId;
	/**
	 * 详情页面地址
	 */
	private String detailUrl;
	/**
	 * 版本
	 */
	private int version;
	/**
	 * 图标
	 */
	private String iconUrl;
	/**
	 * 缩略图
	 */
	private String[] thumbnails;
	/**
	 * 应用简介
	 */
	private String slogan;
	/**
	 * 订购地址
	 */
	private String orderUrl;
	/**
	 * 标记
	 */
	private int mark;
	/**
	 * 标记文本
	 */
	private String markText;
	/**
	 * 应用价格
	 */
	private double price;
	/**
	 * 试用/不试用
	 */
	private String isTry;
	/**
	 * 内容分类
	 */
	private String category;
	/**
	 * 类型
	 */
	private int type;
	/**
	 * 应用评分
	 */
	private int grade;
	/**
	 * 预览
	 */
	private String[] previews;
	/**
	 * 应用描述
	 */
	private String description;
	/**
	 * 更新时间
	 */
	private String updateTime;
	/**
	 * 大小
	 */
	private long appSize;
	/**
	 * 评论数
	 */
	private int commentCount;
	/**
	 * 是否经过安全
	 */
	private boolean antivirus;
	private String interested;
	/**
	 * 版本名称
	 */
	private String versionName;
	/**
	 * 商品id
	 */
	private String goodsId;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return the goodsId
	 */
	public String getGoodsId() {
		return goodsId;
	}
	/**
	 * @param goodsid the goodsId to set
	 */
	public void setGoodsId(String goodsid) {
		this.goodsId = goodsid;
	}
	
	/**
	 * @return the versionName
	 */
	public String getVersionName() {
		return versionName;
	}
	/**
	 * @param versionName the versionName to set
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	/**
	 * @return the appUid
	 */
	public String getAppUid() {
		return appUid;
	}
	/**
	 * @param appUid the appUid to set
	 */
	public void setAppUid(String appUid) {
		this.appUid = appUid;
	}
	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}
	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}
	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	/**
	 * @return the detailUrl
	 */
	public String getDetailUrl() {
		return detailUrl;
	}
	/**
	 * @param detailUrl the detailUrl to set
	 */
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}
	/**
	 * @return the iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}
	/**
	 * @param iconUrl the iconUrl to set
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	/**
	 * @return the slogan
	 */
	public String getSlogan() {
		return slogan;
	}
	/**
	 * @param slogan the slogan to set
	 */
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	/**
	 * @return the orderUrl
	 */
	public String getOrderUrl() {
		return orderUrl;
	}
	/**
	 * @param orderUrl the orderUrl to set
	 */
	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}
	/**
	 * @return the mark
	 */
	public int getMark() {
		return mark;
	}
	/**
	 * @param mark the mark to set
	 */
	public void setMark(int mark) {
		this.mark = mark;
	}
	/**
	 * @return the markText
	 */
	public String getMarkText() {
		return markText;
	}
	/**
	 * @param markText the markText to set
	 */
	public void setMarkText(String markText) {
		this.markText = markText;
	}
	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * @return the isTry
	 */
	public String getIsTry() {
		return isTry;
	}
	/**
	 * @param isTry the isTry to set
	 */
	public void setIsTry(String isTry) {
		this.isTry = isTry;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the grade
	 */
	public int getGrade() {
		return grade;
	}
	/**
	 * @param grade the grade to set
	 */
	public void setGrade(int grade) {
		this.grade = grade;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the updateTime
	 */
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * @return the appSize
	 */
	public long getAppSize() {
		return appSize;
	}
	/**
	 * @param appSize the appSize to set
	 */
	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}
	/**
	 * @return the commentCount
	 */
	public int getCommentCount() {
		return commentCount;
	}
	/**
	 * @param commentCount the commentCount to set
	 */
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	/**
	 * @return the antivirus
	 */
	public boolean isAntivirus() {
		return antivirus;
	}
	/**
	 * @param antivirus the antivirus to set
	 */
	public void setAntivirus(boolean antivirus) {
		this.antivirus = antivirus;
	}
	/**
	 * @return the interested
	 */
	public String getInterested() {
		return interested;
	}
	/**
	 * @param interested the interested to set
	 */
	public void setInterested(String interested) {
		this.interested = interested;
	}
	/**
	 * @return the thumbnails
	 */
	public String[] getThumbnails() {
		return thumbnails;
	}
	/**
	 * @param thumbnails the thumbnails to set
	 */
	public void setThumbnails(String[] thumbnails) {
		this.thumbnails = thumbnails;
	}
	/**
	 * @return the previews
	 */
	public String[] getPreviews() {
		return previews;
	}
	/**
	 * @param previews the previews to set
	 */
	public void setPreviews(String[] previews) {
		this.previews = previews;
	}
}
