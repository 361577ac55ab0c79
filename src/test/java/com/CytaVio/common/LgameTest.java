/*
 * Checks Lgame's static entry points once a JianChengUser built with an Activity has initialised
 * the channel SDK. Each test first calls Host.start, which clears the SDK singletons and the
 * static configuration and gives a new Activity its meta-data, so the tests don't depend on their
 * order. Outcomes are seen through lines logged under LLog.TAG, Robolectric's latest toast and
 * thrown exceptions.
 */
package com.CytaVio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Bundle;

import com.CytaVio.utils.LLog;
import com.fensatia.gamesdk.jc.Host;
import com.fensatia.gamesdk.jc.JianChengUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Lgame's own entry points and checks, after the plug-in has initialised the channel SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class LgameTest {

    /**
     * This is a prefix match because LSDK logs "LSDK call [args]". For example, "LSDK share"
     * matches the line "LSDK share [null]".
     */
    private static boolean logged(String start) {
        for (String msg : Host.logs(LLog.TAG)) {
            if (msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void channelInfoComesFromConfiguration() {
        Bundle metaData = Host.keys();
        // LSDK_AGENT is stored as a string and FUSE_CHANNEL as an int, yet getFuseAgent is
        // expected to give "42", so the int comes back as text.
        metaData.putString("LSDK_AGENT", "agent-7");
        metaData.putInt("FUSE_CHANNEL", 42);
        Activity activity = Host.start(metaData);
        new JianChengUser(activity);
        assertEquals("agent-7", Lgame.getAgent(activity));
        assertEquals("42", Lgame.getFuseAgent(activity, "FUSE_CHANNEL"));
        assertNotNull(Lgame.getVersion());
        // LSDK.getLoginState asks UserManager, so the state is false until a login stores the
        // user. The later JianChengUser made without arguments can log in because the first one
        // already initialised the SDK.
        assertFalse(Lgame.getLoginState());
        new JianChengUser().login();
        assertTrue(Lgame.getLoginState());
    }

    @Test
    public void socialCallsReachChannelSdkAfterChecks() {
        Activity activity = Host.start(Host.keys());
        new JianChengUser(activity);
        // Before login, share is stopped with a toast; the missing "LSDK share" line shows that it
        // never reached LSDK.
        Lgame.share(activity, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("LSDK share"));

        new JianChengUser().login();
        Lgame.share(activity, null);
        Lgame.wxPublicAccount(activity);
        Lgame.addQGroup(activity, "group-key");
        Lgame.isBindPhone(activity, "pay", null);
        // The expected texts are prefixes of the logged lines. "isBindPhone [pay" stops before the
        // null callback in "[pay, null]", while "addQGroup [group-key]" is the whole logged
        // argument list.
        for (String call : new String[]{"share", "wxPublicAccount", "addQGroup [group-key]", "isBindPhone [pay"}) {
            assertTrue(call, logged("LSDK " + call));
        }
    }

    @Test
    public void emptyKeysToastAndNullActivityThrows() {
        Activity activity = Host.start(Host.keys());
        new JianChengUser(activity);
        // An empty parameter name gives an empty string and a toast instead of a lookup.
        assertEquals("", Lgame.getFuseAgent(activity, ""));
        assertEquals("请传入要获取的参数名", ShadowToast.getTextOfLatestToast());
        // A null group key is also stopped before LSDK, with a toast and no addQGroup line logged.
        Lgame.addQGroup(activity, null);
        assertEquals("未传入QQ群组Key，请联系技术", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("LSDK addQGroup"));
        // Even after initialisation, share with a null Activity must throw; any RuntimeException
        // subclass passes.
        try {
            Lgame.share(null, null);
            fail("share without an Activity went on");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void missingActivityThrowsUntilChannelSdkHasOneThenToasts() {
        Activity activity = Host.start(Host.keys());
        try {
            // Before any JianChengUser exists, a null Activity makes logout throw, with a message
            // naming the interface.
            Lgame.logout(null);
            fail("logout without an Activity went on");
        } catch (RuntimeException e) {
            assertEquals("Lgame --> logout切换账号接口必须传入 Activity", e.getMessage());
        }
        new JianChengUser(activity);
        // Once the channel SDK holds an Activity, a null Activity gives an empty agent and a toast
        // instead of an exception.
        assertEquals("", Lgame.getAgent(null));
        assertEquals("Lgame --> getAgent获取应用渠道号必须传入 Activity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isRealAnswersForSignedInUser() {
        // A one-element array lets the anonymous callback store a result for the test to read. The
        // asserts right after each call expect the callback to have run inside isReal.
        final String[] answer = new String[1];
        IRealNameCallback callback = new IRealNameCallback() {
            @Override
            public void notRealName(String userCode) {
                answer[0] = "not " + userCode;
            }

            @Override
            public void realName(String userCode, int isAdult) {
                answer[0] = "real " + userCode + " " + isAdult;
            }
        };
        Activity activity = Host.start(Host.keys());
        new JianChengUser(activity).login();
        // LSDK picks a random user code from 100000 to 999999 for each new instance, so the
        // expected answers are built from the code actually signed in.
        String userCode = com.CytaVio.user.UserManager.getInstance().getLoginMessageInfo().getUserCode();
        Lgame.isReal(activity, callback);
        assertEquals("not " + userCode, answer[0]);
        // showRealNamePage marks the user as real-named in LSDK, so the second query calls
        // realName with isAdult 1.
        Lgame.showRealNamePage(activity);
        Lgame.isReal(activity, callback);
        assertEquals("real " + userCode + " 1", answer[0]);
    }

    @Test
    public void exitGoesThroughFuseSDKOnlyWithFusionExitOn() {
        final StringBuilder exits = new StringBuilder();
        ExitListener listener = new ExitListener() {
            @Override
            public void ExitSuccess(String s) {
                exits.append(s);
            }

            @Override
            public void fail(String s) {
            }
        };
        Bundle metaData = Host.keys();
        // LSDK_FUSION alone doesn't send exit through FuseSDK; only setting FUSION_EXIT on
        // AppConfig does.
        metaData.putBoolean("LSDK_FUSION", true);
        Activity activity = Host.start(metaData);
        new JianChengUser(activity);
        Lgame.exit(activity, listener);
        assertFalse(logged("FuseSDK exit"));
        com.CytaVio.config.AppConfig.FUSION_EXIT = true;
        Lgame.exit(activity, listener);
        assertTrue(logged("FuseSDK exit"));
        // Both exits reach the listener, the first through LSDK and the second through FuseSDK,
        // and each passes "exit", which gives "exitexit".
        assertEquals("exitexit", exits.toString());
    }
}
