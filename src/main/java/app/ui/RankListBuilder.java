/*
 * Looks up one of several recycler views in an activity by list kind and configures it as a
 * vertical list, through one lazily created builder instance; scrollTo jumps a configured list to
 * a position.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;


public class RankListBuilder {

  public static RankListBuilder instance = null;

  public static RankListBuilder getInstance() {
    if (instance == null) {
      instance = new RankListBuilder();
    }
    return instance;
  }

  /**
   * listType "magic", "score" or "user" picks its recycler; any other value, such as "upgrade",
   * falls back to the upgrade recycler.
   */
  public RecyclerView createRankList(Activity parent, Context context, String listType) {
    RecyclerView recyclerview;
    int type = -1;

    switch (listType) {
      case "magic":
        type = 0;
        break;
      case "score":
        type = 1;
        break;
      case "user":
        type = 2;
        break;
    }

    switch (type) {
      case 0:
        recyclerview = parent.findViewById(R.id.magicHouseRecycler);
        recyclerview.setNestedScrollingEnabled(false);
        break;
      case 1:
        recyclerview = parent.findViewById(R.id.scoreBoardRecycler);
        recyclerview.setNestedScrollingEnabled(false);
        break;
      case 2:
        recyclerview = parent.findViewById(R.id.rankingRecycler);
        recyclerview.setNestedScrollingEnabled(false);
        break;

      default:
        recyclerview = parent.findViewById(R.id.upgradeRecycler);
        recyclerview.setNestedScrollingEnabled(false);
        break;
    }

    LinearLayoutManager layoutmanager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    recyclerview.setHasFixedSize(false);
    recyclerview.setLayoutManager(layoutmanager);

    // The manager was set just above, so this block runs on each call.
    if (recyclerview.getLayoutManager() != null) {
      // Cap the pooled views of type 0 at 50
      recyclerview.getRecycledViewPool().setMaxRecycledViews(0, 50);

      recyclerview.setMotionEventSplittingEnabled(false);
      recyclerview.getLayoutManager().setMeasurementCacheEnabled(false);
      // Up to 100 off-screen rows are kept for reuse without rebinding.
      recyclerview.setItemViewCacheSize(100);
    }

    return recyclerview;
  }

  /**
   * Does nothing when the list or its layout manager is missing.
   */
  public void scrollTo(RecyclerView recyclerview, int position) {
    if (recyclerview != null) {
      if (recyclerview.getLayoutManager() != null) {
        recyclerview.getLayoutManager().scrollToPosition(position);
      }
    }
  }
}
