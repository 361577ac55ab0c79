/*
 * Fetches the device advertising identifiers (OAID, VAID, AAID) through the MdidSdkHelper library
 * and passes them to an AppIdsUpdater. getDeviceIds starts the library and checks its return code:
 * the codes it logs as errors call the listener's onFailed at once, while the code it logs as
 * asynchronous leaves the result to OnSupport. The library calls OnSupport later, possibly on a
 * worker thread, and it either hands the three identifiers to OnIdsAvalid or reports failure when
 * no supplier is given. The listener is set at construction and used by both paths.
 */
package com.fensatia.gamesdk.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private static final String TAG = MiitHelper.class.getSimpleName();

    private AppIdsUpdater _listener;

    /**
     * MiitHelper初始化定义
     *
     * @param listener （获得OAID等参数后的）回调接口
     */
    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    /**
     * Registers this object as the library's listener, which is how the identifiers come back
     * through OnSupport.
     */
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        return 0;
    }

    /**
     * 回调函数定义，当获取到OAID等参数后此函数被调用
     *
     * @param idSupplier 容器接口定义
     */
    @Override
    public void OnSupport(boolean idSupportedStatus, IdSupplier idSupplier) {
        // A null supplier (an unsupported or failed device) reports the failure to the listener.
        if (idSupplier == null) {
            if (_listener != null) {
                _listener.onFailed();
            }
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid, vaid, aaid);
        }
    }

    /**
     * 获取oaid
     *
     * @param cxt 上下文context
     */
    public void getDeviceIds(Context cxt) {
        // A return value that matches none of the listed codes is only logged, so this method
        // itself sends nothing to the listener.
        int nres = CallFromReflect(cxt);
        if (nres == 1008612) {
            Log.e(TAG, "不支持的设备");
            _listener.onFailed();
        } else if (nres == 1008613) {
            Log.e(TAG, "加载配置文件出错");
            _listener.onFailed();
        } else if (nres == 1008611) {
            Log.e(TAG, "不支持的设备厂商");
            _listener.onFailed();
        } else if (nres == 1008614) {
            Log.e(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (nres == 1008615) {
            Log.e(TAG, "反射调用出错");
            _listener.onFailed();
        }
        Log.d(this.getClass().getSimpleName(), "return value: " + nres);
    }
}
