/*
 * Stand-in for the channel SDK's configuration values (part of the channel SDK core, which can't be
 * had here): the app's manifest meta-data, each value as text.
 */
package com.CytaVio.utils;

import android.os.Bundle;

public class SDKParams {
    private final Bundle values;

    public SDKParams(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    /**
     * The value as text (meta-data keeps true as a Boolean and 1234 as an Integer), or null.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
