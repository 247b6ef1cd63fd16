/*
 * Binds EventItem rows into item_extra views for a RecyclerView. It fills in the name, image,
 * effect text, costs and an action button whose text, colour and opacity depend on the item type
 * and on GameDataStore's static state. A "cat" row reads ownership from GameDataStore.catStatus at
 * the row's position and compares that position to GameDataStore.catType. An "event" row does not
 * make its coin or gem cost visible. An "adventure" row with code 2 multiplies its scale cost by
 * GameDataStore.moreSnap. Clicks go to itemClickListener, which must be set before any button is
 * pressed.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

import androidx.core.content.ContextCompat;

import app.common.view.layout.ViewInflater;

import java.util.ArrayList;

public class ExtraAdapter extends RecyclerView.Adapter<ExtraViewHolder> {

    public Context context;
    /**
     * Row data. A null list gives a count of zero, but getItemId and binding read from it
     * directly.
     */
    public ArrayList<EventItem> items;
    public TextFormatter formatter = TextFormatter.getInstance();
    public GameDataStore gameData = GameDataStore.instance();

    /**
     * An inSampleSize of 2 decodes each image at half its width and half its height, which is a
     * quarter of the pixels.
     */
    public BitmapFactory.Options decodeOptions;

    public OnItemClickListener itemClickListener;
    public Resources resources;

    /**
     * While this is true, every action button is drawn at 0.3 opacity and the event code 1 button
     * shows the ad-loading label. The caller must rebind the rows after changing it.
     */
    public boolean adReady;

    public ExtraAdapter(Context context, ArrayList<EventItem> list) {
        this.context = context;
        this.resources = context.getResources();
        this.items = list;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = 2;
    }

    /**
     * Returns the item's code as its id. RecyclerView only uses this when stable ids are turned
     * on.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).code;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) ViewInflater.inflate(parent, R.layout.item_extra, parent, false);
        return new ExtraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraViewHolder holder, int position) {
        // Every row shows its coin and gem costs and counts as enabled, unless a type case below
        // changes these flags.
        boolean showCoin = true;
        boolean showGem = true;
        boolean enableButton = true;
        int specTemplateId = R.string.template_item_effect;

        EventItem item = items.get(position);

        switch (item.type) {
            case "cat":
                specTemplateId = R.string.template_ability;
                // catStatus is indexed by list position, not by item code, so the list order must
                // match it. A "0" entry shows the row dimmed, with a purchase button and its
                // costs.
                if (GameDataStore.catStatus[position].equals("0")) {
                    holder.imageView.setAlpha(0.4f);
                    // A recycled owned-cat row hid the cost row and coloured the button.
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.actionButton.setBackgroundColor(ContextCompat.getColor(context, R.color.menuCatSelectBtn));
                    holder.actionButton.setText(resources.getString(R.string.btn_purchase));
                    holder.scaleText.setText(resources.getString(R.string.upgrade_from, formatter.formatNumber(item.fromCost)));
                    holder.coinText.setVisibility(View.VISIBLE);
                    holder.coinText.setText(resources.getString(R.string.upgrade_avail, formatter.formatNumber(item.availCost)));
                } else {
                    holder.imageView.setAlpha(1f);
                    holder.linearLayout.setVisibility(View.GONE);
                    // Marking the row not enabled keeps the cost check below from dimming an owned
                    // cat's button.
                    enableButton = false;
                    // The cat whose position equals catType is labelled as in use. Other owned
                    // cats are labelled unused.
                    if (GameDataStore.catType == position) {
                        holder.actionButton.setText(R.string.btn_used);
                        holder.actionButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlue));
                    } else {
                        holder.actionButton.setText(R.string.btn_unused);
                        holder.actionButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlueGreen));
                    }
                }
                break;

            case "event":
                showCoin = false;
                showGem = false;
                break;
        }

        // The image is decoded again on every bind; nothing is cached between binds.
        holder.imageView.setImageBitmap(BitmapFactory.decodeResource(resources, item.imageRes, decodeOptions));
        holder.nameText.setText(resources.getString(item.nameRes));
        holder.specText.setText(resources.getString(specTemplateId, resources.getString(item.specRes)));

        //marquee 동작을 위해 선택 상태로 지정
        holder.specText.setSelected(true);

        holder.descText.setText(resources.getString(item.descRes));
        holder.descText.setSelected(true);

        if (showGem) {
            holder.gemText.setVisibility(View.VISIBLE);
            holder.gemText.setText(resources.getString(R.string.upgrade_avail, formatter.formatNumber(item.gemCost)));
        }

        // A value of 1 leaves the cost at fromCost. It only changes for adventure code 2.
        int moreSnapCost = 1;

        if (item.type.equals("adventure")) {
            if (item.code == 2) {
                // For example, fromCost 500 and moreSnap 3 give a shown and compared cost of 1500,
                // so a currentSize of 1000 dims the button.
                moreSnapCost = GameDataStore.moreSnap;
            }
        }

        // Dims the button when scale is below the shown cost on an enabled row, or on every row
        // while adReady is set; any other row is shown at full opacity.
        if ((enableButton && GameDataStore.currentSize < item.fromCost * moreSnapCost) || adReady) {
            holder.actionButton.setAlpha(0.3f);
        } else {
            holder.actionButton.setAlpha(1f);
        }

        if (item.type.equals("event")) {
            switch (item.code) {
                case 1:
                    if (adReady) {
                        holder.actionButton.setText(R.string.ad_reward_load);
                    }
                    break;

                case 2:
                    // Once the writeReview preference is true, the review button reads complete,
                    // and its 0.4 opacity replaces the value set above.
                    if (gameData.getBooleanPref(context, "writeReview", false)) {
                        holder.actionButton.setText(R.string.btn_complete);
                        holder.actionButton.setAlpha(0.4f);
                    }

                    break;
            }
        }

        // The listener captures the position from bind time. A null itemClickListener fails only
        // when the button is clicked.
        holder.actionButton.setOnClickListener(view -> itemClickListener.onItemClick(holder, position));

        // This runs after the type switch, so it overwrites the cat branch's scale text. For cat
        // rows the value is the same, because moreSnapCost stays 1.
        holder.scaleText.setText(resources.getString(R.string.upgrade_from, formatter.formatNumber(item.fromCost * moreSnapCost)));
        if (showCoin) {
            holder.coinText.setVisibility(View.VISIBLE);
            holder.coinText.setText(resources.getString(R.string.upgrade_avail, formatter.formatNumber(item.availCost)));
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ExtraViewHolder holder, int position);
    }

}
