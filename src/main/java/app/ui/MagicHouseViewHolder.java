/*
 * Holds one magic house row's views, looked up by id once when the row is created. The adapter
 * fills the id, name, description, coin, gem and time texts and the image, and attaches its click
 * listener to button, so those ids must exist in the row layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class MagicHouseViewHolder extends RecyclerView.ViewHolder {
    public TextView id;
    public TextView name;
    public ImageView image;
    public TextView desc;
    public TextView needCoin;
    public TextView needGem;
    public TextView time;

    public ImageView button;

    public MagicHouseViewHolder(View itemView) {
        super(itemView);
        this.id = itemView.findViewById(R.id.magicHouseItemId);
        this.name = itemView.findViewById(R.id.magicHouseItemName);
        this.image = itemView.findViewById(R.id.magicHouseItemImage);
        this.desc = itemView.findViewById(R.id.magicHouseItemDesc);
        this.needCoin = itemView.findViewById(R.id.magicHouseItemNeedCoin);
        this.needGem = itemView.findViewById(R.id.magicHouseItemNeedGem);
        this.time = itemView.findViewById(R.id.magicHouseItemTime);

        this.button = itemView.findViewById(R.id.magicHouseItemBtn);
    }
}
