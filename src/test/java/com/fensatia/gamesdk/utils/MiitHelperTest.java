/*
 * Checks that MiitHelper reports device ids to an AppIdsUpdater. With ANDROID_ID set it passes
 * three ids, the first being that ANDROID_ID. With ANDROID_ID cleared, or when told the device is
 * unsupported, it calls onFailed. Each callback appends what it gets to heard, which the tests
 * then read.
 */
package com.fensatia.gamesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {
    /**
     * JUnit makes a new instance for each test method, so heard starts empty in every test.
     */
    private final StringBuilder heard = new StringBuilder();
    private final AppIdsUpdater updater = new AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String oaid, String vaid, String aaid) {
            heard.append(oaid).append(' ').append(vaid).append(' ').append(aaid);
        }

        @Override
        public void onFailed() {
            heard.append("failed");
        }
    };

    @Test
    public void getDeviceIdsHandsOnTheDeviceIds() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        new MiitHelper(updater).getDeviceIds(context);
        // The ids are joined with spaces, so exactly three parts come out only if no id contains a
        // space.
        String[] ids = heard.toString().split(" ");
        assertEquals(3, ids.length);
        assertEquals("a1b2c3", ids[0]);
        assertNotEquals(ids[1], ids[2]);
    }

    @Test
    public void unsupportedDeviceFails() {
        Context context = RuntimeEnvironment.getApplication();
        // Storing null clears ANDROID_ID, and the test expects getDeviceIds then to end in
        // onFailed.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        new MiitHelper(updater).getDeviceIds(context);
        assertEquals("failed", heard.toString());

        // The device-id SDK may also answer through the callback with no supplier.
        heard.setLength(0);
        // OnSupport(false, null) alone must also lead to onFailed.
        new MiitHelper(updater).OnSupport(false, null);
        assertEquals("failed", heard.toString());
    }
}
