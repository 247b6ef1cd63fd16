/*
 * Finds the nine views of one upgrade row once, when the holder is built, so whatever binds the
 * row only sets their content.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class UpgradeViewHolder extends RecyclerView.ViewHolder {
  /**
   * Text fields for the item's name, its spec, and the scale, coin, gem and upgrade-level
   * requirements shown on the row.
   */
  public TextView nameText, specText, scaleText, coinText, gemText, levelText;
  public ImageView iconImage, buttonImage;
  public LinearLayout itemLayout;

  public UpgradeViewHolder(View view) {
      super(view);
      this.nameText = view.findViewById(R.id.upgradeItemName);
      this.iconImage = view.findViewById(R.id.upgradeItemImage);
      this.specText = view.findViewById(R.id.upgradeItemSpec);
      this.scaleText = view.findViewById(R.id.upgradeItemNeedScale);
      this.coinText = view.findViewById(R.id.upgradeItemNeedCoin);
      this.gemText = view.findViewById(R.id.upgradeItemNeedGem);
      this.levelText = view.findViewById(R.id.upgradeItemNeedUpgradeLevel);
      this.buttonImage = view.findViewById(R.id.upgradeItemBtn);
      // The row's LinearLayout container, kept so binding code can change the row as a whole.
      this.itemLayout = view.findViewById(R.id.upgradeItemLinear);
  }
}
