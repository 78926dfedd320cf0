package com.telveza.ads.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class AdvertisingIdentityLoader {

    /**
     * The platform's advertising id, with "limit_ad_tracking" = 1 as do-not-track; null when there
     * is no id.
     */
    public static AdvertisingIdentity load(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String id = Settings.Secure.getString(resolver, "advertising_id");
        if (id == null) {
            return null;
        }
        return new AdvertisingIdentity(id, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) == 1);
    }
}
