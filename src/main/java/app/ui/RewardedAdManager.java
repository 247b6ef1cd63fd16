/*
 * Wraps two ad-related steps behind a lazily created singleton. loadRewardedAd builds a rewarded
 * ad from the unit id in resources, starts its load and returns at once, before the load finishes.
 * Its callbacks are empty, so the caller learns of the outcome only by checking the returned ad
 * later.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lorlanex.gonyang.R;

public class RewardedAdManager
{
  public static RewardedAdManager instance;
  
  public RewardedAdManager() {}

  public static RewardedAdManager getInstance()
  {
    if (instance == null)
      instance = new RewardedAdManager();
    return instance;
  }
  
  public RewardedAd loadRewardedAd(Activity activity, Context context)
  {
    RewardedAd ad = new RewardedAd(context, activity.getResources().getString(R.string.banner_ad_unit_reward));
    
    RewardedAdLoadCallback adCallback = new RewardedAdLoadCallback()
    {
      @Override
      public void onRewardedAdLoaded()
      {
      
      }
      
      @Override
      public void onRewardedAdFailedToLoad(int errorCode)
      {
      
      }
    };
    AdRequest adRequest = new AdRequest.Builder().build();
    ad.loadAd(adRequest, adCallback);
    return ad;
  }
  
  /**
   * Needs both view ids in the activity's layout. It hides the banner, then gives the bottom menu
   * fresh RelativeLayout params: full width, wrapped height, pinned to the parent's bottom. Any
   * other rules the menu had are dropped.
   */
  public void hideBanner(Activity activity)
  {
    activity.findViewById(R.id.screenAdViewBanner).setVisibility(View.GONE);
    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    activity.findViewById(R.id.screenBottomMenu).setLayoutParams(rlp);
  }
}
