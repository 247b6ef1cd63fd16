/*
 * Holds the views of one treasure row: the container layout, name text, image and effect text.
 * They are found by id once, when the holder is created, so binding code can set them without
 * looking them up again. The inflated layout must contain all four ids; otherwise the matching
 * field is null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class TreasureViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText, specText;
    public RelativeLayout layout;
    public ImageView image;

    public TreasureViewHolder(View itemView) {
        super(itemView);
        layout = (RelativeLayout) itemView.findViewById(R.id.treasureLayout);
        nameText = (TextView) itemView.findViewById(R.id.treasureName);
        image = (ImageView) itemView.findViewById(R.id.treasureImage);
        specText = (TextView) itemView.findViewById(R.id.treasureSpec);
    }
}
