/*
 * Common request type; getParams supplies each engine's order payload.
 */
package com.daltedex.pay.request;

public interface IPayReq {

    String getParams();
}
