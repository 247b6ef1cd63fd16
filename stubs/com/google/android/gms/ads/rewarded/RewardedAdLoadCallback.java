// Stand-in for Google Mobile Ads (not rebuilt here): load callbacks of the legacy rewarded ad, empty unless overridden.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {}

    public void onRewardedAdFailedToLoad(int errorCode) {}
}
