/*
 * Payment plugin that claims every method name as supported and hands each pay request to the
 * shared JianChengSDK singleton.
 */
package com.fensatia.gamesdk.jc;

import com.fensatia.game.sdk.BzPay;
import com.fensatia.game.sdk.BzPayParams;

public class JianChengPay implements BzPay {

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void pay(BzPayParams params) {
        JianChengSDK.getInstance().pay(params);
    }

}
