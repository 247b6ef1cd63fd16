package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorlanex.gonyang.R;

/**
 * Pager adapter for the six intro and help pages.
 */
public class ContextHolder extends PagerAdapter {
    public Context context;
    public TextFormatter textUtil;
    /**
     * The picture and text of each help page, in page order.
     */
    public final int[] pageImages = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3,
            R.drawable.intro_page_4, R.drawable.intro_page_5, R.drawable.intro_page_6};
    public final int[] pageTexts = {R.string.intro_page_1, R.string.intro_page_2, R.string.intro_page_3,
            R.string.intro_page_4, R.string.intro_page_5, R.string.intro_page_6};

    public ContextHolder(Context context) {
        this.textUtil = TextFormatter.getInstance();
        this.context = context;
    }

    /**
     * The intro has six pages, positions 0 to 5.
     */
    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Builds the page at position from item_intro_page and adds it to the pager; the page view
     * itself is the key isViewFromObject compares.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_intro_page, container, false);
        ImageView image = page.findViewById(R.id.introPageImage);
        TextView text = page.findViewById(R.id.introPageText);
        image.setImageResource(pageImages[position]);
        text.setText(pageTexts[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
