/*
 * Keeps at most one loaded interstitial in a field that loadAd's callback fills and showAd's paths
 * clear. If showAd runs before a load has finished, it exits through the listener at once. A shown
 * ad ends in onExitRequested whether it is dismissed or fails to show, and the field is cleared
 * either way. So each loaded ad is shown once, and loadAd has to run again before the next one.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obvevan.teka_teki_silang.R;

/**
 * Loads one interstitial and shows it on leaving; the listener is told to exit once the ad closes
 * or fails, or at once when none is loaded.
 */
public class InterstitialManager {
    /**
     * Receives the exit signal from each ending of showAd.
     */
    private final InterstitialListener listener;
    private InterstitialAd interstitialAd;

    public interface InterstitialListener {
        void onExitRequested();
    }

    public InterstitialManager(Activity activity, InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears any earlier ad, so showAd falls through to an
                        // immediate exit.
                        interstitialAd = null;
                    }
                });
    }

    public void showAd(Activity activity) {
        if (interstitialAd == null) {
            listener.onExitRequested();
            return;
        }
        // The callback is set before show so that a dismissal or a show failure is caught.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                listener.onExitRequested();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                listener.onExitRequested();
            }
        });
        interstitialAd.show(activity);
    }
}
