/*
 * Stand-in for the channel SDK's user state (part of the channel SDK core, a sign-in service that
 * can't be had here): holds the signed-in user.
 */
package com.CytaVio.user;

import com.CytaVio.common.LoginMessageInfo;

public class UserManager {
    private static UserManager instance;
    private LoginMessageInfo loginMessageInfo;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isLogin() {
        return loginMessageInfo != null;
    }

    public LoginMessageInfo getLoginMessageInfo() {
        return loginMessageInfo;
    }

    /** Set at login, null at logout. */
    public void setLoginMessageInfo(LoginMessageInfo loginMessageInfo) {
        this.loginMessageInfo = loginMessageInfo;
    }
}
