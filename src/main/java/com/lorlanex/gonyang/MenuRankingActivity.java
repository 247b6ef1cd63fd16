/*
 * Shows the server ranking list and the player's own rank, and opens a player's detail screen when
 * a row is tapped. onCreate sends request 5 with the secret. On a "y" reply the callback builds a
 * RankEntry for each JSON object in the data array, then creates the list, attaches the adapter
 * and hides the progress bar. A network error shows the error view and leaves the progress bar
 * visible, while any other reply shows a toast. Taps look up the entry by position in rankingList,
 * which only that callback fills.
 */
package com.lorlanex.gonyang;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import app.ui.RankAdapter;
import app.ui.RankingItemViewHolder;
import app.ui.RankEntry;
import app.ui.RankListBuilder;
import app.ui.GameDataStore;
import app.ui.ApiClient;
import app.ui.TextFormatter;
import app.ui.ResultCallback;
import app.ui.ActivityNav;

import java.util.ArrayList;

public class MenuRankingActivity extends AppCompatActivity implements RankAdapter.OnRankClickListener {

    public TextView networkErrorView;

    public Context appContext;
    public Activity activity;

    public ProgressBar progressBar;

    public ActivityNav navigator = ActivityNav.getInstance();
    public GameDataStore settings = GameDataStore.instance();
    public TextFormatter numberFormatter = TextFormatter.getInstance();
    public RankListBuilder viewFactory = RankListBuilder.getInstance();
    public ArrayList<RankEntry> rankingList = new ArrayList<>();
    public ApiClient serverApi = ApiClient.getInstance();

    /**
     * Time of the last accepted tap, from elapsedRealtime, used to drop taps less than 100 ms
     * apart.
     */
    public long lastClickTime = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


    @Override
    public void onBackPressed() {
        navigator.exitActivity(this, -1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_ranking);
        navigator.setupFullscreen(this, false);
        appContext = getApplicationContext();
        activity = this;
        settings.save(appContext);

        networkErrorView = findViewById(R.id.rankingNetworkError);
        TextView statusView = findViewById(R.id.rankingStatus);
        TextView closeBtn = findViewById(R.id.rankingCloseBtn);
        progressBar = findViewById(R.id.rankingProgress);

        int myRank = GameDataStore.currentRank;
        // A rank of 0 is treated as no rank to show, so the status gets a placeholder string
        // instead of a number.
        if (myRank != 0) {
            statusView.setText(numberFormatter.getHtmlString(this, R.string.status_rank, String.valueOf(myRank)));
        }
        else {
            statusView.setText(numberFormatter.getHtmlString(this, R.string.status_rank, getString(R.string.rank_ing)));
        }

        ResultCallback loadData = new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                String response = result.get("success").getAsString();
                if (response.equals("y")) {
                    JsonArray rankingData = result.get("data").getAsJsonArray();

                    int index = 0;
                    // index counts every element, skipped non-objects too, so an entry's id is its
                    // array position; with a non-object at position 1, the next entry gets id 2
                    // yet sits at list position 1.
                    for (Object element : rankingData) {
                        if (element instanceof JsonObject) {
                            JsonObject playerData = (JsonObject) element;
                            String talk;
                            // A JSON null talk becomes an empty string; the other fields are read
                            // without null checks.
                            if (playerData.get("talk") instanceof JsonNull) talk = ""; else talk = playerData.get("talk").getAsString();
                            rankingList.add(new RankEntry(
                                    index,
                                    playerData.get("name").getAsString(),
                                    talk,
                                    playerData.get("current_cat").getAsInt(),
                                    playerData.get("current_pet").getAsInt(),
                                    playerData.get("rank").getAsInt(),
                                    playerData.get("lang").getAsString(),
                                    numberFormatter.formatNumber(playerData.get("scale").getAsLong()),
                                    playerData.get("purchase").getAsInt()));
                        }
                        index += 1;
                    }
                    // The list and adapter are created only after a "y" reply, so rankingList is
                    // complete before any row can be tapped.
                    RankAdapter mAdapter = new RankAdapter(appContext, rankingList);
                    mAdapter.setHasStableIds(true);
                    // MenuRankingActivity.this is needed because inside the anonymous callback
                    // this refers to the callback.
                    mAdapter.listener = MenuRankingActivity.this;
                    RecyclerView rankList = viewFactory.createRankList(activity, appContext, "user");
                    rankList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    Toast.makeText(appContext, getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                networkErrorView.setVisibility(View.VISIBLE);
                System.out.println(e.toString());
            }
        };
        JsonObject params = new JsonObject();
        params.addProperty("secret", getString(R.string.secret));
        serverApi.request(5, params, loadData);
        closeBtn.setOnClickListener(v -> navigator.exitActivity(this, -1));
    }


    @Override
    public void onItemClick(@NonNull RankingItemViewHolder holder, int position) {
        RankEntry user = rankingList.get(position);
        // Taps within 100 ms of the previous accepted one are ignored, so a quick double tap opens
        // one detail screen.
        if (SystemClock.elapsedRealtime() - lastClickTime < 100){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The player's name is passed as the message, so the detail screen is keyed by name.
        navigator.startActivityWithMessage(UserDetailActivity.class, appContext, activity, user.name, -1, false);
    }

}
