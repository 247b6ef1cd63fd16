/*
 * Loads one player's public record from the server and fills the profile screen with it. onCreate
 * resolves the name, builds a ResultCallback that fills the views, then sends request 13. The
 * progress bar stays up until either callback runs, and both paths hide it. The screen closes
 * through the navigation helper with result -1, from the cancel button or the back key. Each focus
 * change is passed to applyImmersive.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.GameTables;
import app.ui.ResultCallback;
import app.ui.TextFormatter;

/**
 * A player's public profile; the player name comes in the "message" extra.
 * An empty name (the town's visit button) shows the player's own record. The record comes from
 * request 13 and is shown as a ranking row shows it.
 */
public class UserDetailActivity extends AppCompatActivity {

    public ActivityNav navigator = ActivityNav.getInstance();
    public ApiClient serverApi = ApiClient.getInstance();
    public GameImages imageHelper = GameImages.getInstance();
    public TextFormatter numberFormatter = TextFormatter.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        navigator.setupFullscreen(this, true);

        ProgressBar progressBar = findViewById(R.id.userDetailProgress);
        TextView messageView = findViewById(R.id.userDetailMessage);
        TextView nameView = findViewById(R.id.userDetailName);
        TextView rankView = findViewById(R.id.userDetailRank);
        TextView scaleView = findViewById(R.id.userDetailScale);
        TextView talkView = findViewById(R.id.userDetailTalk);
        ImageView catImage = findViewById(R.id.userDetailCatImage);
        ImageView petImage = findViewById(R.id.userDetailPetImage);
        ImageView flagImage = findViewById(R.id.userDetailFlag);
        // Cancel closes with result -1, the same result the back key gives.
        findViewById(R.id.btnCancel).setOnClickListener(v -> navigator.exitActivity(this, -1));

        String name = getIntent().getStringExtra("message");
        // A missing extra is handled like an empty one: both fall back to the player's own alias,
        // so the lookup is for the player's own record.
        if (name == null || name.isEmpty()) {
            name = GameDataStore.characterAlias;
        }

        ResultCallback loadData = new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                progressBar.setVisibility(View.GONE);
                // Any success value other than "y" counts as not found: the message is shown and
                // the profile views keep their layout defaults.
                if (!result.get("success").getAsString().equals("y")) {
                    messageView.setText(R.string.user_not_found);
                    messageView.setVisibility(View.VISIBLE);
                    return;
                }
                JsonObject player = result.get("data").getAsJsonObject();
                nameView.setText(player.get("name").getAsString());
                // A JSON null talk shows as empty, as in the ranking list.
                if (!(player.get("talk") instanceof JsonNull)) {
                    talkView.setText(player.get("talk").getAsString());
                }
                // Rank goes through the template_number string. Scale is read as a long and passed
                // to formatNumber, so large sizes are not cut to int.
                rankView.setText(getString(R.string.template_number, player.get("rank").getAsInt()));
                scaleView.setText(numberFormatter.formatNumber(player.get("scale").getAsLong()));
                catImage.setImageResource(imageHelper.getCatImageRes(player.get("current_cat").getAsInt()));
                flagImage.setImageResource(imageHelper.getFlagRes(player.get("lang").getAsString()));

                // The pet picture is picked as RankAdapter picks it: 0 no pet, ids past the table
                // unknown.
                int pet = player.get("current_pet").getAsInt();
                GameTables petTable = imageHelper.gameData;
                // With petCount 10, pet 11 shows the unknown picture and pet 0 the empty one. Pet
                // 3 reads pets[2][2], since ids start at 1 and column 2 holds the image resource.
                if (pet > petTable.petCount) {
                    petImage.setImageResource(R.drawable.unknown_resource);
                } else if (pet == 0) {
                    petImage.setImageResource(R.drawable.pet_none);
                } else {
                    petImage.setImageResource(petTable.pets[pet - 1][2]);
                }
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                messageView.setText(R.string.network_connection_error_desc);
                messageView.setVisibility(View.VISIBLE);
            }
        };
        // The request body carries the app's secret string resource and the resolved name; the
        // answer comes back through loadData.
        JsonObject params = new JsonObject();
        params.addProperty("secret", getString(R.string.secret));
        params.addProperty("name", name);
        serverApi.request(13, params, loadData);
    }

    @Override
    public void onBackPressed() {
        navigator.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }

    /**
     * As on the other screens, orientation requests are dropped when isOreoDevice reports true.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
