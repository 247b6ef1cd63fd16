/*
 * Handles the server's reply to a talk-message change for ModifyTalkActivity. It keeps the
 * submitted message so the message can be stored once the server accepts it. The reply's success
 * field decides which notice the activity shows and whether GameDataStore.userTalk changes.
 */
package app.ui;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.ModifyTalkActivity;
import com.lorlanex.gonyang.R;

public class ModifyTalkResponseHandler implements ResultCallback {
    public final String message;
    public final ModifyTalkActivity activity;
    public ModifyTalkResponseHandler(ModifyTalkActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JsonObject result) {
        String kResult = result.get("success").getAsString();
        if (kResult != null) {
            switch (kResult) {
                // "y" stores the message and also runs the activity's achievement check with 12.
                // "m" stores it too, but shows the warning notice and runs no check.
                case "y":
                    this.activity.messageHelper.showNotifyInfo(this.activity.activity, R.string.modify_str_success);
                    GameDataStore.userTalk = this.message;
                    this.activity.gameManager.checkAchievements(12, this.activity.activity, this.activity.appContext);
                    break;
                case "n":
                    this.activity.messageHelper.showNotifyInfo(this.activity.activity, R.string.modify_str_fail);
                    break;
                case "m":
                    this.activity.messageHelper.showNotifyInfo(this.activity.activity, R.string.modify_str_warn);
                    GameDataStore.userTalk = this.message;
                    break;
                // Any other value shows the generic error notice and leaves userTalk unchanged.
                default:
                    this.activity.messageHelper.showNotifyInfo(this.activity.activity, R.string.unknown_error);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        System.out.println(error.toString());
        this.activity.messageHelper.showNotifyInfo(this.activity.activity,
                R.string.network_connection_error_desc);
    }
}
