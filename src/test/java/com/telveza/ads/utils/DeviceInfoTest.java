/*
 * Robolectric tests of DeviceInfo's map: one fully populated case on a landscape screen and one
 * exercising the fallbacks. Each test starts with a cleared cache and advertising identity,
 * because DeviceInfo keeps the map built once when the application starts.
 */
package com.telveza.ads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheMapBuiltAtStart() throws Exception {
        // infoCache is private and static, so reflection nulls it; otherwise the map built at
        // application start would be returned and ignore each test's settings.
        Field cache = DeviceInfo.class.getDeclaredField("infoCache");
        cache.setAccessible(true);
        cache.set(null, null);
        DeviceInfo.adIdentity = null;
        // A fixed ANDROID_ID gives a known odin hash and a known fallback device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
    }

    private void setOperator(String operator) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator(operator);
    }

    /** The map of a landscape device with an operator and an advertising id. */
    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void getDeviceInfo() {
        // The first three digits become mcc and the rest mnc: 310260 gives 310 and 260.
        setOperator("310260");
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "ad-1");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);

        Map<String, String> info = DeviceInfo.getDeviceInfo(app);

        assertEquals("310", info.get("mcc"));
        assertEquals("260", info.get("mnc"));
        // SHA-1 of abc123 in lower-case hex, as OdinIdentifier computes it.
        assertEquals("6367c48dd193d56ea7b0baad25b19455e529f5ee", info.get("odin"));
        assertEquals("ad-1", info.get("device_id"));
        assertEquals("true", info.get("dnt"));
        assertEquals("1.9", info.get("app_version"));
        // The qualifier makes the screen 470 dp wide and 320 dp high, yet screen_width is 320 and
        // screen_height 470, while app_width is 470.
        assertEquals("320", info.get("screen_width"));
        assertEquals("470", info.get("screen_height"));
        assertEquals("470", info.get("app_width"));
        assertEquals("mobile", info.get("connectionType"));
        // A second call returns the same cached map instance.
        assertSame(info, DeviceInfo.getDeviceInfo(app));
    }

    /** Without an advertising id the device id is ANDROID_ID and "dnt" is absent; a short operator gives no mcc or mnc. */
    @Test
    public void fallbacks() {
        // A two-digit operator is too short to split, so both codes come back empty.
        setOperator("31");

        Map<String, String> info = DeviceInfo.getDeviceInfo(app);

        assertEquals("abc123", info.get("device_id"));
        assertFalse(info.containsKey("dnt"));
        assertEquals("", info.get("mcc"));
        assertEquals("", info.get("mnc"));
    }
}
