/*
 * Binds the pet selection list, choosing each row's look from GameDataStore.petStatus at the same
 * position, so that array must follow the pet list's order and be at least as long. Locked pets
 * show only the locked text and a lock button. Unlocked pets show a grade-colored name, the
 * effect, the description and the image, and the button marks whether the pet is the current
 * GameDataStore.petType. Button taps go to the listener field set by the owner.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.layout.ViewInflater;

import com.lorlanex.gonyang.R;

import java.util.ArrayList;

public class SelectPetAdapter extends RecyclerView.Adapter {
    public BitmapFactory.Options decodeOptions;
    public Context context;
    public Resources resources;
    public GradeHelper gradeHelper;

    public ArrayList<PetItem> items;
    public SelectPetClickListener listener;

    public interface SelectPetClickListener {
        void onItemClick(SelectPetViewHolder holder, int position);
    }

    public SelectPetAdapter(Context context, ArrayList<PetItem> items) {
        this.decodeOptions = new BitmapFactory.Options();
        this.gradeHelper = GradeHelper.getInstance();

        this.context = context;
        this.resources = context.getResources();
        this.items = items;

        // A sample size of 2 decodes pet images at half their width and height, a quarter of the
        // pixels; for example, 400 by 400 becomes 200 by 200.
        this.decodeOptions.inSampleSize = 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectPetViewHolder viewHolder = (SelectPetViewHolder) holder;

        PetItem item = items.get(position);

        int grade = item.grade;
        String gradeText = gradeHelper.getGradeText(context, grade);
        // Passing false picks the plain grade color, so grades 1, 2 and 3 give gray, blue and
        // light red.
        int gradeColor = gradeHelper.getGradeColor(grade, false);

        viewHolder.button.setOnClickListener((v) -> listener.onItemClick(viewHolder, position));

        // Only "0" and "1" are handled. Each of the two cases sets every view in the row, so a
        // recycled row keeps nothing from its last pet.
        switch (GameDataStore.petStatus[position]) {
            // Locked pets are set back to the layout's look, as a recycled row may have shown an
            // unlocked pet.
            case "0": // 잠금 상태
                viewHolder.layout.setBackground(null);
                viewHolder.name.setText(R.string.status_locked);
                viewHolder.name.setTextColor(resources.getColor(R.color.colorBlack));
                viewHolder.spec.setText(null);
                viewHolder.desc.setText(null);
                viewHolder.image.setImageBitmap(null);
                viewHolder.button.setImageResource(R.drawable.button_lock);
                viewHolder.button.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.colorGray));
                break;
            case "1": // 해금 상태
                viewHolder.layout.setBackgroundColor(resources
                        .getColor(R.color.colorWhiteLightGray));
                // The name is the pet name and the grade text inserted into a template that the
                // treasure list also uses.
                viewHolder.name.setText(resources.getString(R.string.template_pet_treasure_name
                        , resources.getString(item.nameRes)
                        , gradeText));
                viewHolder.name.setTextColor(resources.getColor(gradeColor));
                viewHolder.name.setSelected(true);

                // The effect string goes through the effect template that the treasure list also
                // uses.
                viewHolder.spec.setText(resources
                        .getString(R.string.template_pet_treasure_effect
                                , resources.getString(item.effectRes)));
                viewHolder.spec.setSelected(true);

                viewHolder.desc.setText(resources.getString(item.descRes));
                // Pets whose id matches the stored current pet type show the pick button; every
                // other unlocked pet shows select.
                if (GameDataStore.petType == item.petId) {
                    viewHolder.button.setImageResource(R.drawable.button_pick);
                    viewHolder.button.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorBlue));
                } else {
                    viewHolder.button.setImageResource(R.drawable.button_select);
                    viewHolder.button.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorLightRed));
                }

                Bitmap bitmapSrc = BitmapFactory
                        .decodeResource(resources, item.imageRes, decodeOptions);
                viewHolder.image.setImageBitmap(bitmapSrc);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    @Override
    public long getItemId(int position) {
        // Row ids are pet ids, so each id stays with its pet rather than its position.
        return items.get(position).petId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) ViewInflater.inflate(parent, R.layout.item_select_pet, parent, false);
        SelectPetViewHolder vh = new SelectPetViewHolder(v);
        return vh;
    }
}
