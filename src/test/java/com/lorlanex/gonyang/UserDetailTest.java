package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.ui.ApiClient;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.ResultCallback;
import app.ui.TextFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {

    /** Sends one request to the server stand-in and waits for its reply. */
    static void send(int id, String... pairs) {
        JsonObject params = new JsonObject();
        params.addProperty("secret", "test");
        // The pairs are read as key, value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            params.addProperty(pairs[i], pairs[i + 1]);
        }
        // A one-element array lets the callback set a flag that the await lambda can read.
        boolean[] done = {false};
        ApiClient.getInstance().request(id, params, new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // Any request error is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        Play.await(() -> done[0]);
    }

    static UserDetailActivity loaded(Intent intent) {
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // The progress view going GONE marks the end of loading; reading the views before that
        // would see them unfilled.
        Play.await(() -> detail.findViewById(R.id.userDetailProgress).getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void profileOfARankedPlayerTheOwnRecordAndAnUnknownName() {
        Play.server();
        Play.boot();
        send(11, "name", "Nabi", "lang", "en", "uuid", "u1", "version", "1");
        send(11, "name", "Mimi", "lang", "ja", "uuid", "u2", "version", "1");
        send(2, "name", "Mimi", "scale", "50000", "current_cat", "3", "talk", "Meow there");

        MenuRankingActivity ranking = Robolectric.buildActivity(MenuRankingActivity.class).setup().get();
        Play.await(() -> ranking.findViewById(R.id.rankingProgress).getVisibility() == View.GONE);
        // The extra idle time lets the rows lay out, so the holder at position 0 exists before it
        // is clicked.
        Play.idle(200);
        RecyclerView rows = ranking.findViewById(R.id.rankingRecycler);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserDetailActivity other = loaded(shadowOf(ranking).getNextStartedActivity());
        assertEquals("Mimi", text(other, R.id.userDetailName));
        assertEquals("Meow there", text(other, R.id.userDetailTalk));
        assertEquals(TextFormatter.getInstance().formatNumber(50000L), text(other, R.id.userDetailScale));
        assertEquals(GameImages.getInstance().getCatImageRes(3), shadowOf(((ImageView)
                other.findViewById(R.id.userDetailCatImage)).getDrawable()).getCreatedFromResId());

        // The visit button should open the record of this alias.
        GameDataStore.characterAlias = "Nabi";
        MenuTownActivity town = Robolectric.buildActivity(MenuTownActivity.class).setup().get();
        town.findViewById(R.id.btnVisit).performClick();
        assertEquals("Nabi", text(loaded(shadowOf(town).getNextStartedActivity()), R.id.userDetailName));

        // The "message" extra names a player who was never registered, so the screen shows
        // user_not_found.
        UserDetailActivity unknown = loaded(new Intent(ranking, UserDetailActivity.class).putExtra("message", "Nobody"));
        assertEquals(ranking.getString(R.string.user_not_found), text(unknown, R.id.userDetailMessage));
    }
}
