/*
 * Stand-in for the channel SDK's logger (part of the channel SDK core, which can't be had here):
 * writes to android.util.Log under one tag.
 */
package com.CytaVio.utils;

import android.util.Log;

public class LLog {
    public static final String TAG = "LSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
