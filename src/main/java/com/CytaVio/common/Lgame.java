/*
 * Static entry point for a game: each method logs the call, checks its preconditions (a non-null
 * Activity, an initialised SDK or a logged-in user) and forwards to the LSDK singleton, and some
 * methods also or instead forward to FuseSDK when AppConfig.isFusion is set. init must come first,
 * because it stores the InitListener that login reuses to retry initialisation while
 * AppConfig.isInit is still false. Calls that open UI are posted through runOnUiThread. A missing
 * Activity is reported by toastOrThrowException, which shows a toast when LSDK holds an Activity
 * and throws otherwise.
 */
package com.CytaVio.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.CytaVio.config.AppConfig;
import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.LSDK;
import com.CytaVio.user.UserManager;
import com.CytaVio.utils.LLog;
import com.CytaVio.utils.SDKParams;
import com.CytaVio.utils.ToastUtil;

/**
 * 渠道接口类。
 */
public class Lgame {

    /**
     * Set by each init() call made with an Activity, whatever its outcome. login() reuses it to
     * retry init.
     */
    private static InitListener initListener;
    /**
     * 初始化SDK
     */
    public static void init(final Activity activity, String appId, String appKey, InitListener listener){
        LLog.d("【cp call init interface, appId:" + appId + " appkey:" + appKey + "】");

        // instanceof is false for null, so a null activity only logs an error and skips
        // everything, including storing the listener.
        if (activity instanceof Activity) {
            LSDK.getInstance().startWelcome(activity);

            // Configured values replace the caller's appId and appKey only when both are
            // non-empty. For example, if LSDK_APPID is set but LSDK_APPKEY is empty, the caller's
            // pair is used unchanged.
            SDKParams sdkParams = AppConfig.getSDKParams();
            String mAppId = sdkParams.getString("LSDK_APPID");
            String mAppKey = sdkParams.getString("LSDK_APPKEY");
            if(!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mAppKey)){
                appId = mAppId;
                appKey = mAppKey;
            }
            // The welcome screen is started before LSDK init, and FuseSDK is initialised after it.
            LSDK.getInstance().initInterface(activity, appId, appKey, listener);
            FuseSDK.getInstance().initAtMainActivity(activity);
            // 记录当前的接口回调
            Lgame.initListener = listener;
        } else {
            Log.e("Lgame --> init() 失败", " 请在 Activity 中调用 初始化init()方法 ");
        }
    }


    /**
     * 登录接口
     * @param activity 登录的 Activity
     * @param loginListener 登录回调
     */
    public static void login(final Activity activity, final LoginListener loginListener){
        LLog.d("【cp call login interface】");
        // While not initialised, this call never reaches LSDK.login. It only re-runs init through
        // the two-argument initInterface with the stored listener, so login has to be called again
        // after init succeeds. If init never stored a listener, the user just sees a toast.
        if(!AppConfig.isInit){
            if (initListener != null) {
                LSDK.getInstance().initInterface(activity, Lgame.initListener);
            } else {
                ToastUtil.toastMsg(activity, "请先初始化SDK");
            }
        } else {
            // A null activity goes to toastOrThrowException, which throws when LSDK has no
            // Activity of its own.
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LSDK.getInstance().login(activity, loginListener);
                    }
                });
            } else {
                toastOrThrowException("Lgame --> login 登录账号接口必须传入 Activity");
            }
        }
    }

    /**
     * 退出账号
     *
     * @param activity activity
     */
    public static void logout(final Activity activity) {
        LLog.d("【cp call logout interface】");

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In fusion mode the logout goes through FuseSDK's static logout; otherwise a
                    // logout message is sent through LSDK.
                    if (AppConfig.isFusion) {
                        FuseSDK.logout(activity);
                    } else {
                        LSDK.getInstance().send(6, "logout");
                    }
                }
            });
        } else {
            toastOrThrowException("Lgame --> logout切换账号接口必须传入 Activity");
        }
    }


    /**
     * 调起支付接口
     * @param activity activity
     * @param paymentInfo 支付信息
     */
    public static void payment(final Activity activity, final PaymentInfo paymentInfo){
        // paymentInfo.toString() runs before any check, so paymentInfo must be non-null or this
        // line throws NullPointerException.
        LLog.d("【cp call payment interface, paymentInfo:" + paymentInfo.toString() + "】");

        // Payment needs a logged-in user; otherwise the user gets a toast and nothing is
        // forwarded.
        if (UserManager.getInstance().isLogin()) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LSDK.getInstance().payment(activity, paymentInfo);
                    }
                });
            } else {
                toastOrThrowException("Lgame --> payment支付接口必须传入 Activity");
            }
        } else {
            ToastUtil.toastMsg(activity, "请先登录");
        }
    }

    /**
     * 退出游戏
     *
     * @param activity activity
     * @param exitListener 退出监听
     */
    public static void exit(final Activity activity, final ExitListener exitListener){
        LLog.d("【cp call exit interface】");
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // FuseSDK handles exit only when both isFusion and FUSION_EXIT are true. A
                    // fusion build with FUSION_EXIT false still uses LSDK's exit.
                    if (AppConfig.isFusion && AppConfig.FUSION_EXIT) {
                        FuseSDK.getInstance().exit(activity, exitListener);
                    } else {
                        LSDK.getInstance().exit(activity, exitListener);
                    }
                }
            });
        } else {
            toastOrThrowException("Lgame --> exit退出接口必须传入 Activity");
        }
    }

    /**
     * 设置登录和切换账户的回调
     * @param userListenerInfo 回调信息
     */
    public static void setUserListener(UserApiListenerInfo userListenerInfo){
        // A null listener is reported through toastOrThrowException, and LSDK is not called.
        if (userListenerInfo != null) {
            LSDK.getInstance().setUserListener(userListenerInfo);
        } else {
            toastOrThrowException("Lgame --> setUserListener退出回调接口必须传入 Activity");
        }
    }

    /**
     * FuseSDK receives onCreate before LSDK. None of the lifecycle forwards check for a null
     * Activity.
     */
    public static void onCreate(final Activity activity) {
        LLog.d("【cp call onCreate interface】");
        FuseSDK.onCreate(activity);
        LSDK.getInstance().onCreate(activity);
    }

    public static void onStart(final Activity activity) {
        LLog.d("【cp call onStart interface】");
        LSDK.getInstance().onStart(activity);
    }

    public static void onStop(final Activity activity) {
        LLog.d("【cp call onStop interface】");
        LSDK.getInstance().onStop(activity);
    }

    public static void onDestroy(final Activity activity) {
        LLog.d("【cp call onDestroy interface】");
        // Same order as onCreate: FuseSDK first, then LSDK.
        FuseSDK.onDestroy(activity);
        LSDK.getInstance().onDestroy(activity);
    }

    public static void onResume(final Activity activity) {
        LLog.d("【cp call onResume interface】");
        LSDK.getInstance().onResume(activity);
    }

    public static void onPause(final Activity activity) {
        LLog.d("【cp call onPause interface】");
        LSDK.getInstance().onPause(activity);
    }

    public static void onRestart(final Activity activity) {
        LLog.d("【cp call onRestart interface】");
        LSDK.getInstance().onRestart(activity);
    }

    public static void onNewIntent(final Intent intent) {
        LLog.d("【cp call onNewIntent interface】");
        LSDK.getInstance().onNewIntent(intent);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        LLog.d("【cp call onWindowFocusChanged interface】");
        LSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    public static void setExtraData(final Activity activity, final ExtraDataInfo info) {
        // info.toString() runs first, so a null info throws here, before the login check.
        LLog.d("【cp call setExtraData interface, extraDataInfo:" + info.toString() + "】");
        // When no user is logged in, the extra data is dropped without any toast, unlike payment.
        if (UserManager.getInstance().isLogin()) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // LSDK always receives the data; FuseSDK also receives it when isFusion is
                        // set.
                        LSDK.getInstance().setExtData(activity, info);
                        if (AppConfig.isFusion){
                            FuseSDK.getInstance().setExtraData(activity, info);
                        }
                    }
                });
            } else {
                toastOrThrowException("Lgame --> setExtraData退出接口必须传入 Activity");
            }
        }
    }


    public static void roleOut(){
        // Does nothing when no user is logged in.
        if (UserManager.getInstance().isLogin()) {
          LSDK.getInstance().roleOut();
        }
    }


    public static void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        LLog.d("【cp call onActivityResult interface】");
        LSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }


    public static void setWelcome(boolean isClose) {
        LLog.d("【cp call setWelcome interface】");
        LSDK.getInstance().setWelcome(isClose);
    }


    public static String getAgent(final Activity activity) {
        LLog.d("【cp call getAgent interface】");

        if (activity != null) {
          return LSDK.getInstance().getAgent(activity);
        } else {
            // When the toast path is taken, the caller gets the empty string back instead of an
            // agent.
            return toastOrThrowException("Lgame --> getAgent获取应用渠道号必须传入 Activity");
        }
    }

    public static String getFuseAgent(final Activity activity, String key) {
        // Starts empty, so an empty key or a null activity both return "".
        String agent = "";
        LLog.d("【cp call getFuseAgent interface】");
        if (activity != null) {
            if (TextUtils.isEmpty(key)){
                ToastUtil.toastMsg(activity, "请传入要获取的参数名");
            } else {
                agent = LSDK.getInstance().getFuseAgent(activity, key);
            }
        } else {
            agent = toastOrThrowException("Lgame --> getFuseAgent获取应用融合渠道号必须传入 Activity");
        }
        return agent;
    }


    public static String getVersion() {
        return LSDK.getInstance().getVersion();
    }


    public static boolean getLoginState() {
        return LSDK.getInstance().getLoginState();
    }


    /**
     * Throws a RuntimeException only when LSDK has no current Activity (mActivity is null);
     * otherwise it toasts on that Activity. A null or empty message does nothing. It returns "" so
     * String getters can return its result directly.
     */
    private static String toastOrThrowException(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (LSDK.getInstance().mActivity == null) {
                throw new RuntimeException(s);
            } else {
                ToastUtil.toastMsg(LSDK.getInstance().mActivity, s);
            }
        }
        return "";
    }


    public static void closeChangeAccount(boolean close) {
        LSDK.getInstance().closeChangeAccount(close);
    }

    /**
     * 设置支付回调
     * @param iPaymentCallback 回调
     */
    public static void setPaymentCallback(IPaymentCallback iPaymentCallback) {
        // A null callback is ignored and LSDK is not called.
        if (iPaymentCallback != null) {
            LSDK.getInstance().setIPaymentCallback(iPaymentCallback);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
        // With a null activity nothing happens, not even the log line.
        if (activity != null) {
            LLog.d("【cp call onRequestPermissionsResult interface】");
            LSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }

    }

    /**
     * 分享
     * @param activity
     * @param title
     * @param desc
     * @param type
     *
     * @deprecated 使用{@link #share(Activity, IShareCallback)}代替
     */
    @Deprecated
    public static void shareByType(Activity activity, String title, String desc, int type){
    }


    /**
     * 调取分享接口
     * @param activity activity
     * @param iShareCallback 回调
     */
    public static void share(Activity activity, IShareCallback iShareCallback) {
        // Unlike most methods here, share throws at once on a null activity rather than toasting,
        // and it then also requires a logged-in user.
        if (activity == null) {
            throw new RuntimeException("shareToQQ接口传入的Activity不能为空");
        }
        if (UserManager.getInstance().isLogin()) {
            LSDK.getInstance().share(activity, iShareCallback);
        } else {
            ToastUtil.toastMsg(activity, "请先登录");
        }
    }

    /**
     * 跳转微信公众号
     * @param activity activity
     */
    public static void wxPublicAccount(Activity activity){
        // A null activity is ignored silently. A logged-out user gets a toast.
        if (activity != null) {
            if (UserManager.getInstance().isLogin()){
                LSDK.getInstance().wxPublicAccount(activity);
            } else {
                ToastUtil.toastMsg(activity, "请先登录");
            }
        }
    }

    public static void isBindPhone(Activity activity, String scene, IPhoneStateCallback iPhoneStateCallback) {
        LLog.d("【cp call isBindPhone interface】");
        // Only the activity is checked; scene and the callback are passed to LSDK as given, and no
        // login is required.
        if (activity == null) {
            throw new RuntimeException("isBindPhone接口传入的Activity不能为空");
        }
        LSDK.getInstance().isBindPhone(activity, scene, iPhoneStateCallback);
    }

    /**
     * 加群接口；跳转到对应QQ群
     */
    public static void addQGroup(Activity activity, String key){
        LLog.d("【cp call addQGroup interface】");
        if (activity == null) {
            throw new RuntimeException("isBindPhone接口传入的Activity不能为空");
        }
        // An empty or null key only shows a toast; LSDK.addQGroup is reached only with a non-empty
        // key.
        if (TextUtils.isEmpty(key)){
            ToastUtil.toastMsg(activity, "未传入QQ群组Key，请联系技术");
        } else {
            LSDK.getInstance().addQGroup(activity, key);
        }
    }

    /**
     * 检查实名状态
     * @param activity activity
     * @param iRealNameCallback 实名回调
     */
    public static void isReal(Activity activity, IRealNameCallback iRealNameCallback){
        LLog.d("【cp call isReal interface】");
        // Both the activity and the callback must be non-null; otherwise the call is dropped
        // silently.
        if (activity !=null && iRealNameCallback != null){
            LSDK.getInstance().isReal(activity,iRealNameCallback);
        }
    }

    /**
     * 跳转实名界面
     * @param activity activity
     */
    public static void showRealNamePage(Activity activity){
        LLog.d("【cp call showRealNamePage interface】");
        if (activity != null){
            LSDK.getInstance().showRealNamePage(activity);
        }
    }


    /**
     * 获取实名信息
     * @param iRealNameCallback 实名回调
     */
    public static void getRealNameInfo(Activity activity, IRealNameCallback iRealNameCallback){
        LLog.d("【cp call getRealNameInfo interface】");
        // Only the activity is checked here, so a null callback is still passed on, together with
        // a fixed false third argument.
        if (activity != null){
            LSDK.getInstance().getRealNameInfo(activity,iRealNameCallback, false);
        }
    }


}
