package com.CytaVio.common;

/**
 * 绑定手机状态回调
 */
public interface IPhoneStateCallback {
}
