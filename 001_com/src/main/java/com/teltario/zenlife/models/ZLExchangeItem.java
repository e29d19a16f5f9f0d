/*
 * Serializable record of a redeemable item, holding stock counts, point cost and price, texts,
 * images and a shop. Once redeemed it also holds a deal time, a code and an expired flag. Stored
 * times are multiplied by 1000 before going to DateUtils2.formatTimestamp, so they are held in
 * seconds. getValidityStr picks its label from validityType: 0 means no expiry, 1 a fixed
 * start-to-end range, and 2 a date validityDays after dealTime.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import will.utils.DateUtils2;

public class ZLExchangeItem  implements Serializable{
	private static final long serialVersionUID = -1L;
	private  String id;
	private  int type;
	private  int status;
	private  int validityType;
	private  int validityDays;
	/**
	 * validityStart and validityEnd are int seconds. getValidityStart()*1000L widens to long
	 * before multiplying, so the product does not overflow int.
	 */
	private  int validityStart;
	private  int validityEnd;
	private  int total;
	private  int remain;
	private  int points;
	private  int price;
	private  String thumb;
	private  String title;
	private  String shortDesc;
	private  ArrayList<String> images;
	private  String webSiteUrl;
	private  String guide;
	private  ZLExchangeShop shop;
	private  String desc;
	private Long dealTime;	//成交时间
	private  String code;	//兑换码
	private boolean expired;//过期

	/**
	 * Returns the same value as the serialVersionUID field.
	 */
	public static long getSerialVersionUID() {
		return -1L;
	}

	public  String getId() {
		return id;
	}
	
	public  void setId(String id) {
		this.id = id;
	}
	
	public  String getTitle() {
		return title;
	}
	
	public  void setTitle(String title) {
		this.title = title;
	}
	
	public  String getDesc() {
		return desc;
	}
	
	public  void setDesc(String desc) {
		this.desc = desc;
	}
	
	public  int getPoints() {
		return points;
	}
	
	public  void setPoints(int points) {
		this.points = points;
	}
	
	public  int getPrice() {
		return price;
	}
	
	public  void setPrice(int price) {
		this.price = price;
	}
	
	public  ArrayList<String> getImages() {
		return images;
	}
	
	public  void setImages(ArrayList<String> images) {
		this.images = images;
	}
	
	public  int getType() {
		return type;
	}
	
	public  void setType(int type) {
		this.type = type;
	}
	
	public  String getWebSiteUrl() {
		return webSiteUrl;
	}

	public  void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
	
	public  String getGuide() {
		return guide;
	}
	
	public  void setGuide(String guide) {
		this.guide = guide;
	}
	
	public  int getRemain() {
		return remain;
	}
	
	public  void setRemain(int remain) {
		this.remain = remain;
	}
	
	public  ZLExchangeShop getShop() {
		return shop;
	}
	
	public  void setShop(ZLExchangeShop shop) {
		this.shop = shop;
	}

	public  String getShortDesc() {
		return shortDesc;
	}

	public  void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
	
	public  int getStatus() {
		return status;
	}
	
	public  void setStatus(int status) {
		this.status = status;
	}
	
	public  String getThumb() {
		return thumb;
	}
	
	public  void setThumb(String thumb) {
		this.thumb = thumb;
	}
	
	public  int getTotal() {
		return total;
	}
	
	public  void setTotal(int total) {
		this.total = total;
	}
	
	public  int getValidityType() {
		return validityType;
	}
	public  void setValidityType(int validityType) {
		this.validityType = validityType;
	}
	public  int getValidityDays() {
		return validityDays;
	}
	
	public  void setValidityDays(int validityDays) {
		this.validityDays = validityDays;
	}
	
	public  int getValidityStart() {
		return validityStart;
	}
	
	public  void setValidityStart(int validityStart) {
		this.validityStart = validityStart;
	}
	
	public  int getValidityEnd() {
		return validityEnd;
	}
	
	public  void setValidityEnd(int validityEnd) {
		this.validityEnd = validityEnd;
	}

	/**
	 * Subtracts only when remain covers numProduce, so remain 5 with 3 gives 2, while with 6 it
	 * stays 5.
	 */
	public void decreaseRemain(int numProduce){
		if(remain >= numProduce){
			setRemain(getRemain() - numProduce);
		}
	}

	public Long getDealTime() {
		return dealTime;
	}

	public void setDealTime(Long dealTime) {
		this.dealTime = dealTime;
	}
	
	public String getDealTimeStr() {
		// Unboxes dealTime, so this throws NullPointerException when no deal time is set. For
		// example, 1429869863 seconds becomes 1429869863000 ms before formatting.
		return DateUtils2.formatTimestamp(dealTime*1000L, "yyyy-MM-dd");
	}
	
	public boolean isExpired() {
		return expired;
	}
	
	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * Returns an empty string for any validityType other than 0, 1 or 2.
	 */
	public String getValidityStr(){
		String validityStr = "";
		if(validityType == 0){
			validityStr = "无期限";
		}else if(validityType == 2){
			// Adds validityDays calendar days to the deal time in the default time zone, and like
			// getDealTimeStr it needs dealTime to be non-null.
			Calendar cal = new GregorianCalendar();
			Date date = new Date();
			date.setTime(dealTime*1000L);
			cal.setTime(date);
			cal.add(Calendar.DAY_OF_MONTH, validityDays);  
			validityStr = "有效期至:"+DateUtils2.formatTimestamp(cal.getTime().getTime(), "yyyy.MM.dd");
		}else if(validityType == 1){
			validityStr = "有效期:"+DateUtils2.formatTimestamp(getValidityStart()*1000L, "yyyy.MM.dd") 
							+ " - " + DateUtils2.formatTimestamp(getValidityEnd()*1000L, "yyyy.MM.dd");
		}
		return validityStr;
	}
	
	/**
	 * Uses the same date arithmetic as the type 2 branch of getValidityStr, adding validityDays to
	 * dealTime. Here a null dealTime returns null instead of throwing.
	 */
	public String getRedemaptiondate() {
		String result = null;
		if(dealTime != null){
			Calendar cal = new GregorianCalendar();
			Date date = new Date();
			date.setTime(dealTime*1000L);
			cal.setTime(date);
			cal.add(Calendar.DAY_OF_MONTH, validityDays);
			result = "兑换日期:"+DateUtils2.formatTimestamp(cal.getTime().getTime(), "yyyy.MM.dd");
		}
		return result;
	}
	
	/**
	 * Returns two hard-coded sample items; the fields not set stay at their defaults, such as
	 * remain 0 and a null dealTime.
	 */
	public static ArrayList<ZLExchangeItem> dummyRecordList(){
		ArrayList<ZLExchangeItem> list = new ArrayList<ZLExchangeItem>();
		
		ZLExchangeItem item = new ZLExchangeItem();
		item.setPrice(30000);
		item.setThumb("http://dev.images.example/images/f4/ec/86486b25a9cdb026ab7024ce41ae.png");
		item.setTitle("Acme耳机");
		item.setDesc("超酷的音效体验");
		item.setType(1);
		item.setPoints(300);
		
		ZLExchangeItem item2 = new ZLExchangeItem();
		item2.setPrice(10000);
		item2.setThumb("http://dev.images.example/images/d2/96/2d80a25379aa66706b04a37710b5.png");
		item2.setTitle("Acme鼠标");
		item2.setDesc("不一样的手感操作体验");
		item2.setType(1);
		item2.setPoints(100);
		
		list.add(item);
		list.add(item2);
		return list;
	}
	
	/**
	 * Standalone entry point that prints one formatted sample timestamp to standard output.
	 */
	public static void main(String[] args) {
		System.out.println(DateUtils2.formatTimestamp(1429869863000L, "yyyy-MM-dd"));
	}
}
