/*
 * Runs the plug-in once from start to finish under Robolectric and prints what happens; nothing is
 * asserted, so it passes unless a call throws. It builds an Activity, writes gameId and gameKey
 * into its package meta-data and gives it to BzSDK. It then drives login, a role submit, a
 * payment, real-name registration and logout, and prints every line logged under BzSDK.TAG.
 */
package com.fensatia.gamesdk.jc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the framework's part: the game's Activity with gameId and gameKey in its meta-data, the
 * plug-in created and called, and what the framework receives printed. Run: mvn -B test -Dtest=JianChengExample
 */
@RunWith(RobolectricTestRunner.class)
public class JianChengExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putInt("gameId", 1234);
        metaData.putString("gameKey", "example-key");
        // The meta-data goes into Robolectric's package info before any plug-in object exists, so
        // any code that reads the application's meta-data, as BzUtils does, sees these keys from
        // the start.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        BzSDK.getInstance().setContext(activity);

        // Building JianChengUser with the Activity is the step the tests show initialising the
        // channel SDK, reported as code 1. A login without that step only shows the toast
        // 请先初始化SDK, so this line must come first.
        JianChengUser user = new JianChengUser(activity);
        JianChengPay pay = new JianChengPay();
        user.login();
        BzUserExtraData role = new BzUserExtraData();
        role.setDataType("create");
        role.setRoleID("r1");
        role.setRoleName("hero");
        role.setRoleLevel("1");
        role.setServerID(7);
        user.submitExtraData(role);
        BzPayParams params = new BzPayParams();
        params.setOrderID("order-1");
        params.setProductId("gem60");
        params.setRoleLevel(1);
        pay.pay(params);
        user.realNameRegister();
        user.logout();

        // ShadowLog keeps each Log call made during the run; filtering by BzSDK.TAG leaves only
        // what the framework side received.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BzSDK.TAG)) {
            System.out.println("BzSDK " + item.msg);
        }
    }
}
