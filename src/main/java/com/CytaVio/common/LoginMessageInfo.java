/*
 * Record of one signed-in user: name, user code and login token. The constructor sets them once,
 * and afterwards they are only read through the getters. The tests compare its user code with the
 * login results.
 */
package com.CytaVio.common;

/**
 * 登录成功后的用户信息
 */
public class LoginMessageInfo {
    private String userName;
    private String userCode;
    private String loginToken;

    public LoginMessageInfo(String userName, String userCode, String loginToken) {
        this.userName = userName;
        this.userCode = userCode;
        this.loginToken = loginToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getLoginToken() {
        return loginToken;
    }
}
