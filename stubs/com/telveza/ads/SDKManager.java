package com.telveza.ads;

import android.app.Activity;
import android.util.Log;

import com.telveza.ads.ad.mediation.AdControl;

/**
 * Stand-in for the ads SDK's ad serving and app wall (an ad service, not part of this project):
 * ads load at once while a network is connected, and the app wall is only logged.
 */
public class SDKManager {

    public static AdControl createVideoAd(Activity activity, AdListener listener) {
        return new AdControl(activity, listener, true);
    }

    public static AdControl createInterstitialAd(Activity activity, AdListener listener) {
        return new AdControl(activity, listener, false);
    }

    public static void showAppWall(Activity activity, boolean a, String str, boolean b, boolean c) {
        Log.i("SDKManager", "showAppWall " + str + " on " + activity);
    }

    public static abstract class AdListener {

        public abstract void onAdLoaded(AdControl control);

        public abstract void onAdFailedToLoad(String error, AdControl control);

        public void onGetReward(AdControl control, boolean rewarded) {
        }
    }
}
