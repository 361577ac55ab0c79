/*
 * Answers a real-name query: not verified, or verified with an int adult flag.
 */
package com.CytaVio.common;

/**
 * 实名回调
 */
public interface IRealNameCallback {
    void notRealName(String userCode);

    void realName(String userCode, int isAdult);
}
