package com.telveza.ads.utils;

import android.content.Context;

import java.security.MessageDigest;

/**
 * ODIN-1: the SHA-1 of ANDROID_ID in lower-case hex.
 */
public class OdinIdentifier {

    /**
     * Null when there is no ANDROID_ID or the digest can't be made.
     */
    public static String get(Context context) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(DeviceIdUtils.getDeviceId(context).getBytes("iso-8859-1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : sha1) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
