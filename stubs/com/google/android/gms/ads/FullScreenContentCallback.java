// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback: full-screen ad events,
// all empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Lacks the SDK's click and impression callbacks.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
