/*
 * Holds the views of one ranking row, found once at creation: name, rank number, scale and message
 * text, cat and pet images, country flag and a purchase badge. The adapter fills these on bind and
 * attaches its click listener to rankLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class RankingItemViewHolder extends RecyclerView.ViewHolder {

  public RankingItemViewHolder(View view) {
    super(view);
    rankLayout = view.findViewById(R.id.rankLayout);
    rankName = view.findViewById(R.id.rankName);
    rankNum = view.findViewById(R.id.rankNum);
    rankScale = view.findViewById(R.id.rankScale);
    rankImage = view.findViewById(R.id.rankImage);
    petImage = view.findViewById(R.id.petImage);
    rankCountry = view.findViewById(R.id.rankCountry);
    rankTalk = view.findViewById(R.id.rankTalk);
    rankPurchaseUser = view.findViewById(R.id.rankPurchaseUser);
  }

  public RelativeLayout rankLayout;

  public TextView rankName;
  public TextView rankNum;
  public TextView rankScale;
  public TextView rankTalk;
  /**
   * A text view used as a badge that the adapter only shows or hides.
   */
  public TextView rankPurchaseUser;

  public ImageView rankImage;
  public ImageView petImage;
  public ImageView rankCountry;
}
