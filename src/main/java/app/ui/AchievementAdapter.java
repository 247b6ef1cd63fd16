/*
 * Fills achievement rows from a list of ScoreSet entries. Each row's state comes from
 * GameDataStore.achievementStatus at the same position, so that array must follow the list's order
 * and be at least as long as the list. Binding runs in three steps: it resets the recycled row,
 * reveals the description, image and background by status and hidden flag, then sets the button's
 * icon and color. Button taps go to the listener field, which the owner sets after construction.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.layout.ViewInflater;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

/**
 * Achievement list: locked entries hide their details unless item.hidden is 0, and the button
 * shows lock, claimable or claimed.
 */
public class AchievementAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every bind; a sample size of 1 decodes achievement images at full size.
     */
    public BitmapFactory.Options decodeOptions;
    public Context context;
    public Resources resources;

    public ArrayList<ScoreSet> items;
    /**
     * Set by the owner; each tap hands it the row's holder and the position the row was bound at.
     */
    public AchievementClickListener listener;

    public interface AchievementClickListener {
        void onItemClick(AchievementViewHolder holder, int position);
    }

    public AchievementAdapter(Context context, ArrayList<ScoreSet> items) {
        this.decodeOptions = new BitmapFactory.Options();
        this.context = context;
        this.resources = context.getResources();
        this.items = items;

        this.decodeOptions.inSampleSize = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AchievementViewHolder viewHolder = (AchievementViewHolder) holder;

        ScoreSet item = items.get(position);

        // The lambda captures the position from this bind, not a position looked up at tap time.
        viewHolder.button.setOnClickListener((v) -> listener.onItemClick(viewHolder, position));

        // Only "0" is treated as locked below; any other value reveals the details and the image.
        String status = GameDataStore.achievementStatus[position];

        viewHolder.name.setText(resources.getString(item.nameRes));

        // Rows are recycled, so each one starts from the layout's locked look.
        viewHolder.desc.setText(R.string.status_locked);
        viewHolder.layout.setBackground(null);
        viewHolder.image.setImageBitmap(null);

        // When item.hidden is 0, the description shows even while the entry is still locked.
        if (item.hidden == 0 || !status.equals("0")) {
            // For example, hidden 1 with status "0" skips this block, so the row keeps the locked
            // text and no image.
            viewHolder.desc.setText(resources.getString(item.descRes));
            // Only an unlocked entry gets the image and the lighter background.
            if (!status.equals("0")) {
                viewHolder.layout.setBackgroundColor(
                        resources.getColor(R.color.colorWhiteLightGray));
                viewHolder.image.setImageBitmap(BitmapFactory.
                        decodeResource(resources, item.imageRes, decodeOptions));
            }
        }


        switch (status) {
            case "0": // 잠금 상태
                viewHolder.button.setImageResource(R.drawable.button_lock);
                viewHolder.button.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorGray));
                break;
            case "1": // 해금 상태
                viewHolder.button.setImageResource(R.drawable.button_gift);
                viewHolder.button.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.menuAchievement));
                break;
            case "2": // 보상 수령 완료 상태
                viewHolder.button.setImageResource(R.drawable.button_gift_check);
                viewHolder.button.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorGray));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list, giving zero rows.
        return items != null ? items.size() : 0;
    }
    @Override
    public long getItemId(int position) {
        // Row ids come from each entry's own id rather than its position.
        return items.get(position).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.item_achievement_list, parent, false);
        AchievementViewHolder vh = new AchievementViewHolder(v);
        return vh;
    }
}
