/*
 * LSDK calls onLogout when it is sent code 6; override to react.
 */
package com.CytaVio.common;

/**
 * 登录和切换账户的回调；默认不做任何事
 */
public class UserApiListenerInfo {

    public void onLogout(Object o) {
    }
}
