/*
 * Looks up the five views of one purchase row once, when the holder is built, so PurchaseAdapter
 * only sets their content on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class PurchaseViewHolder extends RecyclerView.ViewHolder {
  public TextView nameText, descText, gemText;
  public ImageView iconImage;
  public Button buyButton;
  
  public PurchaseViewHolder(View view) {
      super(view);
      nameText = (TextView) view.findViewById(R.id.purchaseItemName);
      iconImage = (ImageView) view.findViewById(R.id.purchaseItemImage);
      descText = (TextView) view.findViewById(R.id.purchaseItemDesc);
      gemText = (TextView) view.findViewById(R.id.purchaseItemNeedGem);
      // findViewById is generic here, so the Button type is inferred without a cast.
      buyButton = view.findViewById(R.id.purchaseItemBtn);
  }
}
