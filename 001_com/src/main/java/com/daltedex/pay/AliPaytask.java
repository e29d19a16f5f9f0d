/*
 * Empty public class in the payment package; it declares no members.
 */
package com.daltedex.pay;

public class AliPaytask {
}
