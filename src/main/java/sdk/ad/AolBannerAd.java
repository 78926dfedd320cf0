package sdk.ad;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.unity3d.player.UnityPlayer;

import sdk.UnityReflection;

/**
 * Inline banner laid over the Unity activity. Every view change is posted with runOnUiThread,
 * because views may only be touched on the UI thread.
 */
public class AolBannerAd {

	private FrameLayout layout;
	private FrameLayout frameLayout;
	private InlineAd inlineAd;

	@UnityReflection
	public void show(int width, int height) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Built once and reused on later calls. A full-screen transparent layer holds a
				// bottom-centred wrap-content frame that receives the ad.
				if (layout == null) {
					layout = new FrameLayout(UnityPlayer.currentActivity);
					layout.setBackgroundColor(Color.TRANSPARENT);

					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					UnityPlayer.currentActivity.addContentView(layout, layoutParams);

					frameLayout = new FrameLayout(UnityPlayer.currentActivity);

					FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					frameLayout.setLayoutParams(frameLayoutParams);
					layout.addView(frameLayout);
				}
				frameLayout.setVisibility(View.VISIBLE);

				// Created once. If creation throws, inlineAd stays null, no request is made, and
				// the next show tries again.
				if (inlineAd == null) {
					try {
						inlineAd = InlineAd.createInstance("320x50_mma", frameLayout);
					} catch (MMException e) {
						Log.e("MMSDK", "show", e);
					}
				}

				// Every show call issues a new request, even when a banner is already displayed.
				if (inlineAd != null) {
					InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.BANNER);
					inlineAd.request(inlineAdMetadata);
				}
			}
		});
	}


	@UnityReflection
	public void hide() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (layout != null) {
					// Only the inner frame is hidden. It stays attached and keeps its ad instance.
					frameLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@UnityReflection
	public void destroy() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (inlineAd != null) {
					inlineAd.destroy();
				}

				if (layout != null) {
					frameLayout.removeAllViews();
				}

				inlineAd = null;
			}
		});
	}

	@UnityReflection
	public int getBannerHeightPX() {
		try {
			// 50 dp times density, so a density of 2.0 gives 100 px. Falls back to system metrics
			// when the activity lookup throws.
			return (int) (getBannerHeightDP() * UnityPlayer.currentActivity.getResources().getDisplayMetrics().density);
		} catch (Throwable t) {
			return (int) (getBannerHeightDP() * Resources.getSystem().getDisplayMetrics().density);
		}
	}

	private int getBannerHeightDP() {
		return 50;
	}

	private enum BannerPosition {
		HorizontalTopCenter, HorizontalBottomCenter, VerticalLeftCenter, VerticalRightCenter
	}

	private int getBannerWidthDP() {
		return 320;
	}
}
