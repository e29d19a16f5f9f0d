/*
 * Describes one price package with fields and accessors, and derives display values from two of
 * them. getPayTime turns chrgType into one of six fixed labels, and isVip turns the int flag into
 * a boolean. setDetails returns the object for chaining, while the other setters return nothing.
 */
package com.teltario.zenlife.video.data;

import java.io.Serializable;

public class VideoPrice implements Serializable {

    /**
     * The five charge-type codes that getPayTime recognises, 1 through 5; being private, they are
     * not visible outside this class.
     */
    private static final int TYPE_FREE = 1;
    private static final int TYPE_BY_TIME = 2;
    private static final int TYPE_BY_MONTH = 3;
    private static final int TYPE_BY_SEASON = 4;
    private static final int TYPE_BY_YEAR = 5;

    String id;
    /**
     * Read by getPayTime; a fresh object holds 0, which matches none of the five codes.
     */
    int chrgType;
    /**
     * Prices and discount are plain ints with no unit or range check, and actualPrice is not
     * derived from originPrice and discount here.
     */
    int originPrice;
    int actualPrice;
    int discount;
    String comment;
    int validity;
    String bgImgUrl;
    String details;
    int prodPrcid;
    int provinceTraffic;
    int countryTraffic;
    String packageName;
    int isVip;

    String remark;
    int isDeleted;

    /**
     * Chooses a fixed label by matching chrgType against the five codes and falls back to the
     * default label for any other value. For example, chrgType 3 returns the TYPE_BY_MONTH label,
     * while 0 or 6 returns the default one. The initial empty string is always overwritten,
     * because every branch, including default, assigns showTime.
     */
    public String getPayTime() {
        String showTime = "";
        switch (chrgType) {
            case TYPE_FREE:
                showTime = "\u514d\u8d39";
                break;
            case TYPE_BY_TIME:
                showTime = "\u6309\u6b21\u6536\u8d39";
                break;
            case TYPE_BY_MONTH:
                showTime = "\u5305\u6708\u5957\u9910";
                break;
            case TYPE_BY_SEASON:
                showTime = "\u5305\u5b63\u5957\u9910";
                break;
            case TYPE_BY_YEAR:
                showTime = "\u5305\u5e74\u5957\u9910";
                break;
            default:
                showTime = "\u5176\u4ed6";
                break;
        }
        return showTime;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters.
     */
    public VideoPrice setDetails(String details) {
        this.details = details;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * True only when the stored flag is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isVip() {
        return isVip == 1;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getProdPrcid() {
        return prodPrcid;
    }

    public void setProdPrcid(int prodPrcid) {
        this.prodPrcid = prodPrcid;
    }

    public int getProvinceTraffic() {
        return provinceTraffic;
    }

    public void setProvinceTraffic(int provinceTraffic) {
        this.provinceTraffic = provinceTraffic;
    }

    public int getCountryTraffic() {
        return countryTraffic;
    }

    public void setCountryTraffic(int countryTraffic) {
        this.countryTraffic = countryTraffic;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChrgType() {
        return chrgType;
    }

    public void setChrgType(int chrgType) {
        this.chrgType = chrgType;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(int actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
