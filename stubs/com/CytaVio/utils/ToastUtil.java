/*
 * Stand-in for the channel SDK's toast helper (part of the channel SDK core, which can't be had here).
 */
package com.CytaVio.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
