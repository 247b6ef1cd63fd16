/*
 * Binds treasure rows from a list of LevelSet entries, reading ownership from
 * GameDataStore.treasureStatus at the same position, so that array must follow the list's order
 * and be at least as long. Every row gets its grade-colored name text and its effect line. Only
 * owned rows, marked "1", also get the name, the image, a grade-colored image background and the
 * lighter row background. The list has no click handling.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.layout.ViewInflater;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

public class TreasureAdapter extends RecyclerView.Adapter {
    public BitmapFactory.Options decodeOptions;
    public Context context;
    public Resources resources;
    public GradeHelper gradeHelper;

    public ArrayList<LevelSet> items;

    public TreasureAdapter(Context context, ArrayList<LevelSet> items) {
        this.decodeOptions = new BitmapFactory.Options();
        this.gradeHelper = GradeHelper.getInstance();

        this.context = context;
        this.resources = context.getResources();
        this.items = items;

        // A sample size of 2 decodes treasure images at half their width and height.
        this.decodeOptions.inSampleSize = 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreasureViewHolder viewHolder = (TreasureViewHolder) holder;

        LevelSet item = items.get(position);
        int grade = item.grade;

        // This color is set on every row, so a locked row's text also takes the grade color.
        viewHolder.nameText.setTextColor(resources.getColor(gradeHelper.getGradeColor(grade, false)));
        viewHolder.specText.setText(resources.getString(R.string.template_pet_treasure_effect
                , resources.getString(item.specRes)));
        viewHolder.specText.setSelected(true);

        // Rows that are not owned get the layout's locked look back, as views are recycled.
        if (GameDataStore.treasureStatus[position].equals("1")) {
            viewHolder.layout.setBackgroundColor(resources.getColor(R.color.colorWhiteLightGray));
            viewHolder.nameText.setText(resources.getString(R.string.template_pet_treasure_name
                    , resources.getString(item.nameRes)
                    , gradeHelper.getGradeText(context, grade)));
            viewHolder.image.setImageBitmap(BitmapFactory.decodeResource(resources, item.imageRes, decodeOptions));
            // The same plain grade color as the name fills the space behind the image; for
            // example, grade 2 gives colorBlue.
            viewHolder.image.setBackgroundColor(resources.getColor(gradeHelper.getGradeColor(grade, false)));
        } else {
            viewHolder.layout.setBackground(null);
            viewHolder.nameText.setText(R.string.status_locked);
            viewHolder.image.setImageBitmap(null);
            viewHolder.image.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    @Override
    public long getItemId(int position) {
        // Row ids come from each entry's own id rather than its position.
        return items.get(position).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.item_treasure, parent, false);
        TreasureViewHolder avh = new TreasureViewHolder(v);
        return avh;
    }
}
