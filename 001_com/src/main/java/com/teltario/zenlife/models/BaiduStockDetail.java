/*
 * Holds one stock quote. All fields are package-private, and only stockName, close, netChangeRatio
 * and url can be read from outside the package.
 */
package com.teltario.zenlife.models;

public class BaiduStockDetail {
    int delayFlag;
    double netChangeRatio;
    String exchange;
    int smartStockPick;
    String stockName;
    double close;
    String url;
    int stockStatus;
    int asset;
    double capitalization;
    String stockCode;
    double netChange;
    public String getStockName() {
        return stockName;
    }
    public double getClose() {
        return close;
    }
    public double getNetChangeRatio() {
        return netChangeRatio;
    }
    public String getUrl() {
        return url;
    }
}
