/*
 * Handles the server reply to a cloud load request by writing into the given activity's fields and
 * views. A reply marked success with a usable data object is stored on the activity, and the
 * screen switches from code entry to a restore button. Any other reply shows an error notice, and
 * failures are only printed.
 */
package app.ui;

import android.view.View;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.lorlanex.gonyang.CloudLoadActivity;
import com.lorlanex.gonyang.R;

public class CloudLoadCallback implements ResultCallback {

  public CloudLoadCallback(CloudLoadActivity activity) {
    this.activity = activity;
  }

  public final CloudLoadActivity activity;

  @Override
  public void onSuccess(JsonObject data) {
    if (data.get("success").getAsString().equals("y")) {
      // Rejects a missing payload and a JSON null, which is treated as not usable here.
      if (data.get("data") == null || data.get("data") instanceof JsonNull) {
        activity.messageHelper.showNotifyDanger(activity.context, R.string.unknown_error);
      } else {
        activity.loadedData = (JsonObject) data.get("data");
        activity.statusText.setText(R.string.cloud_load_processing);
        activity.codeInput.setVisibility(View.GONE);
        activity.loadButton.setVisibility(View.GONE);
        activity.restoreButton.setVisibility(View.VISIBLE);
        // The listener reads loadedData when tapped, not when set, so a later reply that replaces
        // it changes what gets restored.
        activity.restoreButton.setOnClickListener(v -> activity.restoreData(activity.loadedData));
      }
    } else {
      activity.messageHelper.showNotifyDanger(activity.context, R.string.cloud_load_fail);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    System.out.println(throwable.toString());
  }
}
