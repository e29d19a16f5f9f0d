/*
 * Holds a list of FeeInfo entries with an int balance, an int hasPay and a long date, each behind
 * a setter and getter.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class MobileInfo {
    /**
     * The setter and getter pass the same list reference, so a change made on either side shows on
     * both.
     */
    private ArrayList<FeeInfo> feeInfos;
    private int balance;
    /**
     * An int, not a boolean; this class gives its values no meaning.
     */
    private int hasPay;
    private long date;

    public void setFeeInfos(ArrayList<FeeInfo> feeInfos) {
        this.feeInfos = feeInfos;
    }
    public ArrayList<FeeInfo> getFeeInfos() {
        return feeInfos;
    }

    public void setHasPay(int hasPay) {
        this.hasPay = hasPay;
    }

    public int getHasPay() {
        return hasPay;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
    public int getBalance() {
        return balance;
    }

    public void setDate(long date) {
        this.date = date;
    }
    public long getDate() {
        return date;
    }

}
