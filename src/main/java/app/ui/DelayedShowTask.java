package app.ui;

import android.os.Handler;

import b.d.b.a.a.b_2;

public class DelayedShowTask
  extends b_2
{
  public DelayedShowTask(RewardedAdManager adManager) {}
  
  @Override
  public void d()
  {
    // Runs ScreenModeSetter.INSTANCE on the posting thread's looper one second after d() is
    // called.
    new Handler().postDelayed(ScreenModeSetter.INSTANCE, 1000L);
  }
}
