/*
 * Splits all EmoticonType values into ViewPager pages of 25, each an emoticons_grid layout backed
 * by its own EmoticonAdapter. activity and listener have no constructor and must be set before the
 * pager asks for a page, because instantiateItem reads both. listener becomes each grid adapter's
 * provider.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class EmoticonPagerAdapter extends PagerAdapter {
    public BaseActivity activity;
    public ChatFragment listener;

    /**
     * Removes the page view that instantiateItem added and returned for this position.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // Rounds up so a partial last page counts: 26 emoticons give ceil(1.04) = 2 pages, and
        // zero give 0.
        return (int) Math.ceil(EmoticonType.values().length / 25.0d);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(View view, int i) {
        BaseActivity baseActivity = this.activity;
        View inflate = baseActivity.getLayoutInflater().inflate(R.layout.emoticons_grid, null);
        // each page shows up to 25 emoticons
        int firstIndex = i * 25;
        ArrayList arrayList = new ArrayList();
        // Both bounds matter: with 26 emoticons, page 1 starts at index 25 and stops after one
        // item at the end of the values.
        for (int i4 = firstIndex; i4 < firstIndex + 25 && i4 < EmoticonType.values().length; i4++) {
            arrayList.add(EmoticonType.values()[i4]);
        }
        GridView gridView = (GridView) inflate.findViewById(R.id.emoticons_grid);
        Context applicationContext = baseActivity.getApplicationContext();
        ChatFragment chatFragment = this.listener;
        EmoticonAdapter gridAdapter = new EmoticonAdapter();
        gridAdapter.context = applicationContext;
        gridAdapter.items = arrayList;
        gridAdapter.provider = chatFragment;
        gridView.setAdapter(gridAdapter);
        ((ViewPager) view).addView(inflate);
        return inflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is its inflated root view, so an identity check matches a page to
        // its view.
        return view == obj;
    }
}
