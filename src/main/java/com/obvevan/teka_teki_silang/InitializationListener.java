/*
 * Forwards the Mobile Ads SDK's initialization-complete callback to the MainMenuActivity it was
 * built with, whose onAdsInitialized then loads ads; the status argument is ignored.
 */
package com.obvevan.teka_teki_silang;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class InitializationListener implements OnInitializationCompleteListener {
  final MainMenuActivity activity;

  InitializationListener(MainMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
    activity.onAdsInitialized();
  }
}
