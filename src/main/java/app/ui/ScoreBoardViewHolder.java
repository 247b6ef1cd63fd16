/*
 * Keeps the title and value text views of one score board row, found by id once when the row is
 * created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.gonyang.R;

public class ScoreBoardViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView value;

    public ScoreBoardViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.scoreBoardItemTitle);
        this.value = itemView.findViewById(R.id.scoreBoardItemValue);
    }
}
