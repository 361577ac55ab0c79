package com.CytaVio.common;

/**
 * 分享回调
 */
public interface IShareCallback {
}
