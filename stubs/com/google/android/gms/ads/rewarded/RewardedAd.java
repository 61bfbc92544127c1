// Stand-in for the Google Mobile Ads SDK class RewardedAd: loads always succeed, and showing
// reports the ad shown, grants the reward and reports it dismissed, all on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    /** The reward configured for the ad unit; in the stand-in every unit grants 5 hints. */
    private static final int REWARD_AMOUNT = 5;

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Every show grants the reward, unlike the SDK, where the user must earn it.
            listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT));
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
