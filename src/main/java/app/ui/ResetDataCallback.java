/*
 * Handles the server's reply to a data reset request: a success code of y closes the reset screen
 * with code -3, any other code does nothing, and a network failure prints the error and shows a
 * danger notice.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.lorlanex.gonyang.R;
import com.lorlanex.gonyang.ResetDataActivity;

public class ResetDataCallback implements ResultCallback
{
    public final ResetDataActivity activity;

    public ResetDataCallback(ResetDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject response)
    {
        String result;

        JsonElement successField;
        successField = response.get("success");
        // A JSON null success entry counts as an empty result, so equals never sees null from that
        // path.
        if (successField instanceof JsonNull)
            result = "";
        else
            result = response.get("success").getAsString();

        // Other codes, and the empty result that stands for JSON null, leave the screen open with
        // no notice.
        if (result.equals("y"))
        {
            this.activity.screenController.exitActivity(this.activity.activity, -3);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        System.out.println(e.toString());
        // Reaches the shared notify helper through getInstance instead of going through the
        // activity.
        NotifyHelper.getInstance().showNotifyDanger(this.activity.activity, R.string.network_connection_error_desc);
    }
}
