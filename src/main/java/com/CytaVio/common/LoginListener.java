/*
 * Receives the login outcome; on success the Object must be cast by the receiver.
 */
package com.CytaVio.common;

/**
 * 登录回调；成功时传入 LoginMessageInfo
 */
public interface LoginListener {
    void fail(String s);

    void loginSuccess(Object o);
}
