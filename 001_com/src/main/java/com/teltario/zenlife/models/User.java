/*
 * Serializable account profile holding identity, contact, demographic, point, coupon and
 * social-count fields, plus cached avatar Bitmaps. Gender is stored as an int and mapped to and
 * from Chinese labels by two static converters. clone builds a new User through the setters, and
 * getClone wraps it to absorb the checked exception. The counter mutators skip any decrement that
 * would go below zero instead of clamping.
 */
package com.teltario.zenlife.models;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {
	private static final long serialVersionUID = -1L;

	private String id;
	private String deviceId;
    private String nickname;
    private int points = 0;
	private int coupons = 0;
    private String name;
    private String mobile;
    private String email;
	private int gender;
	private String city;
	private String birthday;
	private String createTime;
	private boolean isTemporary;
	private boolean passwordIsSet;
	private String headImg;
	private int subscribings;
	private int subscribers;
	private int shares;
	private String authType = "normal";
	//local cache
	private Bitmap cacheImg;
	private Bitmap squareCacheImg;
	private boolean isSubscribed;
	private int exps;
	private String headImgVirtualPath;

	/**
	 * Builds a fixed sample user with placeholder values, marked temporary and with a password
	 * set. Its gender 2 shows as the female label through convertGenderToStr.
	 */
	public static User getDummy() {
		User user = new User();
		user.setId("1");
		user.setNickname("我的昵称");
		user.setName("test");
		user.setDeviceId("test account");
		user.setPoints(10000);
		user.setCity("上海");
		user.setEmail("test@acme.example");
		user.setGender(2);
		user.setMobile("13000000000");
		user.setBirthday("1980-1-1");
		user.setTemporary(true);
		user.setPasswordIsSet(true);
		user.setSubscribings(92200);
		user.setSubscribers(102300);
		user.setAuthType("normal");
		user.setIsFollowed(false);
		return user;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	/**
	 * Falls back to name when nickname is null or empty, so nickname "" with name "test" returns
	 * "test". The result is still null if name is null as well.
	 */
	public String getNickname() {
		return TextUtils.isEmpty(nickname) ? name : nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getPoints() {
		return points;
	}
	public String getPointsStr() {
		return ""+points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public int getGender() {
		return gender;
	}
	public String getGenderStr(){
		return convertGenderToStr(gender);
	}
	/**
	 * Maps 1 to the male label and 2 to the female label; any other value, including 0, gives the
	 * unknown label.
	 */
	public static String convertGenderToStr(int gender){
		if (gender ==1){
			return "男";
		}else if (gender ==2){
			return "女";
		}
		return "未知";
	}
	/**
	 * Inverse of convertGenderToStr for the two known labels. Calling equals on the literal makes
	 * null safe here, and null or any other text returns 0.
	 */
	public static int convertStrToGender(String genderStr){
		if ("男".equals(genderStr)){
			return 1;
		}else if ("女".equals(genderStr)){
			return 2;
		}
		return 0;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getBirthday() {
		return birthday;
	}
	// Strips the year from a yyyy-MM-dd birthday
	public String getShortBirthday(){
		// Only a 10-character value is cut, so "1990-05-21" gives "05-21". The sample "1980-1-1"
		// has 8 characters and comes back whole, as does a null or empty value.
		return (!TextUtils.isEmpty(birthday) && birthday.length() == 10) ? birthday.substring(5, 10) : birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isTemporary() {
		return isTemporary;
	}
	public void setTemporary(boolean isTemporary) {
		this.isTemporary = isTemporary;
	}
	public boolean isPasswordIsSet() {
		return passwordIsSet;
	}
	public void setPasswordIsSet(boolean passwordIsSet) {
		this.passwordIsSet = passwordIsSet;
	}

	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public int getSubscribings() {
		return subscribings;
	}
	public void setSubscribings(int subscribings) {
		this.subscribings = subscribings;
	}
	public int getSubscribers() {
		return subscribers;
	}
	public void setSubscribers(int subscribers) {
		this.subscribers = subscribers;
	}
	public int getShares() {
		return shares;
	}
	public void setShares(int shares) {
		this.shares = shares;
	}
	public Bitmap getCacheImg() {
		return cacheImg;
	}
	public void setCacheImg(Bitmap cacheImg) {
		this.cacheImg = cacheImg;
	}
	public String getAuthType() {
		return authType;
	}
	public void setAuthType(String authType) {
		this.authType = authType;
	}
	public Bitmap getSquareCacheImg() {
		return squareCacheImg;
	}
	public void setSquareCacheImg(Bitmap squareCacheImg) {
		this.squareCacheImg = squareCacheImg;
	}
	public void setIsFollowed(boolean isFollowed) {
		this.isSubscribed = isFollowed;		
	}
	
	/**
	 * Autoboxes the primitive field, so the result is never null.
	 */
	public Boolean getIsFollowed() {
		return isSubscribed;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		User user = new User();
		user.setId(this.id);
		user.setName(this.name);
		user.setNickname(this.nickname);
		user.setHeadImg(this.headImg);
		user.setPoints(this.points);
		user.setGender(this.gender);
		user.setBirthday(this.birthday);
		user.setMobile(this.mobile);
		user.setPasswordIsSet(this.passwordIsSet);
		user.setTemporary(this.isTemporary);
		user.setCity(this.city);
		user.setEmail(this.email);
		user.setAuthType(this.authType);
		user.setShares(this.shares);
		user.setSubscribers(this.subscribers);
		user.setSubscribings(this.subscribings);
		user.setIsFollowed(this.isSubscribed);
		user.setCoupons(this.coupons);
		user.setDeviceId(this.deviceId);
		user.setCreateTime(this.createTime);
		user.setHeadImgVirtualPath(this.headImgVirtualPath);
		return user;
	}
	
	/**
	 * Returns the copy made by clone; on the exception path it prints the trace and returns null.
	 */
	public User getClone(){
		User user = null;
		try {
			user = (User) this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * Adds one when isAdd is true. Otherwise it subtracts one only while the count is above zero,
	 * so 0 stays 0.
	 */
	public void opSubscr(boolean isAdd){
        if (isAdd) {
        	subscribings++;
        }else if (subscribings>0){
        	subscribings--;
        }
	}
	
	/**
	 * Applies the same rule as opSubscr to shares.
	 */
	public void opShare(boolean isAdd){
        if (isAdd) {
        	shares++;
        }else if (shares>0){
        	shares--;
        }
	}

	public int getCoupons() {
		return coupons;
	}

	public void setCoupons(int coupons) {
		this.coupons = coupons;
	}

	/**
	 * Deducts only when enough points exist. With 100 points, a cost of 30 leaves 70, while a cost
	 * of 150 leaves 100 unchanged and gives the caller no signal.
	 */
	public void decreasePoints(int producePoints) {
		if(points >= producePoints){
			points -= producePoints;
		}
	}

	/**
	 * Adds couponCount through the getter and setter, so a negative count lowers the total.
	 */
	public void increaseCoupons(int couponCount) {
		setCoupons(getCoupons()+couponCount);		
	}

    public String getHeadImgVirtualPath() {
        return headImgVirtualPath;
    }

    public void setHeadImgVirtualPath(String headImgVirtualPath) {
        this.headImgVirtualPath = headImgVirtualPath;
    }

}
