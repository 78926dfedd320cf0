package com.millennialmedia;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Millennial Media ad SDK's inline ad: a request puts a plain banner view of the
 * asked size into the container, in place of the last one.
 */
public class InlineAd {

	private final ViewGroup container;
	private View banner;

	private InlineAd(ViewGroup container) {
		this.container = container;
	}

	public static InlineAd createInstance(String placementId, ViewGroup container) throws MMException {
		if (!MMSDK.initialized) {
			throw new MMException("MMSDK is not initialized");
		}
		return new InlineAd(container);
	}

	public void request(InlineAdMetadata metadata) {
		destroy();
		float density = container.getResources().getDisplayMetrics().density;
		banner = new View(container.getContext());
		banner.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
		container.addView(banner, new ViewGroup.LayoutParams((int) (metadata.adSize.width * density), (int) (metadata.adSize.height * density)));
	}

	public void destroy() {
		container.removeView(banner);
		banner = null;
	}

	public static class InlineAdMetadata {

		AdSize adSize;

		public InlineAdMetadata setAdSize(AdSize adSize) {
			this.adSize = adSize;
			return this;
		}
	}

	public static class AdSize {

		public static final AdSize BANNER = new AdSize(320, 50);

		public final int width;
		public final int height;

		public AdSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}
}
