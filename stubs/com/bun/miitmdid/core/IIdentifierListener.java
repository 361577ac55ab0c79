/*
 * Stand-in for the device-id SDK's listener (a device service that can't be had here).
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean idSupported, IdSupplier idSupplier);
}
