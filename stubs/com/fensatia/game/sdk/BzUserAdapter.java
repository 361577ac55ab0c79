/*
 * Stand-in for the host framework's base class of user plug-ins: each method does nothing until a
 * plug-in overrides it.
 */
package com.fensatia.game.sdk;

public class BzUserAdapter {

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void realNameRegister() {
    }

    public void submitExtraData(BzUserExtraData dataInfo) {
    }
}
