/*
 * Stand-in for the device-id SDK's id container (a device service that can't be had here).
 */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
