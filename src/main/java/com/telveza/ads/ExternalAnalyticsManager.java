package com.telveza.ads;

import android.content.Context;

import com.telveza.ads.utils.D;
import com.telveza.ads.utils.DeviceInfo;

/**
 * Gathers the device metrics at application start and logs them.
 */
public class ExternalAnalyticsManager {

    public static void initAllMetrics(Context context) {
        D.log("AnalyticsException", "metrics " + DeviceInfo.getDeviceInfo(context));
    }
}
