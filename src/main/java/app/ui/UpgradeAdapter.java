/*
 * RecyclerView adapter that lists upgrade items. onCreateViewHolder inflates item_upgrade into an
 * UpgradeViewHolder. onBindViewHolder reads each position's purchase status from the GameDataStore
 * array picked by item.type, fills in the icon, title and effect text, and then shows either the
 * buy state or the purchased state. Taps on the buy button go to clickListener along with the
 * holder and position. Any exception during a bind is caught and printed, which leaves that row
 * only partly filled.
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

public class UpgradeAdapter extends RecyclerView.Adapter {

    public Resources resources;
    /**
     * Not assigned in this class. The caller must set it before a buy button is tapped, or the tap
     * throws a NullPointerException.
     */
    public UpgradeClickListener clickListener;
    public ArrayList<UpgradeItem> items;

    // Formatter Helper
    public TextFormatter formatter = TextFormatter.getInstance();
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    // Item Click Listener
    public interface UpgradeClickListener {
        void onUpgradeClick(UpgradeViewHolder holder, int position);
    }

    // Constructor
    public UpgradeAdapter(Context context, ArrayList<UpgradeItem> items) {
        this.resources = context.getResources();
        this.items = items;
        // The decoder rounds inSampleSize down to a power of two, so 3 acts as 2. Icons are
        // therefore decoded at half width and half height.
        this.decodeOptions.inSampleSize = 3;
    }

    // Displayed Views Method
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UpgradeViewHolder upgradeHolder = (UpgradeViewHolder) holder;
        final UpgradeItem item = items.get(position);

        try {
            // Get Variables
            final int specTextId;
            final String dataStatus;

            // item.type picks which status array is read. Each array is indexed by list position, so
            // it must be at least as long as the list.
            String keyType = item.type;
            // A null item.type makes this switch throw a NullPointerException, which the catch
            // below handles.
            switch (keyType) {
                case "feed":
                    dataStatus = GameDataStore.feedStatus[position];
                    specTextId = R.string.upgrade_increase_scale;
                    break;
                case "wallet":
                    dataStatus = GameDataStore.walletStatus[position];
                    // The required level is shown only while a wallet item is unsold. For any
                    // other status it is hidden, which also clears text left over from a recycled
                    // row.
                    if (dataStatus.equals("0")) {
                        upgradeHolder.levelText.setVisibility(View.VISIBLE);
                        upgradeHolder.levelText.setText(
                            resources.getString(R.string.upgrade_level_avail, formatter.formatNumber(item.requiredLevel))
                        );
                    } else {
                        upgradeHolder.levelText.setVisibility(View.GONE);
                    }
                    specTextId = R.string.upgrade_increase_coin;
                    break;
                case "touch":
                    dataStatus = GameDataStore.touchStatus[position];
                    specTextId = R.string.upgrade_increase_touch;
                    break;
                case "power":
                    dataStatus = GameDataStore.powerStatus[position];
                    specTextId = R.string.upgrade_increase_power;
                    break;
                // For an unknown type, specTextId is -1. The title and icon are still set, but
                // getString(-1) then throws, so the status section is skipped.
                default:
                    dataStatus = "";
                    specTextId = -1;
                    break;
            }

            // Icon
            upgradeHolder.iconImage.setImageBitmap(
                BitmapFactory.decodeResource(resources, item.iconRes, decodeOptions)
            );

            // Title
            upgradeHolder.nameText.setText(resources.getString(R.string.template_upgrade_name,
                resources.getString(item.nameRes), item.level));

            // Spec
            upgradeHolder.specText.setText(resources.getString(specTextId, String.valueOf(item.effect)));

            // Check Item Status
            switch (dataStatus) {
                // Normal sale item
                case "0":
                    // A recycled row may come from a purchased or a dimmed item, so the for-sale
                    // look is set back first.
                    upgradeHolder.itemLayout.setVisibility(View.VISIBLE);
                    upgradeHolder.buttonImage.setImageResource(R.drawable.button_buy);
                    upgradeHolder.buttonImage.setBackgroundColor(resources.getColor(R.color.colorLightBlue));
                    upgradeHolder.buttonImage.setAlpha(1f);
                    // Under minScale
                    if (GameDataStore.currentSize < item.requiredSize) {
                        // The button is dimmed to 30% opacity, for example when the current size
                        // is 40 and 50 is required. Its click handler is still attached, so the
                        // listener must check the requirement itself.
                        upgradeHolder.buttonImage.setAlpha(0.3f);
                    }
                    upgradeHolder.buttonImage.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the value captured when the row was bound.
                            clickListener.onUpgradeClick(upgradeHolder, position);
                        }
                    });
                    upgradeHolder.scaleText.setText(
                        resources.getString(R.string.upgrade_from, formatter.formatNumber(item.requiredSize)));
                    upgradeHolder.coinText.setVisibility(View.VISIBLE);
                    upgradeHolder.coinText.setText(
                        resources.getString(R.string.upgrade_avail, formatter.formatNumber(item.coinPrice)));
                    break;

                // Item purchased
                case "1":
                    // A purchased item hides its detail section and shows the check button. A
                    // status other than "0" or "1" changes neither, so the row keeps the look of
                    // its previous binding.
                    upgradeHolder.itemLayout.setVisibility(View.GONE);
                    upgradeHolder.buttonImage.setImageResource(R.drawable.button_purchase_ok);
                    upgradeHolder.buttonImage.setBackgroundColor(resources.getColor(R.color.colorGreen));
                    break;
            }

        } catch (Exception e) {
            // A status array shorter than the list, for example, throws
            // ArrayIndexOutOfBoundsException here, and the row stays partly bound.
            System.out.println(e.getMessage());
        }

    }

    // Get Item Count
    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (items != null ? items.size() : 0);
    }

    // Get Item ID
    @Override
    public long getItemId(int position){
        // The id is item.level, so items with equal level share an id when stable ids are enabled.
        return items.get(position).level;
    }

    // Layout inflating
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Passing parent applies its layout params. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade, parent, false);
        viewHolder = new UpgradeViewHolder(itemView);
        return viewHolder;
    }
}
