package com.telveza.ads.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that gather display, network, identifier and SDK fields into one map. Being
 * abstract, the class is never instantiated.
 */
public abstract class DeviceInfo {

    protected static AdvertisingIdentity adIdentity = null;

    private static Map<String, String> infoCache;

    /**
     * The map is built once per process and then returned as is, so later changes in rotation,
     * network or context are not seen. Synchronized so two first calls cannot build it twice.
     * Values may be null.
     */
    public synchronized static Map<String, String> getDeviceInfo(Context context) {
        if (infoCache != null) return infoCache;
        Map<String, String> infoMap = new HashMap<>();

        infoMap.put("platform", "android");
        infoMap.put("package", context.getPackageName());
        // If anything in the display block throws, the screen and app size keys that were not yet
        // set are left out, but the remaining fields are still collected.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            infoMap.put("density", Float.toString(dm.density));

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                Point screenSize = new Point();
                // The real size includes system bars. The shorter side is always reported as
                // width, so a 1920x1080 landscape reading gives width 1080 and height 1920.
                display.getRealSize(screenSize);

                if (screenSize.x < screenSize.y) {
                    infoMap.put("screen_width", Integer.toString(screenSize.x)); // portrait width
                    infoMap.put("screen_height", Integer.toString(screenSize.y)); // portrait height
                } else {
                    infoMap.put("screen_width", Integer.toString(screenSize.y)); // portrait width
                    infoMap.put("screen_height", Integer.toString(screenSize.x)); // portrait height
                }

            } else {

                // Below API 17 these metrics exclude system decorations, so they can be smaller
                // than the physical panel.
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                if (screenWidth < screenHeight) {

                    infoMap.put("screen_width", Integer.toString(screenWidth)); // portrait width
                    infoMap.put("screen_height", Integer.toString(screenHeight)); // portrait height

                } else {

                    infoMap.put("screen_width", Integer.toString(screenHeight)); // portrait width
                    infoMap.put("screen_height", Integer.toString(screenWidth)); // portrait height
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

                Point appSize = new Point();
                // Unlike the screen size, the app size follows the current orientation and is not
                // swapped.
                display.getSize(appSize);

                infoMap.put("app_width", Integer.toString(appSize.x));
                infoMap.put("app_height", Integer.toString(appSize.y));

            } else {
                infoMap.put("app_width", Integer.toString(dm.widthPixels));
                infoMap.put("app_height", Integer.toString(dm.heightPixels));
            }

        } catch (Throwable t) {
        }

        infoMap.put("app_version", getAppVersion(context));
        infoMap.put("carrier", getCarrierName(context));
        infoMap.put("os", getOsVersion());
        infoMap.put("imei", getImei(context));
        infoMap.put("odin", OdinIdentifier.get(context));
        infoMap.put("mac", getMacAddress(context));
        infoMap.put("sdkname", getSdkName());
        infoMap.put("sdkversion", getSdkVersion());
        infoMap.put("connectionType", NetworkUtils.getConnectionType(context));
        infoMap.put("mnc", getMnc(context));
        infoMap.put("mcc", getMcc(context));
        infoMap.put("device_manufacturer", getManufacturer());
        infoMap.put("device_model", getDeviceModel());

        // The advertising identity is loaded once and kept in the static field. When it is null,
        // the "dnt" key is left out of the map.
        if (adIdentity == null) {
            adIdentity = AdvertisingIdentityLoader.load(context);
        }

        if (adIdentity != null) {
            infoMap.put("dnt", String.valueOf(adIdentity.isDoNotTrack()));
        }

        // Must run after the identity load above, because getDeviceId prefers the advertising id.
        infoMap.put("device_id", getDeviceId(context));

        infoCache = Collections.unmodifiableMap(infoMap);
        return infoCache;
    }

    /**
     * Returns the advertising id when it is loaded and non-empty, otherwise the DeviceIdUtils
     * value.
     */
    public static String getDeviceId(Context context) {
        if (adIdentity != null && !TextUtils.isEmpty(adIdentity.getId())) {
            return adIdentity.getId();
        }

        return DeviceIdUtils.getDeviceId(context);
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getNetworkOperatorName();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * An "app_version" string resource takes precedence over the manifest versionName. Null is
     * returned only when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            versionName = context.getString(ResourceUtils.getIdentifier("app_version", "string", context));
        } catch (Exception e) {
            D.log("AnalyticsException", "there is no app version in strings.xml");
            try {
                versionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                return null;
            }
        }
        return versionName;
    }

    public static String getOsVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }


    /**
     * Returns null when the call throws, for example a SecurityException without phone state
     * permission.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager client = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return client.getDeviceId();
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (Throwable t) {
            return null;
        }
    }


    /**
     * Screen layout size large or xlarge counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceType(Context c) {
        return isTablet(c) ? "tablet" : "phone";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The operator string is MCC (3 digits) followed by MNC. "310260" gives "260". Strings of 4
     * characters or fewer give "".
     */
    public static String getMnc(Context context) {
        String mnc = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String netOp = tm.getNetworkOperator();
            if (netOp != null && netOp.length() > 4) {
                mnc = netOp.substring(3);
            }
        } catch (Exception e) {
            D.logError("DeviceStat", Log.getStackTraceString(e));
        }
        return mnc;
    }

    /**
     * Takes the first three characters. "310260" gives "310". An empty or null operator gives "".
     */
    public static String getMcc(Context context) {
        String mcc = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String netOp = tm.getNetworkOperator();
            if (netOp != null && netOp.length() > 0) {
                mcc = netOp.substring(0, 3);
            }
        } catch (Exception e) {
            D.logError("DeviceStat", Log.getStackTraceString(e));
        }
        return mcc;
    }

    /**
     * Sent as "sdkversion" in the device info map.
     */
    public static String getSdkVersion() {
        return "2.57.1-28";
    }

    public static String getSdkName() {
        return "com.telveza.ads";
    }
}
