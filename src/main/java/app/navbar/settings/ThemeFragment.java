/*
 * Hosts the GIF and image background pages in a ViewPager with matching tabs. onCreateView
 * inflates the layout, gives the pager a ThemePagerAdapter built on the child fragment manager,
 * and links the tabs to the pager, so the tab labels come from getPageTitle. It implements both
 * pages' ToggleListener interfaces, while the pages themselves write preferences and send
 * broadcasts.
 */
package app.navbar.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynevio.simplecontrol.navigationbar.R;

public class ThemeFragment extends Fragment implements View.OnClickListener, GifFragment.ToggleListener, ImageFragment.ToggleListener{


    public ThemeFragment() {

    }

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        tabLayout = view.findViewById(R.id.tabthemebg);
        viewPager = view.findViewById(R.id.viewpagerthemebg);

        // Adapter for ViewPager
        ThemePagerAdapter mPagerAdapter = new ThemePagerAdapter(getChildFragmentManager());
        // The adapter is built on this fragment's child fragment manager, so the pages are nested
        // under this fragment rather than the activity.
        viewPager.setAdapter(mPagerAdapter);

        // Creates one tab per page, with the text taken from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void onToggled(boolean toggled) {

    }


    /**
     * Builds page 0 as a GifFragment and any other position as an ImageFragment; getCount limits
     * positions to 0 and 1.
     */
    public static class ThemePagerAdapter extends FragmentPagerAdapter {

        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The GIF page first, then the image page, each given its position and title as the
         * arguments that it reads.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment page = position == 0 ? new GifFragment() : new ImageFragment();
            Bundle args = new Bundle();
            args.putInt("someInt", position);
            args.putString("someTitle", getPageTitle(position).toString());
            page.setArguments(args);
            return page;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two titles and the two fragment types in getItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getItem also uses this as the "someTitle" argument.
            return position == 0 ? "GIF" : "Image";
        }
    }
}
