/*
 * Applies the server reply to a backup save. On success it shows a notice, stores the backup code
 * in preferences, swaps the save layout for the code layout showing that code and updates the
 * activity's backup state; otherwise it shows an error, and failures are only printed.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.CloudSaveActivity;
import com.lorlanex.gonyang.R;

public class CloudSaveCallback implements ResultCallback {

  public CloudSaveCallback(CloudSaveActivity activity, String backupCode, TextView codeText) {
    this.activity = activity;
    this.backupCode = backupCode;
    this.codeText = codeText;
  }

  public final CloudSaveActivity activity;

  public final TextView codeText;
  public final String backupCode;

  @Override
  public void onSuccess(JsonObject data) {
    if (data.get("success").getAsString().equals("y")) {
      activity.messageHelper.showNotifyInfo(activity.context, R.string.backup_code_entered);
      // The code stored and shown is the one passed in at construction, not a value read from the
      // reply.
      activity.preferences.putStringPref(activity.appContext, "backupCode", backupCode);

      activity.saveLayout.setVisibility(View.GONE);
      activity.codeLayout.setVisibility(View.VISIBLE);

      codeText.setText(backupCode);
      activity.updateBackupState(true, true);
    } else {
      activity.messageHelper.showNotifyDanger(activity.context, R.string.unknown_error);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    System.out.println(throwable.toString());
  }
}
