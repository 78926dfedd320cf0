package sdk.ad;

/**
 * Native ad handle kept by AdvertiseProxy for Unity.
 */
public class NativeAd {
}
