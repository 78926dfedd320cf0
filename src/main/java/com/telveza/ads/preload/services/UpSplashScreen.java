package com.telveza.ads.preload.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Service whose only job is to record the next show time and open MySplashScreen. Binding is not
 * supported.
 */
@Deprecated
public class UpSplashScreen  extends Service {

    public UpSplashScreen() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();


        SharedPreferences sharedPref = getSharedPreferences("com.google.app.PreloadService.spf", Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPref.edit();

        // Stores an absolute time in milliseconds. If showInterval were 3600000, "v_w" would hold
        // now plus one hour.
        long time = System.currentTimeMillis() + PreloadService.showInterval;

        editor.putLong("v_w", time);


        editor.apply();

        Intent myIntent = new Intent(this, MySplashScreen.class);
        // NEW_TASK is required because a Service has no activity task of its own to start into.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        this.startActivity(myIntent);


        // the service only launches the splash screen, then stops itself
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();

            }
        }, 5000);


    }



}
