// Stand-in for AndroidX ViewPager: holds its adapter's pages and shows one at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private FragmentPagerAdapter adapter;
    private int current;
    private final List<Object> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds every page of the adapter and shows the first. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.instantiateItem(this, i));
        }
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Out-of-range indexes are ignored here; AndroidX clamps them to the nearest page.
        if (item < 0 || item >= pages.size()) {
            return;
        }
        current = item;
        adapter.setPrimaryItem(this, item, pages.get(item));
        // Fires even when the page is unchanged, unlike AndroidX.
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
