/*
 * Drives AdvertiseProxy as Unity's scripts would and checks the replies sent back to the game.
 * UnitySendMessage writes each message to the log under the Unity tag as object/method/message, so
 * the tests read that log to see what the game received. Ad loads are posted on the main looper,
 * so each read first drains it.
 */
package sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import deer.hunting.shooter.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseProxyTest {

	private final AdvertiseProxy proxy = new AdvertiseProxy();
	private Activity activity;

	/**
	 * Building the game activity sets UnityPlayer.currentActivity, which the banner and
	 * showAppwall use.
	 */
	@Before
	public void startTheGame() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** What the game's scripts have been sent, as object/method/message. */
	private List<String> sentToUnity() {
		// Load results arrive through posts on the main looper, so it is idled before the log is
		// read.
		ShadowLooper.idleMainLooper();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void videoIsReadyThenRewards() {
		proxy.initVideo();
		assertEquals(List.of("ADSDK/VIDEO/READY"), sentToUnity());
		// Showing a loaded video ad reports a reward, relayed as REWARD.
		proxy.videoAd.show();
		assertEquals(List.of("ADSDK/VIDEO/READY", "ADSDK/VIDEO/REWARD"), sentToUnity());
	}

	@Test
	public void videoFailsWithoutNetwork() {
		// With no active network the connection type is none, so the load fails.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		proxy.initVideo();
		assertEquals(List.of("ADSDK/VIDEO/FAIL"), sentToUnity());
	}

	@Test
	public void interstitialIsReadyThenShowed() {
		proxy.initInterstitial();
		assertEquals(List.of("ADSDK/INTERSTITIAL/READY"), sentToUnity());
		// For an interstitial the same show callback is relayed as SHOWED instead.
		proxy.interstitialAd.show();
		assertEquals(List.of("ADSDK/INTERSTITIAL/READY", "ADSDK/INTERSTITIAL/SHOWED"), sentToUnity());
	}

	/** Shown bottom-centred over the game, hidden, shown again, destroyed, shown again. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void aolBannerShowsHidesAndGoes() {
		AolBannerAd banner = proxy.initAolBanner();
		banner.show(320, 50);

		// The banner layer sits over the game as the content frame's second child, and its first
		// child is the frame that holds the ad view.
		ViewGroup layer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		ViewGroup frame = (ViewGroup) layer.getChildAt(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
		// Under xhdpi the density is 2, so a 50 dp banner is 100 px tall.
		assertEquals(100, frame.getChildAt(0).getLayoutParams().height);
		assertEquals(100, banner.getBannerHeightPX());

		banner.hide();
		// hide only makes the frame invisible; showing again makes it visible and adds no second
		// ad view.
		assertEquals(View.INVISIBLE, frame.getVisibility());
		banner.show(320, 50);
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(1, frame.getChildCount());

		// destroy removes the ad view but keeps the frame, which the next show reuses and fills
		// again.
		banner.destroy();
		assertEquals(0, frame.getChildCount());
		banner.show(320, 50);
		assertSame(frame, layer.getChildAt(0));
		assertEquals(1, frame.getChildCount());

		// With no current activity, the height is computed from the system display density.
		UnityPlayer.currentActivity = null;
		assertEquals((int) (50 * Resources.getSystem().getDisplayMetrics().density), banner.getBannerHeightPX());
	}

	@Test
	public void appWallGetsTheArgument() {
		AdvertiseProxy.showAppwall("x");
		// The argument and the current activity both reach the app wall, which logs them under the
		// SDKManager tag.
		assertTrue(ShadowLog.getLogsForTag("SDKManager").get(0).msg.startsWith("showAppWall x on " + activity));
	}

	@Test
	public void bannerAndNativeHandlesAreKept() {
		// Each init method returns the new handle and also keeps it in the proxy's field.
		assertSame(proxy.initBanner(), proxy.bannerAd);
		assertSame(proxy.initNative(), proxy.nativeAd);
	}
}
