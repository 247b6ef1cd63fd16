/*
 * Shows the event menu: a RecyclerView of the items in GameDataStore.eventItems. Tapping an
 * unlocked item either shows a rewarded ad (code 1) or opens the store rating page and grants a
 * bonus (code 2). In onCreate, and again in onResume after the poller has been shut down, a
 * single-thread scheduler fires every 200 ms and posts checkRewardPoll to the main thread. Once
 * ScreenViewActivity.rewardedAd reports loaded, checkRewardPoll redraws row 0, sets rewardPending
 * and stops the scheduler. The ad callback adds the reward and sets rewardReady, which onResume
 * turns into a success message.
 */
package com.lorlanex.gonyang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityNav;
import app.ui.AppInfo;
import app.ui.EventItem;
import app.ui.ExtraAdapter;
import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.RewardedAdManager;
import app.ui.SoundManager;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MenuEventActivity extends AppCompatActivity implements ExtraAdapter.OnItemClickListener {

    /**
     * Kept so onResume can show the reward message on this screen.
     */
    public Activity activity;

    // helpers
    public ActivityNav navigator      = ActivityNav.getInstance();
    public NotifyHelper messageHelper    = NotifyHelper.getInstance();
    public GameDataStore settings = GameDataStore.instance();
    public RewardedAdManager adManager    = RewardedAdManager.getInstance();
    public RankListBuilder recyclerFactory   = RankListBuilder.getInstance();
    public AppInfo deviceInfo = AppInfo.getInstance();
    public SoundManager soundManager = SoundManager.getInstance();
    public GameManager gameManager = GameManager.getInstance();

    // event data
    public ArrayList<EventItem> events = new ArrayList<>();
    public ExtraAdapter adapter;

    public Context context;

    public long lastClickTime = 0;
    /**
     * Set by checkRewardPoll once a loaded ad is seen and cleared when the ad item is tapped;
     * while it is true, onResume does not restart polling.
     */
    public boolean rewardPending;

    /** ad reward async call  **/
    public boolean rewardReady;
    public ScheduledExecutorService pollExecutor;
    public ScheduledFuture<?> pollFuture;
    public Runnable pollTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 300){
            return;
        }else{
            lastClickTime = SystemClock.elapsedRealtime();
        }

        activity = this;
        context = this.getApplicationContext();
        navigator.setupSubWindowMenu(this, R.string.menu_title_event, R.color.menuEvent, R.color.menuEventBtn, true, true);
        navigator.setupFullscreen(this, true);

        // events refers to the shared list from GameDataStore, and the positions given to
        // onItemClick index into that list.
        events = GameDataStore.eventItems;

        // init recycle view
        adapter = new ExtraAdapter(context, events);
        adapter.setHasStableIds(true);
        // Taps on rows are routed to this activity's onItemClick.
        adapter.itemClickListener = this;

        RecyclerView rankList = recyclerFactory.createRankList(this, context, "event");
        rankList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // new poll task
        pollTask = () -> {
            try {
                new Handler(Looper.getMainLooper()).postDelayed(this::checkRewardPoll, 0);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        };

        pollExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first run is immediate and later ones come every 200 ms, so a newly loaded ad is
        // noticed within about 200 ms.
        pollFuture = pollExecutor.scheduleAtFixedRate(pollTask, 0, 200, TimeUnit.MILLISECONDS);

    }



    @Override
    public void onItemClick(ExtraViewHolder viewHolder, int position) {

        // For example, with currentSize 5 and an item fromCost of 10, the tap only shows the
        // not_enough_purchase warning.
        EventItem item = events.get(position);
        // Events stay locked until currentSize reaches the item's fromCost; otherwise a
        // warning is shown.
        if(GameDataStore.currentSize >= item.fromCost){

            switch (item.code){

                // watch AD
                case 1:

                    // Clearing this lets the next onResume, after the ad screen returns, start
                    // polling again for the next loaded ad.
                    rewardPending = false;

                    RewardedAdCallback adCallback = new RewardedAdCallback() {

                        /** Called when the user should be rewarded for interacting with this ad. */
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // The ad's reward is added as gems at once; the success message is
                            // shown in onResume after the ad closes and this screen comes back.
                            gameManager.addBonus(reward.getAmount());
                            settings.save(context);
                            rewardReady = true;
                        }
                    };

                    // If no ad is loaded, the tap does nothing.
                    if(ScreenViewActivity.rewardedAd.isLoaded()) {
                        ScreenViewActivity.rewardedAd.show(this, adCallback);
                    }
                    break;

                // write a review
                case 2:

                    // event claimed already
                    boolean isWrite = settings.getBooleanPref(context, "writeReview", false);
                    if(isWrite){
                        messageHelper.showNotifyWarn(this, R.string.event_already_get);
                        return;
                    }

                    // open rating page
                    navigator.openUrl(this,  "market://details?id=" + deviceInfo.getAppPackageName(context), false, false);

                    // Update bonus
                    new Handler().postDelayed(()-> {
                        settings.putBooleanPref(context, "writeReview", true);
                        gameManager.addBonus(2);
                        settings.save(context);
                        adapter.notifyItemChanged(position);

                    }, 1000);
                    break;

            }

        }else{
            messageHelper.showNotifyWarn(this, R.string.not_enough_purchase);
        }

    }

    public final void checkRewardPoll() {

        // This acts only on the first loaded ad seen since rewardPending was last cleared, and it
        // redraws row 0 so the list can show the new adReady value.
        if (ScreenViewActivity.rewardedAd.isLoaded() && rewardPending == false) {
            adapter.adReady = false;
            adapter.notifyItemChanged(0);

            rewardPending = true;

            stopPolling();

        }
    }

    public final void stopPolling() {
        // cancel(false) lets a running tick finish, and shutdown then stops the executor; onResume
        // checks isShutdown to know it must build a new one.
        pollFuture.cancel(false);
        pollExecutor.shutdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops here as well, so no tick posts checkRewardPoll after the screen is gone.
        stopPolling();
    }

    @Override
    public void onResume() {

        super.onResume();

        // onStop shut the poll down; it starts again while no loaded ad has been seen.
        if (pollExecutor.isShutdown() && !rewardPending) {
            pollExecutor = Executors.newSingleThreadScheduledExecutor();
            pollFuture = pollExecutor.scheduleAtFixedRate(pollTask, 0, 200, TimeUnit.MILLISECONDS);
        }

        if(rewardReady){
            rewardReady = false;
            messageHelper.showNotifyInfo(activity, R.string.ad_reward_success);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling pauses while the screen is hidden, for example while the ad or the store page is
        // showing.
        stopPolling();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);

    }

    @Override
    public void onBackPressed(){
        // Back exits with -1, the same result the settings screen uses for closing.
        navigator.exitActivity(this, -1);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are dropped whenever navigator reports an Oreo device.
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

}
