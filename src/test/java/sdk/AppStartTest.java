/*
 * Checks that the manifest starts MyApplication, whose start logs the device metrics, and that the
 * launch intent opens UnityPlayerActivity with the Unity player as its view. It also compares
 * MyApplication's identity getters with what the package manager reports.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import deer.hunting.shooter.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The manifest's application starts, logs the metrics, and the launcher shows the Unity player. */
	@Test
	public void appStartsIntoTheUnityPlayer() {
		assertTrue(app instanceof MyApplication);
		// The metrics are logged under the AnalyticsException tag as the map's text, so one entry
		// must contain platform=android.
		assertTrue(ShadowLog.getLogsForTag("AnalyticsException").stream().anyMatch(item -> item.msg.contains("platform=android")));

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();

		// UnityPlayer's constructor stores its activity in the static currentActivity field.
		assertSame(activity, UnityPlayer.currentActivity);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
	}

	/** The identity getters agree with the manifest. */
	@Test
	public void identityAgreesWithTheManifest() throws Exception {
		PackageManager pm = app.getPackageManager();
		assertEquals("deer.hunting.shooter", MyApplication.getAppName(app));
		assertEquals(app.getPackageName(), MyApplication.getPackage());
		assertEquals(pm.getPackageInfo(app.getPackageName(), 0).versionName, MyApplication.getVersion());
		// getActivityName must name the launcher component, the class the launch intent resolves
		// to.
		assertEquals(pm.getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName(), MyApplication.getActivityName());
	}
}
