/*
 * Fills item_purchase_item rows from a list of ShopItem values, choosing each row's button and gem
 * text by the item's key. Keys 1 and 6 show a priced button unless GameDataStore says the purchase
 * is already in effect, 2 always shows a price, 3 and 4 show the bonus in gem text, and 5 shows an
 * input button. Button taps go to listener with the holder and bound position.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

public class PurchaseAdapter extends RecyclerView.Adapter {
  public Resources mResources;
  public PurchaseClickListener listener;
  public TextFormatter formatter = TextFormatter.getInstance();
  public ArrayList<ShopItem> items;
  /**
   * The constructor sets inSampleSize to 2, so every icon decodes at half width and half height.
   */
  public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

  public PurchaseAdapter(Context context, ArrayList<ShopItem> items) {
    this.mResources = context.getResources();
    this.items = items;
    decodeOptions.inSampleSize = 2;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_item, parent, false);

    PurchaseViewHolder viewHolder = new PurchaseViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final PurchaseViewHolder vHolder = (PurchaseViewHolder)holder;
    final ShopItem shopItem = items.get(position);

    // A fresh bitmap is decoded on every bind, including binds of recycled rows.
    vHolder.iconImage.setImageBitmap(BitmapFactory.decodeResource(mResources, shopItem.iconRes, decodeOptions));
    vHolder.descText.setText(mResources.getString(shopItem.descRes));

    // Key 3 skips this line because its case writes its own coin-based name.
    if (shopItem.key != 3)
      vHolder.nameText.setText(formatter.toHtml(mResources.getString(shopItem.nameRes)));
    // Views are recycled, so the button and gem text are set back before a key hides or names them.
    vHolder.buyButton.setVisibility(View.VISIBLE);
    vHolder.buyButton.setText(R.string.btn_purchase);
    vHolder.gemText.setVisibility(View.VISIBLE);
    // Keys outside 1 to 6 keep the reset state above, which is a visible button labelled
    // btn_purchase and a visible gem text.
    switch (shopItem.key) {
      case 1:
        vHolder.gemText.setVisibility(View.GONE);
        // With showADs true the price button is shown; with it false the button is hidden and the
        // description says the donation is done.
        if (GameDataStore.showADs) {
          vHolder.buyButton.setText(formatter.toHtml(
                  mResources.getString(R.string.btn_purchase_with_cost, mResources.getString(shopItem.priceRes))));
        } else {
          vHolder.buyButton.setVisibility(View.GONE);
          vHolder.descText.setText(mResources.getString(R.string.purchase_already_donate));
        }
      break;
      case 6: // 자동모드
        vHolder.gemText.setVisibility(View.GONE);
        // Auto mode already on hides the button and replaces the description.
        if (!GameDataStore.isAutoMode) {
          vHolder.buyButton.setText(formatter.toHtml(
                  mResources.getString(R.string.btn_purchase_with_cost, mResources.getString(shopItem.priceRes))));
        } else {
          vHolder.buyButton.setVisibility(View.GONE);
          vHolder.descText.setText(mResources.getString(R.string.purchase_auto_mode));
        }
        break;
      case 2:
        vHolder.gemText.setVisibility(View.GONE);
        vHolder.buyButton.setText(formatter.toHtml(
                mResources.getString(R.string.btn_purchase_with_cost, mResources.getString(shopItem.priceRes))));
        break;
      case 3:
        vHolder.gemText.setText(mResources.getString(R.string.upgrade_avail, formatter.formatNumber(shopItem.bonus)));
        // The coin amount scales with the map level: amount 500 on mapLevel 3 shows 1500.
        vHolder.nameText.setText(mResources.getString(R.string.purchase_coin,
                formatter.formatNumber(shopItem.amount * GameDataStore.mapLevel)));
      break;
      case 4:
        vHolder.gemText.setText(mResources.getString(R.string.upgrade_avail, formatter.formatNumber(shopItem.bonus)));
        break;
      case 5:
        vHolder.gemText.setVisibility(View.GONE);
        vHolder.buyButton.setText(mResources.getString(R.string.btn_input));
      break;
    }

    // Needs listener set before a tap; the position is the one from this bind.
    vHolder.buyButton.setOnClickListener(view -> listener.onItemClick(vHolder, position));
  }

  @Override
  public int getItemCount() {
    return (items != null) ? items.size() : 0;
  }

  @Override
  public long getItemId(int position) {
    // The item's level serves as the row id.
    return items.get(position).level;
  }

  public interface PurchaseClickListener
  {
    void onItemClick(PurchaseViewHolder holder, int position);
  }
}
