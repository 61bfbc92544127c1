/*
 * Forwards the completion of the ad SDK's initialization to its MainActivity. It passes along the
 * count captured at construction, so the activity can then set up its banner, rewarded and
 * interstitial ads.
 */
package com.obvevan.teka_teki_silang;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener untuk AdMob initialization complete.
 * Dipanggil setelah MobileAds.initialize() selesai.
 */
class AdInitListener implements OnInitializationCompleteListener {

    final MainActivity owner;
    final int gameCount;

    AdInitListener(MainActivity owner, int gameCount) {
        this.owner = owner;
        this.gameCount = gameCount;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initStatus) {
        owner.initAds(gameCount);
    }
}
