// Stand-in for Google Mobile Ads (not rebuilt here): a legacy rewarded ad that loads at once and, shown once, grants one reward and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {}

    /** Loading always succeeds: the ad is loaded now and onRewardedAdLoaded() is posted to the main looper. */
    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(callback::onRewardedAdLoaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Grants one reward and closes; the ad is then used up until loaded again. */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        // Called inside show() here; the library calls it after the ad is watched.
        callback.onUserEarnedReward(new Reward());
    }

    private static class Reward implements RewardItem {

        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    }
}
