/*
 * Receives the channel SDK's initialisation outcome, failure or success, with a message.
 */
package com.CytaVio.common;

/**
 * 初始化回调
 */
public interface InitListener {
    void fail(String s);

    void initSuccess(String s);
}
