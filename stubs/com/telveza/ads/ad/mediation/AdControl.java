package com.telveza.ads.ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telveza.ads.SDKManager;
import com.telveza.ads.utils.NetworkUtils;

/**
 * Stand-in for the ads SDK's ad handle: it loads at once, posted on the main looper, when a network
 * is connected; showing a loaded ad reports the reward, which only a video ad gives.
 */
public class AdControl {

    private final SDKManager.AdListener listener;
    private final boolean rewarded;
    private boolean loaded;

    public AdControl(final Activity activity, final SDKManager.AdListener listener, boolean rewarded) {
        this.listener = listener;
        this.rewarded = rewarded;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !"none".equals(NetworkUtils.getConnectionType(activity));
                if (loaded) {
                    listener.onAdLoaded(AdControl.this);
                } else {
                    listener.onAdFailedToLoad("no network", AdControl.this);
                }
            }
        });
    }

    public void show() {
        if (loaded) {
            listener.onGetReward(this, rewarded);
        }
    }
}
