/*
 * User plugin that forwards login, logout, exit, real-name and role-data calls to the shared
 * JianChengSDK singleton. Only the constructor that takes an Activity initialises the platform, so
 * an instance made with the no-argument constructor depends on initSDK having run elsewhere.
 */
package com.fensatia.gamesdk.jc;

import android.app.Activity;
import android.util.Log;

import com.fensatia.game.sdk.BzUserAdapter;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.utils.Arrays;

public class JianChengUser extends BzUserAdapter {

    /**
     * isSupportMethod checks names against this list of five, so any other name is reported as
     * unsupported.
     */
    private String[] supportedMethods = {"login","submitExtraData","exit","logout","realNameRegister"};

    public JianChengUser(){

    }

    public JianChengUser(Activity activity){
        Log.i("JianChengUser","initSDK");
        JianChengSDK.getInstance().initSDK(activity);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods,methodName);
    }

    @Override
    public void exit() {
        JianChengSDK.getInstance().exit();
    }

    @Override
    public void login() {
        JianChengSDK.getInstance().login();
    }

    @Override
    public void logout() {
        JianChengSDK.getInstance().logout();
    }

    @Override
    public void realNameRegister() {
        JianChengSDK.getInstance().realNameRegister();
    }

    @Override
    public void submitExtraData(BzUserExtraData dataInfo) {
        JianChengSDK.getInstance().submitExtraData(dataInfo);
    }
}
