/*
 * Holds the views of one pet selection row, found by id once when the row is created. The adapter
 * writes the name, spec, description and image, colors the layout background, and attaches its
 * click handler to button.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class SelectPetViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layout;
    public TextView name;
    public ImageView image;
    public TextView desc;
    public TextView spec;

    public ImageView button;

    public SelectPetViewHolder(View itemView) {
        super(itemView);
        this.layout = itemView.findViewById(R.id.selectPetLayout);
        this.name = itemView.findViewById(R.id.selectPetName);
        this.image = itemView.findViewById(R.id.selectPetImage);
        this.desc = itemView.findViewById(R.id.selectPetDesc);
        this.spec = itemView.findViewById(R.id.selectPetSpec);

        this.button = itemView.findViewById(R.id.selectPetBtn);
    }
}
