/*
 * Stand-in for the channel SDK core (LSDK), a sign-in, billing and social service that can't be had
 * here. Sign-in is this device's guest account; billing answers unpaid unless a test sets paid; the
 * other services and the lifecycle calls are only logged.
 */
package com.CytaVio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.CytaVio.common.ExitListener;
import com.CytaVio.common.ExtraDataInfo;
import com.CytaVio.common.IPaymentCallback;
import com.CytaVio.common.IPhoneStateCallback;
import com.CytaVio.common.IRealNameCallback;
import com.CytaVio.common.IShareCallback;
import com.CytaVio.common.InitListener;
import com.CytaVio.common.LoginListener;
import com.CytaVio.common.LoginMessageInfo;
import com.CytaVio.common.PaymentInfo;
import com.CytaVio.common.UserApiListenerInfo;
import com.CytaVio.config.AppConfig;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.LLog;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class LSDK {
    private static LSDK instance;
    public Activity mActivity;
    /** Off: the billing stand-in answers unpaid. Only a test's own call sets it. */
    public boolean paid = false;
    public PaymentInfo paymentInfo;
    public ExtraDataInfo extraDataInfo;
    private final String guestUserCode = String.valueOf(100000 + new Random().nextInt(900000));
    private String appId;
    private String appKey;
    private boolean welcome;
    private boolean changeAccountClosed;
    private boolean realNamed;
    private UserApiListenerInfo userListener;
    private IPaymentCallback paymentCallback;

    public static LSDK getInstance() {
        if (instance == null) {
            instance = new LSDK();
        }
        return instance;
    }

    private void log(String call, Object... args) {
        LLog.d("LSDK " + call + " " + Arrays.deepToString(args));
    }

    public void startWelcome(Activity activity) {
        mActivity = activity;
        AppConfig.read(activity);
        log("startWelcome", welcome);
    }

    public void setWelcome(boolean isClose) {
        welcome = isClose;
    }

    public void closeChangeAccount(boolean close) {
        changeAccountClosed = close;
    }

    public void initInterface(Activity activity, String appId, String appKey, InitListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        initInterface(activity, listener);
    }

    public void initInterface(Activity activity, InitListener listener) {
        mActivity = activity;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.fail("appId or appKey is empty");
        } else {
            AppConfig.isInit = true;
            listener.initSuccess("init success");
        }
    }

    public void login(Activity activity, LoginListener listener) {
        LoginMessageInfo info = new LoginMessageInfo("guest" + guestUserCode, guestUserCode,
                UUID.randomUUID().toString());
        UserManager.getInstance().setLoginMessageInfo(info);
        listener.loginSuccess(info);
    }

    public void setUserListener(UserApiListenerInfo userListener) {
        this.userListener = userListener;
    }

    public void send(int code, String msg) {
        log("send", code, msg);
        if (code == 6) {
            UserManager.getInstance().setLoginMessageInfo(null);
            if (userListener != null) {
                userListener.onLogout("logout");
            }
        }
    }

    public void setIPaymentCallback(IPaymentCallback callback) {
        paymentCallback = callback;
    }

    public void payment(Activity activity, PaymentInfo info) {
        paymentInfo = info;
        if (paid && paymentCallback != null) {
            paymentCallback.paySuccess(info.getBillNo());
        }
    }

    public void exit(Activity activity, ExitListener listener) {
        listener.ExitSuccess("exit");
    }

    public void setExtData(Activity activity, ExtraDataInfo info) {
        extraDataInfo = info;
    }

    public void roleOut() {
        extraDataInfo = null;
    }

    public void isReal(Activity activity, IRealNameCallback callback) {
        LoginMessageInfo user = UserManager.getInstance().getLoginMessageInfo();
        String userCode = user == null ? null : user.getUserCode();
        if (realNamed) {
            callback.realName(userCode, 1);
        } else {
            callback.notRealName(userCode);
        }
    }

    public void getRealNameInfo(Activity activity, IRealNameCallback callback, boolean showPage) {
        isReal(activity, callback);
    }

    public void showRealNamePage(Activity activity) {
        realNamed = true;
    }

    public String getAgent(Activity activity) {
        return AppConfig.getSDKParams().getString("LSDK_AGENT");
    }

    public String getFuseAgent(Activity activity, String key) {
        return AppConfig.getSDKParams().getString(key);
    }

    public String getVersion() {
        return "stand-in 1.0";
    }

    public boolean getLoginState() {
        return UserManager.getInstance().isLogin();
    }

    public void share(Activity activity, IShareCallback callback) {
        log("share", callback);
    }

    public void wxPublicAccount(Activity activity) {
        log("wxPublicAccount");
    }

    public void addQGroup(Activity activity, String key) {
        log("addQGroup", key);
    }

    public void isBindPhone(Activity activity, String scene, IPhoneStateCallback callback) {
        log("isBindPhone", scene, callback);
    }

    public void onCreate(Activity activity) {
        log("onCreate", activity);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }
}
