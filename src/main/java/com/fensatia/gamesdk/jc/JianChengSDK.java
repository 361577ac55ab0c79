/*
 * Adapts a third-party game platform, reached through the static Lgame API, to the Bz SDK, turning
 * each platform callback into a numeric BzSDK.onResult report with a short message. initSDK must
 * run first: it loads gameId and gameKey through the BzUtils metadata helpers, initialises the
 * platform, registers the payment and logout listeners and routes the host activity's lifecycle
 * events to Lgame. A successful login stores the user code in the shared singleton, and pay and
 * submitExtraData later attach that code to their requests. Every platform call uses the activity
 * held by BzSDK as its context.
 */
package com.fensatia.gamesdk.jc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.CytaVio.common.ExitListener;
import com.CytaVio.common.ExtraDataInfo;
import com.CytaVio.common.IPaymentCallback;
import com.CytaVio.common.IRealNameCallback;
import com.CytaVio.common.InitListener;
import com.CytaVio.common.Lgame;
import com.CytaVio.common.LoginListener;
import com.CytaVio.common.LoginMessageInfo;
import com.CytaVio.common.PaymentInfo;
import com.CytaVio.common.UserApiListenerInfo;
import com.fensatia.game.sdk.BzActivityCallback;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.gamesdk.utils.BzUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JianChengSDK{
    /**
     * Created by getInstance and shared by JianChengPay and JianChengUser, so the userCode stored
     * by a login is seen by later pay and role-data calls.
     */
    private static JianChengSDK instance = null;
    private int gameId;
    private String gameKey;
    /**
     * Set only by a successful login, including the automatic re-login after a logout; it stays
     * null until then, and pay and submitExtraData send whatever it holds.
     */
    private String userCode;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static JianChengSDK getInstance(){
        if(instance == null){
            instance = new JianChengSDK();
        }
        return instance;
    }

    /**
     * Must run before Lgame.init, which receives both values; gameId is passed on as a decimal
     * string, e.g. 12 becomes "12".
     */
    private void getParams(Activity activity){
        gameId = BzUtils.getIntFromMetaData(activity,"gameId");
        gameKey = BzUtils.getStringFromMetaData(activity,"gameKey");
        Log.i("gameId",gameId+"");
    }

    /**
     * Builds the JSON handed to BzSDK.onLoginResult, using the keys userName, UserCode and
     * LoginToken; a JSONException is only printed, so the returned string may lack some keys.
     */
    private String encodeLoginResult(String username,String UserCode,String LoginToken){
        JSONObject loginUserInfoJson = new JSONObject();
        try {
            loginUserInfoJson.put("userName",username);
            loginUserInfoJson.put("UserCode",UserCode);
            loginUserInfoJson.put("LoginToken",LoginToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginUserInfoJson.toString();
    }

    public void exit(){
        // The exit callback acts only when the platform reports the string "exit"; any other
        // value, and the fail callback, do nothing, so the game keeps running.
        Lgame.exit(BzSDK.getInstance().getContext(), new ExitListener() {
            @Override
            public void ExitSuccess(String s) {
                if ("exit".equals(s)){
                    // The host is notified with code 36 before the activity is finished and the
                    // process ended, because no callback can run after that.
                    BzSDK.getInstance().onResult(36,"exit success");
                    Log.i("JianChengSDK exit","exit success");
                    BzSDK.getInstance().getContext().finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }

            @Override
            public void fail(String s) {

            }
        });
    }

    public void initSDK(Activity activity){
        Log.i("JianChengSDK：","开始初始化");
        getParams(activity);
        Lgame.setWelcome(false);
        Lgame.closeChangeAccount(false);
        // Initialisation reports code 1 on success and 2 on failure, passing the platform's
        // message through unchanged.
        Lgame.init(BzSDK.getInstance().getContext(), gameId+"", gameKey, new InitListener() {
            @Override
            public void fail(String s) {
                Log.i("JianChengSDK init：","JianChengSDK 初始化失败");
                BzSDK.getInstance().onResult(2,s);
            }

            @Override
            public void initSuccess(String s) {
                Log.i("JianChengSDK init：","JianChengSDK 初始化成功");
                BzSDK.getInstance().onResult(1,s);

            }
        });
        //设置支付结果回调
        Lgame.setPaymentCallback(new IPaymentCallback() {
            // This listener reports only success, as code 10; pay itself returns before any result
            // arrives.
            @Override
            public void paySuccess(String s) {
                BzSDK.getInstance().onResult(10,"pay success");
                Log.i("DianHunSDK pay","pay success:"+s);
            }
        });
        // After a platform-side logout the user is sent straight back to login, and the nested
        // listener repeats login()'s handling so the new user code replaces the old one.
        Lgame.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object o) {
                super.onLogout(o);
                // Only the string "logout" triggers the report with code 8 and the re-login; a
                // null value is ignored.
                if ("logout".equals((String)o)){
                    BzSDK.getInstance().onResult(8,"logout success");
                    Log.i("DianHunSDK onLogout","onLogout success");
                    //注销后登录
                    Lgame.login(BzSDK.getInstance().getContext(), new LoginListener() {
                        @Override
                        public void fail(String s) {
                            BzSDK.getInstance().onResult(5,"login fall");
                            Log.i("DianHunSDK login","login fall");
                        }
                        @Override
                        public void loginSuccess(Object o) {
                            if(o != null){
                                LoginMessageInfo loginMessage = (LoginMessageInfo) o;
                                String userName = loginMessage.getUserName();
                                userCode = loginMessage.getUserCode();
                                String token = loginMessage.getLoginToken();
                                String loginResult = encodeLoginResult(userName,userCode,token);
                                BzSDK.getInstance().onLoginResult(loginResult);
                                BzSDK.getInstance().onResult(4,"login success");
                                Log.i("DianHunSDK login","login success:userName-"+userName+" userCode-"+userCode);
                                //登录成功后实名制操作
                                realNameRegister();
                            }
                        }
                    });
                }
            }
        });
        //设置activity的生命周期回调
        BzSDK.getInstance().setActivityCallback(new BzActivityCallback() {
            // Each host lifecycle event is forwarded to the matching Lgame method with the BzSDK
            // activity as context; onBackPressed, onConfigurationChanged and onSaveInstanceState
            // are left empty, so those events never reach the platform.
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Lgame.onActivityResult(BzSDK.getInstance().getContext(),requestCode,resultCode,data);
            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                Lgame.onCreate(BzSDK.getInstance().getContext());
            }

            @Override
            public void onDestroy() {
                Lgame.onDestroy(BzSDK.getInstance().getContext());
            }

            @Override
            public void onNewIntent(Intent intent) {
                Lgame.onNewIntent(intent);
            }

            @Override
            public void onPause() {
                Lgame.onPause(BzSDK.getInstance().getContext());
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
                Lgame.onRequestPermissionsResult(BzSDK.getInstance().getContext(),requestCode,permissions,grantResults);
            }

            @Override
            public void onRestart() {
                Lgame.onRestart(BzSDK.getInstance().getContext());
            }

            @Override
            public void onResume() {
                Lgame.onResume(BzSDK.getInstance().getContext());
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onStart() {
                Lgame.onStart(BzSDK.getInstance().getContext());
            }

            @Override
            public void onStop() {
                Lgame.onStop(BzSDK.getInstance().getContext());
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                Lgame.onWindowFocusChanged(hasFocus);
            }
        });
    }

    /**
     * Reports code 4 plus the JSON from encodeLoginResult on success and code 5 on failure; a null
     * success object sends nothing, so the caller hears no result at all.
     */
    public void login(){
        Lgame.login(BzSDK.getInstance().getContext(), new LoginListener() {
            @Override
            public void fail(String s) {
                BzSDK.getInstance().onResult(5,"login fall");
                Log.i("DianHunSDK login","login fall");
            }

            @Override
            public void loginSuccess(Object o) {
                if(o != null){
                    LoginMessageInfo loginMessage = (LoginMessageInfo) o;
                    String userName = loginMessage.getUserName();
                    // Kept in the singleton for later pay and submitExtraData calls.
                    userCode = loginMessage.getUserCode();
                    String token = loginMessage.getLoginToken();
                    String loginResult = encodeLoginResult(userName,userCode,token);
                    BzSDK.getInstance().onLoginResult(loginResult);
                    BzSDK.getInstance().onResult(4,"login success");
                    Log.i("DianHunSDK login","login success:userName-"+userName+" userCode-"+userCode);
                    //登录成功后实名制操作
                    realNameRegister();
                }

            }
        });
    }

    /**
     * Only asks the platform to log out; the result and the automatic re-login arrive through the
     * user listener registered in initSDK.
     */
    public void logout(){
        Lgame.logout(BzSDK.getInstance().getContext());
    }

    /**
     * Copies the Bz order fields into the platform's payment form and starts payment, with the
     * outcome arriving later through the payment callback. Balance and currency are fixed at "0",
     * the party name is a constant, and the role level is turned into a string, e.g. 35 becomes
     * "35".
     */
    public void pay(BzPayParams params){
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setBillNo(params.getOrderID());
        paymentInfo.setProductId(params.getProductId());
        paymentInfo.setExtraInfo(params.getExtension());
        paymentInfo.setServerName(params.getServerName());
        paymentInfo.setServerId(params.getServerId());
        paymentInfo.setRoleName(params.getRoleName());
        paymentInfo.setRoleId(params.getRoleId());
        paymentInfo.setLevel(params.getRoleLevel()+"");
        paymentInfo.setBalance("0");
        paymentInfo.setCurrency("0");
        paymentInfo.setVip(params.getVip());
        paymentInfo.setPartyName("无");
        // Still null if no login has succeeded yet.
        paymentInfo.setUserCode(userCode);
        Lgame.payment(BzSDK.getInstance().getContext(), paymentInfo);
    }

    /**
     * Runs after every successful login and can also be called on its own; it reports 27 when the
     * account is verified and 28 when it is not, and the isAdult value is only logged.
     */
    public void realNameRegister(){
        Lgame.getRealNameInfo(BzSDK.getInstance().getContext(), new IRealNameCallback() {
            @Override
            public void notRealName(String userCode) {
                Log.i("实名制", "notRealName: 未实名制 , userCode = "+userCode);
                BzSDK.getInstance().onResult(28,"reg fail");
            }
            @Override
            public void realName(String userCode, int isAdult) {
                Log.i("实名制", "realName: 已实名制 , userCode = "+userCode+",adult = "+isAdult);
                BzSDK.getInstance().onResult(27,"reg success");
            }
        });
    }

    /**
     * Maps the Bz role data to the platform's form; process id, balance and currency are fixed at
     * "0", and the server id is turned into a string.
     */
    public void submitExtraData(BzUserExtraData dataInfo){
        ExtraDataInfo extraDataInfo = new ExtraDataInfo();
        extraDataInfo.setProcessId("0");
        extraDataInfo.setRoleId(dataInfo.getRoleID());
        extraDataInfo.setRoleTime(dataInfo.getRoleCreateTime());
        extraDataInfo.setRoleName(dataInfo.getRoleName());
        extraDataInfo.setLevel(dataInfo.getRoleLevel());
        extraDataInfo.setServerId(dataInfo.getServerID()+"");
        extraDataInfo.setServerName(dataInfo.getServerName());
        extraDataInfo.setBalance("0");
        extraDataInfo.setVip(dataInfo.getVip());
        extraDataInfo.setCurrency("0");
        extraDataInfo.setPower(dataInfo.getPower());
        extraDataInfo.setUserCode(userCode);
        // Only "create", "lvup" and "login" set a scene id (createRole, levelUp, enterServer); any
        // other data type is sent with no scene id.
        if (dataInfo.getDataType().equals("create")){
            extraDataInfo.setScene_Id("createRole");
        }else if (dataInfo.getDataType().equals("lvup")){
            extraDataInfo.setScene_Id("levelUp");
        }else if (dataInfo.getDataType().equals("login")){
            extraDataInfo.setScene_Id("enterServer");
        }
        Lgame.setExtraData(BzSDK.getInstance().getContext(), extraDataInfo);
    }

}
