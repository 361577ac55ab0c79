/*
 * Stand-in for the host framework's pay plug-in interface.
 */
package com.fensatia.game.sdk;

public interface BzPay {
    boolean isSupportMethod(String methodName);

    void pay(BzPayParams params);
}
