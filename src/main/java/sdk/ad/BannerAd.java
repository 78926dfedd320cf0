package sdk.ad;

/**
 * Banner handle kept by AdvertiseProxy for Unity.
 */
public class BannerAd {
}
