/*
 * Forwards the Mobile Ads SDK initialization-complete callback to the owning LevelActivity, which
 * then sets up and loads its banner ad; the initialization status itself is ignored.
 */
package com.obvevan.teka_teki_silang.level_page;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitializationListener implements OnInitializationCompleteListener {
    final LevelActivity activity;

    AdsInitializationListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Runs whether initialization succeeded or not.
        activity.setupAdContainer();
    }
}
