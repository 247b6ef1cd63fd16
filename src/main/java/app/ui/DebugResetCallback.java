/*
 * Handles the server's reply to a debug reset: on y it wipes the stored preferences, rebuilds the
 * in-memory game state from them, and closes the screen with -3.
 */
package app.ui;

import android.content.Context;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.DebugActivity;

public class DebugResetCallback implements ResultCallback
{
    public final DebugActivity activity;
    public final Context context;

    public DebugResetCallback(DebugActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(JsonObject response)
    {
        String result = response.get("success").getAsString();

        if (result.equals("y"))
        {
            // Clearing must come first, so that load reads only defaults.
            this.activity.gameState.clearPrefs();

            this.activity.gameState.load(this.context);
            // load leaves the status arrays unchanged when their keys are missing, so resetAll is
            // still needed to null them and restore the other statics.
            this.activity.gameState.resetAll();

            this.activity.exitGuard.exitActivity(this.activity.activity, -3);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        System.out.println(e.toString());
    }
}
