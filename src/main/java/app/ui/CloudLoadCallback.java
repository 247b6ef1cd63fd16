package app.ui;

import android.view.View;

import b.d.c.q;
import b.d.c.r;

import com.lorlanex.gonyang.CloudLoadActivity;
import com.lorlanex.gonyang.R;

/**
 * Handles the cloud-load reply. It needs success "y" and an object "data" before it offers the
 * restore button.
 */
public class CloudLoadCallback implements ResultCallback {

  public CloudLoadCallback(CloudLoadActivity activity) {
    this.activity = activity;
  }

  public final CloudLoadActivity activity;

  @Override
  public void onSuccess(r data) {
    if (data.a("success").l().equals("y")) {
      activity.loadedData = (r) data.a("data");

      // Rejects a missing payload and the q-typed value, which is treated as not usable here.
      if (activity.loadedData == null || (Object) activity.loadedData instanceof q) {
        activity.messageHelper.showError(activity.context, R.string.unknown_error);
      } else {
        activity.statusText.setText(R.string.cloud_load_processing);
        activity.codeInput.setVisibility(View.GONE);
        activity.loadButton.setVisibility(View.GONE);
        activity.restoreButton.setVisibility(View.VISIBLE);
        activity.restoreButton.setOnClickListener(v -> activity.restoreData(activity.loadedData));
      }
    } else {
      activity.messageHelper.showError(activity.context, R.string.cloud_load_fail);
    }
  }

  /**
   * Failures are only printed, and the user is not told.
   */
  @Override
  public void onError(Throwable throwable) {
    System.out.println(throwable.toString());
  }
}
