// Stand-in for AndroidX FragmentPagerAdapter: each page is a fragment added to the pager; the pages not shown are hidden.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentPagerAdapter {
    final FragmentManager manager;
    final List<Fragment> pages = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds the page at this position to the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        pages.add(page);
        manager.add(page, container);
        return page;
    }

    /** Shows the page at this position and hides the others. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        for (int i = 0; i < pages.size(); i++) {
            // Pages off screen are hidden here; AndroidX keeps them visible and lets the pager lay
            // them side by side.
            manager.setHidden(pages.get(i), pages.get(i) != object);
        }
    }
}
