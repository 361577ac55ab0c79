/*
 * Receives an exit request's outcome, success or failure, each with a string.
 */
package com.CytaVio.common;

/**
 * 退出回调
 */
public interface ExitListener {
    void ExitSuccess(String s);

    void fail(String s);
}
