package com.lorlanex.gonyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

import org.robolectric.Robolectric;

/** Shared helpers for the screen tests: the server stand-in on loopback and the main looper. */
public final class Play {
    public static GameServer server;

    /** Starts the server stand-in once per JVM and points ApiClient at it, before its first request. */
    public static GameServer server() {
        if (server == null) {
            try {
                server = GameServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gonyang.api", server.url());
        }
        return server;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for replies that come from OkHttp's threads. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Opens a screen as ActivityNav does, with the "message" extra when it is not null. */
    public static <T extends Activity> T open(Class<T> screen, String message) {
        server();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        if (message != null) {
            intent.putExtra("message", message);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Boots the game from the launcher and follows it to the first screen MainActivity opens. */
    public static Intent boot() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle(600);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Whether a view of the screen, a notice included, shows that string after a short idle. */
    public static boolean shows(Activity screen, int text) {
        idle(10);
        return shows(screen.getWindow().getDecorView(), screen.getString(text));
    }

    /** Whether the view or one inside it is a TextView showing that text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Past the double-tap guards, lays the list out around the position and returns that row. */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T row(Activity screen, int listId, int position) {
        idle(400);
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** Binds a new row to one position and then to another, as a list that scrolls recycles it. */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T recycled(Activity screen, int listId, int from, int to) {
        RecyclerView list = screen.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, from);
        adapter.bindViewHolder(row, to);
        return (T) row;
    }

    /** The text of the screen's TextView with that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Play() {
    }
}
