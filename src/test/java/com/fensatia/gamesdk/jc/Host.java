package com.fensatia.gamesdk.jc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.CytaVio.common.Lgame;
import com.CytaVio.config.AppConfig;
import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.LSDK;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.SDKParams;
import com.fensatia.game.sdk.BzSDK;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the framework's part in the tests: a fresh game Activity with the given meta-data, handed to
 * the BzSDK stand-in, after the singletons that an earlier test left are cleared.
 */
public final class Host {

    public static Bundle keys() {
        Bundle metaData = new Bundle();
        metaData.putInt("gameId", 1234);
        metaData.putString("gameKey", "key");
        return metaData;
    }

    public static Activity start(Bundle metaData) {
        for (Class<?> single : new Class<?>[]{JianChengSDK.class, LSDK.class, FuseSDK.class, UserManager.class, BzSDK.class}) {
            setStatic(single, "instance", null);
        }
        setStatic(Lgame.class, "initListener", null);
        setStatic(AppConfig.class, "sdkParams", new SDKParams(null));
        AppConfig.isInit = false;
        AppConfig.isFusion = false;
        AppConfig.FUSION_EXIT = false;
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        BzSDK.getInstance().setContext(activity);
        return activity;
    }

    /** What was logged under tag in this test, in order. */
    public static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    /** What the BzSDK stand-in received, in order, e.g. "onResult 1 init success". */
    public static List<String> results() {
        return logs(BzSDK.TAG);
    }

    /** The result codes that the BzSDK stand-in received, in order. */
    public static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (String result : results()) {
            if (result.startsWith("onResult ")) {
                codes.add(Integer.valueOf(result.split(" ")[1]));
            }
        }
        return codes;
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
