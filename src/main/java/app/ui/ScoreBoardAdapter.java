/*
 * Shows score board rows, each made of a title from a string resource and a value string shown as
 * given. There are no listeners or images; each bind only sets the two texts.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.layout.ViewInflater;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

public class ScoreBoardAdapter extends RecyclerView.Adapter {
    public ArrayList<ScoreBoardItem> items;

    public ScoreBoardAdapter(ArrayList<ScoreBoardItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreBoardViewHolder viewHolder = (ScoreBoardViewHolder) holder;

        ScoreBoardItem item = items.get(position);
        // The title resource is resolved through the row view's own context, so the adapter keeps
        // no Context of its own.
        viewHolder.title.setText(viewHolder.title.getContext().getString(item.titleRes));
        viewHolder.value.setText(item.value);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    @Override
    public long getItemId(int position) {
        // Row ids come from each item's itemId, not its position.
        return items.get(position).itemId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_score_board_list, parent, false);
        ScoreBoardViewHolder holder = new ScoreBoardViewHolder(view);
        return holder;
    }
}
