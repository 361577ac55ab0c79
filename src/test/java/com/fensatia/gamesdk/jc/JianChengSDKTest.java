/*
 * Drives the plug-in the way the framework does. Host.start clears the shared state and gives
 * BzSDK a fresh Activity with meta-data, then JianChengUser and JianChengPay are called. Results
 * are read back as the ordered integer codes BzSDK received (Host.codes), the onLoginResult JSON
 * line, the payment and role objects LSDK and FuseSDK keep, LLog lines and toasts. Since
 * Host.start clears every singleton and static flag, each test begins uninitialised, and some
 * tests call it again partway through to start over.
 */
package com.fensatia.gamesdk.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Bundle;

import com.CytaVio.common.Lgame;
import com.CytaVio.config.AppConfig;
import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.LSDK;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.LLog;
import com.fensatia.game.sdk.BzActivityCallback;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserExtraData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

/**
 * The plug-in's calls, started as the framework starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class JianChengSDKTest {

    /**
     * Adds string key/value pairs on top of the default keys; an odd count makes the last pairs[i
     * + 1] read past the end and throw. Values are stored as strings, so with("LSDK_FUSION",
     * "true") puts a string flag.
     */
    private static Bundle with(String... pairs) {
        Bundle metaData = Host.keys();
        for (int i = 0; i < pairs.length; i += 2) {
            metaData.putString(pairs[i], pairs[i + 1]);
        }
        return metaData;
    }

    /**
     * Joins all of this test's LLog lines with newlines, so one contains check can find a call
     * anywhere.
     */
    private static String lsdkLog() {
        return String.join("\n", Host.logs(LLog.TAG));
    }

    @Test
    public void initReportsSuccessAndFailsWithoutGameKey() {
        Host.start(Host.keys());
        // Passing the context already given to BzSDK is enough to initialise: exactly one code, 1,
        // is reported and AppConfig.isInit is set.
        new JianChengUser(BzSDK.getInstance().getContext());
        assertEquals(Arrays.asList(1), Host.codes());
        assertTrue(AppConfig.isInit);

        // The second start clears the earlier codes, so a failed init without gameKey leaves the
        // list as just [2].
        Bundle noKey = Host.keys();
        noKey.remove("gameKey");
        new JianChengUser(Host.start(noKey));
        assertEquals(Arrays.asList(2), Host.codes());
    }

    @Test
    public void configuredPairReplacesCallersOnlyWhenBothAreSet() {
        // LSDK_APPID and LSDK_APPKEY together let init succeed even without gameKey. After
        // removing LSDK_APPKEY only one of the pair is left, which is not enough, so init reports
        // 2 again.
        Bundle noKey = Host.keys();
        noKey.remove("gameKey");
        noKey.putString("LSDK_APPID", "9");
        noKey.putString("LSDK_APPKEY", "configured");
        new JianChengUser(Host.start(noKey));
        assertEquals(Arrays.asList(1), Host.codes());

        noKey.remove("LSDK_APPKEY");
        new JianChengUser(Host.start(noKey));
        assertEquals(Arrays.asList(2), Host.codes());
    }

    @Test
    public void loginReportsUserThenRealNameState() throws Exception {
        Activity activity = Host.start(Host.keys());
        new JianChengUser(activity).login();
        List<String> results = Host.results();
        // Index 0 holds the init result, so the login line is the second one received; its JSON
        // follows the fixed prefix.
        assertTrue(results.get(1), results.get(1).startsWith("onLoginResult "));
        JSONObject login = new JSONObject(results.get(1).substring("onLoginResult ".length()));
        assertEquals(UserManager.getInstance().getLoginMessageInfo().getUserCode(), login.getString("UserCode"));
        // LSDK names the guest "guest" plus the user code and uses a random UUID as the token,
        // hence the prefix check and the non-empty token check.
        assertEquals("guest" + login.getString("UserCode"), login.getString("userName"));
        assertFalse(login.getString("LoginToken").isEmpty());
        // 1 comes from init, 4 from login and 28 from the real-name state that login also reports.
        assertEquals(Arrays.asList(1, 4, 28), Host.codes());
    }

    @Test
    public void loginBeforeInitRerunsInitWithSavedListenerOrToasts() {
        Activity activity = Host.start(Host.keys());
        new JianChengUser(activity);
        // With isInit cleared after a good init, login is expected to rerun init with the listener
        // saved earlier. That reports 1 again and does not sign the user in.
        AppConfig.isInit = false;
        JianChengSDK.getInstance().login();
        assertEquals(Arrays.asList(1, 1), Host.codes());
        assertFalse(UserManager.getInstance().isLogin());

        // Now initialised, this login goes ahead and adds 4 and 28.
        new JianChengUser().login();
        assertEquals(Arrays.asList(1, 1, 4, 28), Host.codes());

        // After a fresh start, with no JianChengUser built on an Activity, there is no saved init
        // to rerun: login only shows a toast and BzSDK receives nothing.
        Host.start(Host.keys());
        new JianChengUser().login();
        assertEquals("请先初始化SDK", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.codes().isEmpty());
    }

    @Test
    public void logoutReportsThenLogsInAgain() {
        JianChengUser user = new JianChengUser(Host.start(Host.keys()));
        user.login();
        user.logout();
        // Logout reports 8, then the plug-in logs in again (adding 4 and 28), so a user is signed
        // in at the end. Outside fusion mode, FuseSDK.logout is never called.
        assertEquals(Arrays.asList(1, 4, 28, 8, 4, 28), Host.codes());
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(lsdkLog().contains("FuseSDK logout"));
    }

    @Test
    public void logoutInFusionModeGoesThroughFuseSDK() {
        // The string flag turns AppConfig.isFusion on. Logout then goes through FuseSDK, whose
        // logout sends LSDK code 6; that clears the user and fires the logout listener. BzSDK
        // still sees the same codes as without fusion.
        JianChengUser user = new JianChengUser(Host.start(with("LSDK_FUSION", "true")));
        assertTrue(AppConfig.isFusion);
        user.login();
        user.logout();
        assertEquals(Arrays.asList(1, 4, 28, 8, 4, 28), Host.codes());
        assertTrue(lsdkLog().contains("FuseSDK logout"));
    }

    /**
     * The role level is an int here; the PaymentInfo that is sent carries it as the string "30".
     */
    private static BzPayParams order() {
        BzPayParams params = new BzPayParams();
        params.setOrderID("order-1");
        params.setProductId("gem60");
        params.setRoleLevel(30);
        return params;
    }

    @Test
    public void payHandsOrderOnAndReportsOnlyWhenPaid() {
        JianChengUser user = new JianChengUser(Host.start(Host.keys()));
        // Before login, pay is stopped with a toast and LSDK's payment is never called, so
        // paymentInfo stays null.
        new JianChengPay().pay(order());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(LSDK.getInstance().paymentInfo);

        user.login();
        new JianChengPay().pay(order());
        String sent = LSDK.getInstance().paymentInfo.toString();
        String userCode = UserManager.getInstance().getLoginMessageInfo().getUserCode();
        // These fields are filled by the plug-in itself rather than taken from the order: balance
        // and currency 0, partyName 无, and the signed-in user's code.
        for (String value : new String[]{"billNo=order-1", "productId=gem60", "level=30", "balance=0",
                "currency=0", "partyName=无", "userCode=" + userCode}) {
            assertTrue(sent, sent.contains(value));
        }
        // While paid is false, LSDK never calls the payment callback, so no 10 is reported.
        assertFalse(Host.codes().contains(10));

        // With paid set, LSDK passes the bill number to the payment callback, and 10 becomes the
        // last code BzSDK received.
        LSDK.getInstance().paid = true;
        new JianChengPay().pay(order());
        assertEquals(10, (int) Host.codes().get(Host.codes().size() - 1));
    }

    /**
     * Role data with a fixed role ID and server 7; only the data type changes between calls.
     */
    private static BzUserExtraData role(String dataType) {
        BzUserExtraData data = new BzUserExtraData();
        data.setDataType(dataType);
        data.setRoleID("r1");
        data.setServerID(7);
        return data;
    }

    @Test
    public void submitExtraDataSetsSceneForEachType() {
        JianChengUser user = new JianChengUser(Host.start(Host.keys()));
        user.submitExtraData(role("create"));
        // Before login, nothing is passed on to LSDK.
        assertNull(LSDK.getInstance().extraDataInfo);

        user.login();
        // Each framework data type paired with the scene_Id it should become. An unknown type
        // leaves scene_Id unset, which prints as "null".
        String[][] scenes = {{"create", "createRole"}, {"lvup", "levelUp"}, {"login", "enterServer"}, {"other", "null"}};
        for (String[] scene : scenes) {
            user.submitExtraData(role(scene[0]));
            String sent = LSDK.getInstance().extraDataInfo.toString();
            assertTrue(sent, sent.contains("scene_Id=" + scene[1]));
            assertTrue(sent, sent.contains("serverId=7"));
        }
        // Outside fusion mode, FuseSDK never receives role data.
        assertNull(FuseSDK.getInstance().extraDataInfo);
    }

    @Test
    public void submitExtraDataInFusionModeAlsoReachesFuseSDK() {
        JianChengUser user = new JianChengUser(Host.start(with("LSDK_FUSION", "true")));
        user.login();
        user.submitExtraData(role("login"));
        // In fusion mode, the role data reaches FuseSDK as well.
        assertTrue(FuseSDK.getInstance().extraDataInfo.toString().contains("scene_Id=enterServer"));
    }

    @Test
    public void realNameRegisterReportsStateOfSignedInUser() {
        Activity activity = Host.start(Host.keys());
        JianChengUser user = new JianChengUser(activity);
        user.login();
        user.realNameRegister();
        Lgame.showRealNamePage(activity);
        user.realNameRegister();
        // Login adds 28, and the register call before showRealNamePage repeats 28; once
        // showRealNamePage has marked the user, the next register reports 27.
        assertEquals(Arrays.asList(1, 4, 28, 28, 27), Host.codes());
    }

    @Test
    public void exitReportsFinishesAndEndsProcess() {
        Activity activity = Host.start(Host.keys());
        JianChengUser user = new JianChengUser(activity);
        SecurityManager before = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException, so the test can see the exit
        // status without ending the JVM; finally restores the previous manager. On Java 18 and
        // later, setSecurityManager throws unless the JVM runs with java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            user.exit();
            fail("exit did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Exit is expected to report 36 after init's 1, finish the Activity and call System.exit
        // with status 0.
        assertEquals(Arrays.asList(1, 36), Host.codes());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleEventsReachLgameAndChannelSdk() {
        new JianChengUser(Host.start(Host.keys()));
        // This is the callback the plug-in gave BzSDK when it was constructed. Null Bundle and
        // Intent arguments are fine because LSDK only logs what it receives.
        BzActivityCallback callback = BzSDK.getInstance().getActivityCallback();
        callback.onCreate(null);
        callback.onStart();
        callback.onRestart();
        callback.onResume();
        callback.onPause();
        callback.onStop();
        callback.onNewIntent(null);
        callback.onWindowFocusChanged(true);
        callback.onActivityResult(1, 2, null);
        callback.onRequestPermissionsResult(3, new String[0], new int[0]);
        callback.onDestroy();
        String log = lsdkLog();
        for (String call : new String[]{"onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onNewIntent", "onWindowFocusChanged", "onActivityResult", "onRequestPermissionsResult", "onDestroy"}) {
            assertTrue(call, log.contains("LSDK " + call));
        }
        // onResume also logs "cp call onResume", and onCreate and onDestroy also reach FuseSDK.
        assertTrue(log.contains("cp call onResume"));
        assertTrue(log.contains("FuseSDK onCreate"));
        assertTrue(log.contains("FuseSDK onDestroy"));
    }

    @Test
    public void supportsOnlyListedUserMethodsAndEveryPayMethod() {
        // Made without an Activity, since isSupportMethod needs neither an Activity nor init.
        JianChengUser user = new JianChengUser();
        for (String method : new String[]{"login", "submitExtraData", "exit", "logout", "realNameRegister"}) {
            assertTrue(method, user.isSupportMethod(method));
        }
        // The user side accepts only its five listed methods, while the pay side answers true for
        // any name.
        assertFalse(user.isSupportMethod("pay"));
        assertTrue(new JianChengPay().isSupportMethod("anything"));
    }
}
