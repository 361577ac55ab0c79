package com.fensatia.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads values from the application's manifest meta-data.
 */
public class BzUtils {

    /**
     * The int under name, or 0 when it is missing.
     */
    public static int getIntFromMetaData(Context context, String name) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? 0 : metaData.getInt(name);
    }

    /**
     * The string under name, or null when it is missing.
     */
    public static String getStringFromMetaData(Context context, String name) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? null : metaData.getString(name);
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
