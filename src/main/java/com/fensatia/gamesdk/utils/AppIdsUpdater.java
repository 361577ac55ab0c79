/*
 * MiitHelper reports device ids here, or calls onFailed when they are unavailable.
 */
package com.fensatia.gamesdk.utils;

/**
 * 获得OAID等参数后的回调接口
 */
public interface AppIdsUpdater {
    void OnIdsAvalid(String oaid, String vaid, String aaid);

    void onFailed();
}
