/*
 * Told of a paid order; LSDK passes the order's bill number.
 */
package com.CytaVio.common;

/**
 * 支付结果回调
 */
public interface IPaymentCallback {
    void paySuccess(String s);
}
