/*
 * Stand-in for the channel's fusion SDK (part of the channel SDK core, a sign-in and billing service
 * that can't be had here).
 */
package com.CytaVio.sdk;

import android.app.Activity;

import com.CytaVio.common.ExitListener;
import com.CytaVio.common.ExtraDataInfo;
import com.CytaVio.utils.LLog;

public class FuseSDK {
    private static FuseSDK instance;
    public ExtraDataInfo extraDataInfo;

    public static FuseSDK getInstance() {
        if (instance == null) {
            instance = new FuseSDK();
        }
        return instance;
    }

    public void initAtMainActivity(Activity activity) {
        LLog.d("FuseSDK initAtMainActivity " + activity);
    }

    public static void onCreate(Activity activity) {
        LLog.d("FuseSDK onCreate " + activity);
    }

    public static void onDestroy(Activity activity) {
        LLog.d("FuseSDK onDestroy " + activity);
    }

    public static void logout(Activity activity) {
        LLog.d("FuseSDK logout " + activity);
        LSDK.getInstance().send(6, "logout");
    }

    public void exit(Activity activity, ExitListener listener) {
        LLog.d("FuseSDK exit");
        listener.ExitSuccess("exit");
    }

    public void setExtraData(Activity activity, ExtraDataInfo info) {
        LLog.d("FuseSDK setExtraData " + info);
        extraDataInfo = info;
    }
}
