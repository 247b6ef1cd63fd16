package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

/**
 * Holds the views of one achievement row, found by id once when the row is created, so each bind
 * can set them directly. The adapter writes name, description, image and background, and puts its
 * click handler on button.
 */
public class AchievementViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layout;
    public TextView name;
    public ImageView image;
    public TextView desc;

    public ImageView button;

    public AchievementViewHolder(View itemView) {
        super(itemView);
        this.layout = itemView.findViewById(R.id.achievementItemLayout);
        this.name = itemView.findViewById(R.id.achievementItemName);
        this.image = itemView.findViewById(R.id.achievementItemImage);
        this.desc = itemView.findViewById(R.id.achievementItemDesc);

        this.button = itemView.findViewById(R.id.achievementItemBtn);
    }
}
