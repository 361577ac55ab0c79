/*
 * Stand-in for the device-id SDK (a device service that can't be had here): the stand-in device takes
 * its ids from Settings.Secure.ANDROID_ID. OAID is ANDROID_ID, VAID is derived from it with the vendor,
 * AAID with the package name.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    /** Unsupported device. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    /** The result comes through the listener. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;

    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return INIT_ERROR_DEVICE_NOSUPPORT;
        }
        final String vaid = derive(androidId, Build.MANUFACTURER);
        final String aaid = derive(androidId, context.getPackageName());
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return androidId;
            }

            @Override
            public String getVAID() {
                return vaid;
            }

            @Override
            public String getAAID() {
                return aaid;
            }
        });
        return INIT_INFO_RESULT_DELAY;
    }

    private static String derive(String id, String with) {
        return UUID.nameUUIDFromBytes((id + ":" + with).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
