/*
 * Stand-in for the channel SDK's configuration (part of the channel SDK core, which can't be had here):
 * read from the app's manifest meta-data when the SDK starts.
 */
package com.CytaVio.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.CytaVio.utils.SDKParams;

public class AppConfig {
    public static boolean isInit = false;
    public static boolean isFusion = false;
    public static boolean FUSION_EXIT = false;
    private static SDKParams sdkParams = new SDKParams(null);

    public static SDKParams getSDKParams() {
        return sdkParams;
    }

    public static void read(Context context) {
        try {
            sdkParams = new SDKParams(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            sdkParams = new SDKParams(null);
        }
        isFusion = "true".equals(sdkParams.getString("LSDK_FUSION"));
        FUSION_EXIT = "true".equals(sdkParams.getString("FUSION_EXIT"));
    }
}
