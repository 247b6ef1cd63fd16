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

/**
 * Binds RankEntry rows to the ranking layout, decoding images from resources at full size.
 */
public class RankAdapter extends RecyclerView.Adapter {
  public ArrayList<RankEntry> items;
  public RankAdapter.OnRankClickListener listener;
  public GameImages resource = GameImages.getInstance();
  public Resources resources;
  public BitmapFactory.Options option = new BitmapFactory.Options();

  public RankAdapter(Context context, ArrayList<RankEntry> items) {
    this.resources = context.getResources();
    this.items = items;
    option.inSampleSize = 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int res = R.layout.item_rank;
    ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    return new RankingItemViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final RankingItemViewHolder h = (RankingItemViewHolder) holder;
    RankEntry entry = items.get(position);

    h.rankName.setText(entry.name);
    h.rankTalk.setText(entry.talk);
    h.rankTalk.setSelected(true);
    h.rankScale.setText(entry.scale);
    h.rankNum.setText(resources.getString(R.string.template_number, entry.rank));

    h.rankImage.setImageBitmap(BitmapFactory.decodeResource(resources,
        resource.getCatImageRes(entry.catType), option));

    // Ids beyond the known pet table show a placeholder, 0 means no pet
    GameTables petTable = resource.gameData;
    int petRes;
    // petType picks the pet image, counting from 1. For example, 3 reads pets[2][2], and
    // values above petCount show the unknown image.
    if (entry.petType > petTable.petCount) {
      petRes = R.drawable.unknown_resource;
    } else if (entry.petType == 0) {
      petRes = R.drawable.pet_none;
    } else {
      petRes = petTable.pets[entry.petType - 1][2];
    }
    h.petImage.setImageBitmap(BitmapFactory.decodeResource(resources, petRes, option));

    h.rankCountry.setImageBitmap(BitmapFactory.decodeResource(resources,
        resource.getFlagRes(entry.countryCode), option));

    // Views are recycled, so the badge is hidden again on rows that don't show it.
    if (entry.purchaseCount > 0) {
      h.rankPurchaseUser.setVisibility(View.VISIBLE);
    } else {
      h.rankPurchaseUser.setVisibility(View.GONE);
    }

    // Fails if no listener has been set before the row is tapped.
    h.rankLayout.setOnClickListener(v -> listener.onItemClick(h, position));
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the row's index, which takes effect only when stable ids are enabled.
    return items.get(position).index;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public interface OnRankClickListener {
    void onItemClick(RankingItemViewHolder h, int position);
  }
}
