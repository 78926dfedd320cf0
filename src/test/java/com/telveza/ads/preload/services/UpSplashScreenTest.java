/*
 * Runs one pass of the UpSplashScreen service under Robolectric. Creating it stores the next show
 * time, launches MySplashScreen as a new task, and a delayed step then stops the service.
 */
package com.telveza.ads.preload.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpSplashScreenTest {

    /** The service records the next show time, opens the splash screen and stops itself after 5 s. */
    @Test
    public void opensTheSplashScreenAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored time is now plus showInterval, taken at some moment during create, so it must
        // lie between values taken just before and just after.
        long before = System.currentTimeMillis() + PreloadService.showInterval;
        UpSplashScreen service = Robolectric.buildService(UpSplashScreen.class).create().get();
        long after = System.currentTimeMillis() + PreloadService.showInterval;

        // Read back from the service's private preferences under key v_w; a missing value reads as
        // 0 and fails the range check.
        long nextShow = app.getSharedPreferences("com.google.app.PreloadService.spf", Context.MODE_PRIVATE).getLong("v_w", 0);
        assertTrue(before <= nextShow && nextShow <= after);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MySplashScreen.class.getName(), started.getComponent().getClassName());
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MySplashScreen splash = Robolectric.buildActivity(MySplashScreen.class, started).setup().get();
        // The splash ImageView is the first child of the content frame.
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(image.isShown());
        assertNotNull(image.getDrawable());

        // Advancing the main looper by 5 s runs the service's delayed stop.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
