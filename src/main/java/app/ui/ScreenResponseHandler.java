/*
 * Checks a server reply for the screen activity. Unless the reply's success field is "y", it opens
 * ServerErrorActivity with that field's value as the message. When no reply arrives, the error is
 * only printed.
 */
package app.ui;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.ScreenViewActivity;
import com.lorlanex.gonyang.ServerErrorActivity;

public class ScreenResponseHandler implements ResultCallback {
    public final ScreenViewActivity screen;
    public ScreenResponseHandler(ScreenViewActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(JsonObject result) {
        String kResult = result.get("success").getAsString();
        if (!kResult.equals("y")) {
            this.screen.navigator.startActivityWithMessage(ServerErrorActivity.class,
                    this.screen.appContext, this.screen.activity, kResult, -1, true);
        }
    }

    @Override
    public void onError(Throwable error) {
        System.out.println(error.toString());
    }
}
