/*
 * Processes the server reply to a coupon code. A successful reply whose data holds a gem count in
 * the accepted range shows the result, hides the entry controls, adds the gems and saves. A
 * missing count or a failed reply reports a nonexistent code and clears the input.
 */
package app.ui;

import android.view.View;

import com.google.gson.JsonObject;

import com.lorlanex.gonyang.CouponActivity;
import com.lorlanex.gonyang.R;

public class CouponCallback implements ResultCallback {

  public CouponCallback(CouponActivity activity) {
    this.activity = activity;
  }

  public final CouponActivity activity;

  @Override
  public void onSuccess(JsonObject data) {
    if (data.get("success").getAsString().equals("y")) {
      JsonObject result = data.get("data").getAsJsonObject();

      if (result.get("gem") == null) {
        activity.messageHelper.showNotifyDanger(activity.context, R.string.not_exist_code);
        activity.codeInput.setText("");
        return;
      }

      int gem = result.get("gem").getAsInt();

      // Accepted counts run up to 500 but not 0: 500 passes, while 501 or 0 show an unknown error
      // and leave the input as typed.
      if (gem > 500 || gem == 0) {
        activity.messageHelper.showNotifyDanger(activity.context, R.string.unknown_error);
      } else {
        activity.resultText.setVisibility(View.VISIBLE);
        activity.resultText.setText(activity.textHelper.getHtmlString(activity.context, R.string.coupon_result, String.valueOf(gem)));
        activity.submitButton.setVisibility(View.GONE);
        activity.codeInput.setVisibility(View.GONE);
        activity.guideText.setVisibility(View.GONE);

        activity.gameManager.addBonus(gem);
        // Saving right after adding the bonus persists the new total.
        activity.preferences.save(activity.appContext);
        activity.codeInput.setText("");
      }
    } else {
      activity.messageHelper.showNotifyDanger(activity.context, R.string.not_exist_code);
      activity.codeInput.setText("");
    }
  }

  @Override
  public void onError(Throwable throwable) {
    activity.messageHelper.showNotifyDanger(activity.context, R.string.network_connection_error_desc);
    System.out.println(throwable.toString());
  }
}
