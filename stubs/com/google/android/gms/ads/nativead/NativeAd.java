// Stand-in for the Google Mobile Ads SDK class NativeAd (abstract in the SDK): a plain ad whose
// only asset is a fixed headline.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private static final String HEADLINE = "Sponsored";

    private boolean destroyed;

    public String getHeadline() {
        return HEADLINE;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
