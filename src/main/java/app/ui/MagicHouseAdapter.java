/*
 * Binds magic house entries to rows that show id, grade-colored name, description, coin and gem
 * cost, time and image. At most three rows are shown, however long the list is. Grade text and
 * color come from GradeHelper, and TextFormatter groups the digits of the costs. The button
 * forwards taps to the listener field, which the owner sets.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.layout.ViewInflater;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

public class MagicHouseAdapter extends RecyclerView.Adapter {
    public BitmapFactory.Options decodeOptions;
    public Context context;
    public Resources resources;
    public TextFormatter textUtil;
    public GradeHelper gradeHelper;

    public ArrayList<HouseItem> items;
    public MagicHouseClickListener listener;

    public interface MagicHouseClickListener {
        void onItemClick(MagicHouseViewHolder holder, int position);
    }

    public MagicHouseAdapter(Context context, ArrayList<HouseItem> items) {
        this.decodeOptions = new BitmapFactory.Options();
        this.textUtil = TextFormatter.getInstance();
        this.gradeHelper = GradeHelper.getInstance();

        this.context = context;
        this.resources = context.getResources();
        this.items = items;

        // A sample size of 1 decodes item images at full resolution, once on every bind.
        this.decodeOptions.inSampleSize = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagicHouseViewHolder viewHolder = (MagicHouseViewHolder) holder;

        HouseItem item = items.get(position);

        int grade = item.grade;
        // Passing false gives the plain grade color, which is used for the name text.
        String gradeText = gradeHelper.getGradeText(context, grade);
        int gradeColor = gradeHelper.getGradeColor(grade, false);

        viewHolder.button.setOnClickListener((v) -> listener.onItemClick(viewHolder, position));

        viewHolder.id.setText(String.valueOf(item.id));
        // The name is the item name and the grade text placed into a template that the pet list
        // also uses.
        viewHolder.name.setText(resources.getString(R.string.template_pet_treasure_name
                , resources.getString(item.nameRes)
                , gradeText));
        // gradeColor is a resource id, so it must be resolved to a color here.
        viewHolder.name.setTextColor(resources.getColor(gradeColor));
        viewHolder.desc.setText(resources.getString(item.descRes));

        // Both costs use the same upgrade_avail template after their digits are grouped, so 12500
        // becomes "12,500".
        viewHolder.needCoin.setText(resources.getString(R.string.upgrade_avail
                , textUtil.formatNumber(item.needCoin)));
        viewHolder.needGem.setText(resources.getString(R.string.upgrade_avail
                , textUtil.formatNumber(item.needGem)));

        viewHolder.time.setText(String.valueOf(item.time));

        Bitmap bitmapSrc = BitmapFactory.decodeResource(resources, item.imageRes, decodeOptions);
        viewHolder.image.setImageBitmap(bitmapSrc);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three. For example, 5 items give 3 rows, 2 items give 2 rows, and a
        // null list gives 0. Binding is only asked for positions below this count.
        if (items == null)
            return 0;
        else if (items.size() < 3)
            return items.size();
        else
            return 3;
    }
    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) ViewInflater.inflate(parent, R.layout.item_magic_house, parent, false);
        MagicHouseViewHolder vh = new MagicHouseViewHolder(v);
        return vh;
    }
}
