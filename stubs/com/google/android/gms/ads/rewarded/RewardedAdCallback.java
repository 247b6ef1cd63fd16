// Stand-in for Google Mobile Ads (not rebuilt here): the legacy rewarded ad's reward callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onUserEarnedReward(RewardItem reward);
}
