package sdk.ad;

import com.telveza.ads.SDKManager;
import com.telveza.ads.ad.mediation.AdControl;
import com.unity3d.player.UnityPlayer;

import sdk.UnityReflection;

/**
 * Called from Unity by reflection. Results go back through UnitySendMessage to the "ADSDK" object,
 * using the ad type as method name and a status string as argument.
 */
public class AdvertiseProxy {

	@UnityReflection public AdControl videoAd;
	@UnityReflection public AdControl interstitialAd;
	@UnityReflection public BannerAd bannerAd;
	@UnityReflection public NativeAd nativeAd;
	@UnityReflection public AolBannerAd aolBannerAd;



	@UnityReflection
	public AdControl initVideo() {
		// Each call replaces the stored videoAd. Its listener sends FAIL, READY, or REWARD or
		// SHOWED depending on the rewarded flag.
		return videoAd = SDKManager.createVideoAd(UnityPlayer.currentActivity, new SDKManager.AdListener() {

			@Override
			public void onAdFailedToLoad(String error, AdControl control) {
				UnityPlayer.UnitySendMessage("ADSDK", "VIDEO", "FAIL");
			}

			@Override
			public void onAdLoaded(AdControl control) {
				UnityPlayer.UnitySendMessage("ADSDK", "VIDEO", "READY");
			}

			@Override
			public void onGetReward(AdControl control, boolean rewarded) {
				super.onGetReward(control, rewarded);
				UnityPlayer.UnitySendMessage("ADSDK", "VIDEO", rewarded ? "REWARD" : "SHOWED");
			}
		});
	}

	@UnityReflection
	public AdControl initInterstitial() {
		// Same reporting as the video ad, under the "INTERSTITIAL" method name. Each call replaces
		// the stored interstitialAd.
		return interstitialAd = SDKManager.createInterstitialAd(UnityPlayer.currentActivity, new SDKManager.AdListener() {

			@Override
			public void onAdFailedToLoad(String error, AdControl control) {
				UnityPlayer.UnitySendMessage("ADSDK", "INTERSTITIAL", "FAIL");
			}

			@Override
			public void onAdLoaded(AdControl control) {
				UnityPlayer.UnitySendMessage("ADSDK", "INTERSTITIAL", "READY");
			}

			@Override
			public void onGetReward(AdControl control, boolean rewarded) {
				super.onGetReward(control, rewarded);
				UnityPlayer.UnitySendMessage("ADSDK", "INTERSTITIAL", rewarded ? "REWARD" : "SHOWED");
			}
		});
	}

	@UnityReflection
	public BannerAd initBanner() {
		return bannerAd = new BannerAd();
	}

	@UnityReflection
	public AolBannerAd initAolBanner() {
		return aolBannerAd = new AolBannerAd();
	}


	@UnityReflection
	public NativeAd initNative() {
		return nativeAd = new NativeAd();
	}


	/**
	 * Opens the app wall on the current Unity activity, passing str through unchanged.
	 */
	public static void showAppwall(String str){
		SDKManager.showAppWall(UnityPlayer.currentActivity, true, str , false, false);
	}

}
