/*
 * Receives a payment's single result string.
 */
package com.daltedex.pay.helper;

public interface PayCallBack {
    void onFinished(String ret);
}
