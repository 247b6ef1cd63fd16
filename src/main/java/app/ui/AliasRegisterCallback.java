/*
 * Handles the server's reply to an alias registration request. On success it stores the chosen
 * alias and its UUID in the default shared preferences, clears the first-time flag, updates the
 * in-memory alias and opens the intro screen. Every other reply code, and a network failure, shows
 * a notice and calls resetButtons so the player can try again.
 */
package app.ui;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.IntroActivity;
import com.lorlanex.gonyang.R;
import com.lorlanex.gonyang.RegisterLeaderBoardActivity;

public class AliasRegisterCallback implements ResultCallback
{
    /*
      y - (success)
      b - (alias blacklisted)
      n - (error server)
      e - (error exist) | alias already exists
      e_db - (connection failed)
    */

    public final RegisterLeaderBoardActivity activity;
    public final GameDataStore store;
    public final String aliasUuid;

    public AliasRegisterCallback(RegisterLeaderBoardActivity activity, GameDataStore store, String aliasUuid)
    {
        this.activity = activity;
        this.store = store;
        this.aliasUuid = aliasUuid;
    }

    @Override
    public void onSuccess(JsonObject response)
    {
        String result;

        result = response.get("success").getAsString();

        if (result == null)
            return;

        switch (result)
        {
            case "y":
            {
                // The alias comes from the activity's current input and the UUID from the
                // constructor; both are written only on success.
                this.store.putStringPref(this.activity.appContext, "characterAlias", this.activity.nameInput);
                this.store.putStringPref(this.activity.appContext, "aliasUUID", this.aliasUuid);

                // Clearing this flag is what marks registration as finished in the stored
                // preferences.
                this.store.putBooleanPref(this.activity.appContext, "isFirstTime", false);

                // The static copy lets screens already running read the alias without reloading
                // preferences.
                GameDataStore.characterAlias = this.activity.nameInput;

                this.activity.activityHelper.launchActivity(IntroActivity.class, this.activity.appContext, this.activity.activity);

                break;
            }

            case "b":
            {
                this.activity.dialogHelper.showNotifyWarn(this.activity.activity, R.string.alias_blacklist_warning);
                this.activity.resetButtons();

                break;
            }

            case "e":
            {
                this.activity.dialogHelper.showNotifyWarn(this.activity.activity, R.string.alias_already_exist);
                this.activity.resetButtons();

                break;
            }

            case "e_db":
            {
                this.activity.dialogHelper.showNotifyWarn(this.activity.activity, R.string.connection_failed);
                this.activity.resetButtons();

                break;
            }

            case "n":
            {
                this.activity.dialogHelper.showNotifyDanger(this.activity.activity, R.string.error_server);
                this.activity.resetButtons();

                break;
            }

            // Any code not listed above, including an empty string, lands here as an unknown
            // error.
            default:
            {
                this.activity.dialogHelper.showNotifyDanger(this.activity.activity, R.string.error_not_known);
                this.activity.resetButtons();

                break;
            }
        }
    }

    @Override
    public void onError(Throwable e)
    {
        System.out.println(e.toString());
        this.activity.dialogHelper.showNotifyWarn(this.activity.activity, R.string.network_connection_error_desc);
        this.activity.resetButtons();
    }
}
