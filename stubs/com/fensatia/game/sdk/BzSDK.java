/*
 * Stand-in for the host game-SDK framework's entry point, the program that loads this plug-in: it
 * holds the game's Activity and the lifecycle callback, and logs each result under the tag BzSDK.
 */
package com.fensatia.game.sdk;

import android.app.Activity;
import android.util.Log;

public class BzSDK {
    public static final String TAG = "BzSDK";
    private static BzSDK instance;
    private Activity context;
    private BzActivityCallback activityCallback;

    public static BzSDK getInstance() {
        if (instance == null) {
            instance = new BzSDK();
        }
        return instance;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void onResult(int code, String msg) {
        Log.i(TAG, "onResult " + code + " " + msg);
    }

    public void onLoginResult(String result) {
        Log.i(TAG, "onLoginResult " + result);
    }

    public BzActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(BzActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
}
