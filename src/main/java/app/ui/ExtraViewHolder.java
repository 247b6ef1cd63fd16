/*
 * Looks up the views of one inflated item_extra row once and keeps them in public fields.
 * ExtraAdapter then fills them in onBindViewHolder without searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class ExtraViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView imageView;
    public TextView specText;
    public TextView descText;
    public TextView gemText;
    public TextView scaleText;
    public TextView coinText;
    /**
     * The cost row, which ExtraAdapter hides for owned cats and shows again for cats not yet
     * owned.
     */
    public LinearLayout linearLayout;
    public Button actionButton;

    /**
     * Each cast assumes the layout id holds that widget type. An id missing from the layout leaves
     * its field null.
     */
    public ExtraViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.extraItemName);
        imageView = (ImageView) itemView.findViewById(R.id.extraItemImage);
        descText = (TextView) itemView.findViewById(R.id.extraItemDesc);
        specText = (TextView) itemView.findViewById(R.id.extraItemSpec);
        scaleText = (TextView) itemView.findViewById(R.id.extraItemNeedScale);
        coinText = (TextView) itemView.findViewById(R.id.extraItemNeedCoin);
        gemText = (TextView) itemView.findViewById(R.id.extraItemNeedGem);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.extraItemLinear);
        actionButton = (Button) itemView.findViewById(R.id.extraItemBtn);
    }

}
