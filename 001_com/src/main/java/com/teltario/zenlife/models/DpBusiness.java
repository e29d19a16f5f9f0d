/*
 * Maps one business record from JSON through Gson's @SerializedName names, with a nested Deal type
 * for its deals. After parsing, appendUrlWithUid adds the uid from NetworkUtils2 as a query
 * parameter to each business, coupon, deal and reservation link that applies. The remaining fields
 * are plain values that this class leaves as they were parsed.
 */
package com.teltario.zenlife.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import will.utils.NetworkUtils2;

public class DpBusiness {
    @SerializedName("business_id")
    public int business_id;

    @SerializedName("name")
    public String name;

    @SerializedName("branch_name")
    public String branch_name;

    @SerializedName("city")
    public String city;

    @SerializedName("address")
    public String address;

    @SerializedName("latitude")
    public float latitude;

    @SerializedName("longitude")
    public float longitude;

    @SerializedName("telephone")
    public String telephone;

    @SerializedName("categories")
    public String[] categories;

    @SerializedName("regions")
    public String[] regions;

    @SerializedName("avg_rating")
    public float avg_rating;

    @SerializedName("product_score")
    public float product_score;

    @SerializedName("decoration_score")
    public float decoration_score;

    @SerializedName("service_score")
    public float service_score;

    @SerializedName("avg_price")
    public int avg_price;

    @SerializedName("rating_img_url")
    public String rating_img_url;

    @SerializedName("rating_s_img_url")
    public String rating_s_img_url;

    @SerializedName("review_count")
    public int review_count;

    @SerializedName("product_grade")
    public int product_grade;

    @SerializedName("decoration_grade")
    public int decoration_grade;

    @SerializedName("service_grade")
    public int service_grade;

    @SerializedName("coupon_id")
    public int coupon_id;

    @SerializedName("photo_url")
    public String photo_url;

    @SerializedName("s_photo_url")
    public String s_photo_url;

    @SerializedName("business_url")
    public String business_url;

    @SerializedName("has_coupon")
    public int has_coupon;

    @SerializedName("has_deal")
    public int has_deal;

    @SerializedName("deal_count")
    public int deal_count;

    @SerializedName("coupon_url")
    public String coupon_url;

    @SerializedName("coupon_description")
    public String coupon_description;

    @SerializedName("deals")
    public Deal[] deals;

    @SerializedName("has_online_reservation")
    public int has_online_reservation;

    @SerializedName("online_reservation_url")
    public String online_reservation_url;

    @SerializedName("distance")
    public int distance;

    /**
     * One entry of the deals array, mapped by the same Gson names.
     */
    public static class Deal {
        @SerializedName("id")
        public String id;

        @SerializedName("description")
        public String description;

        @SerializedName("url")
        public String url;
    }

    /**
     * appendQueryParameter adds a parameter and never replaces one, so each call adds another uid.
     * With uid 42, a url ending in ?a=1 becomes ?a=1&uid=42 after one call and ?a=1&uid=42&uid=42
     * after two. Call it once per parsed object.
     */
    public void appendUrlWithUid() {
        String uid = NetworkUtils2.getUid();
        Uri.Builder uriBuilder = null;
        // The business link is rewritten whenever it is non-null. The coupon and reservation links
        // also need their has_ flag to equal 1.
        if (business_url != null) {
            uriBuilder = Uri.parse(business_url).buildUpon();
            uriBuilder.appendQueryParameter("uid", uid);
            business_url = uriBuilder.toString();
        }

        if (has_coupon == 1 && coupon_url != null) {
            uriBuilder = Uri.parse(coupon_url).buildUpon();
            uriBuilder.appendQueryParameter("uid", uid);
            coupon_url = uriBuilder.toString();
        }

        // Deal links are rewritten only when has_deal is 1, deal_count is positive and the array
        // is non-empty. Each deal's url must then be non-null, because Uri.parse throws on null.
        if (has_deal == 1 && deal_count > 0 && deals.length > 0) {
            for (Deal d : deals) {
                uriBuilder = Uri.parse(d.url).buildUpon();
                uriBuilder.appendQueryParameter("uid", uid);
                d.url = uriBuilder.toString();
            }
        }

        if (has_online_reservation == 1 && online_reservation_url != null) {
            uriBuilder = Uri.parse(online_reservation_url).buildUpon();
            uriBuilder.appendQueryParameter("uid", uid);
            online_reservation_url = uriBuilder.toString();
        }
    }
}
