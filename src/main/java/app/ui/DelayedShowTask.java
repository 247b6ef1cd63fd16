package app.ui;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class DelayedShowTask
  extends AdListener
{
  public DelayedShowTask(RewardedAdManager adManager) {}
  
  @Override
  public void onAdLoaded()
  {
    // Runs ScreenModeSetter.INSTANCE on the posting thread's looper one second after onAdLoaded() is
    // called.
    new Handler().postDelayed(ScreenModeSetter.INSTANCE, 1000L);
  }
}
