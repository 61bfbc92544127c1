// Stand-in for the Google Mobile Ads SDK class MobileAds: initialization completes at once (on
// the main looper) and the request configuration is only stored.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /** May be called from any thread; the listener runs on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    /**
     * No getter, unlike the SDK's getRequestConfiguration.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
