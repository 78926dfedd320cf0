/*
 * Full-screen activity whose only content is an ImageView showing the splash drawable, built in
 * code without a layout resource.
 */
package com.telveza.ads.preload.services;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import deer.hunting.shooter.R;

/**
 * Shows the splash image opened by UpSplashScreen.
 */
public class MySplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setImageResource(R.drawable.splash);
        setContentView(splash);
    }
}
