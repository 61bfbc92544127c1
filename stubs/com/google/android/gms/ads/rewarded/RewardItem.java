// Stand-in for the Google Mobile Ads SDK interface RewardItem: the amount a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private final int amount;

    RewardItem(int amount) {
        this.amount = amount;
    }

    /**
     * No getType, unlike the SDK.
     */
    public int getAmount() {
        return amount;
    }
}
