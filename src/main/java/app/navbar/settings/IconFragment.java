/*
 * Shows the icon page: a vertical list of navigation icon sets and a switch for custom icons. On
 * view creation it builds 16 back/home/task sets by looking up numbered drawables and hands them
 * to IconAdapter with an IconPickListener. It restores the switch from "CustomCheck" before
 * attaching CustomCheckListener. Both listeners set themeSub to "Bg_Icon" and call broadcastTheme,
 * which commits the theme keys and sends the "styling_navbar" broadcast.
 */
package app.navbar.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevio.simplecontrol.navigationbar.R;

import java.util.ArrayList;
import java.util.Objects;

import navbar.adapters.IconAdapter;

public class IconFragment extends Fragment {


    public RecyclerView recycler;
    public SwitchCompat customToggle;
    /**
     * One entry per set number from 1 to 16, in order, so list position 0 holds set 1.
     */
    public ArrayList<IconAdapter.IconSet> icons;
    public IconAdapter iconAdapter;

    // Shared Prfrences
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public Intent intent;
    /**
     * Sub-type read by broadcastTheme; the listeners set it just before calling it.
     */
    public String themeSub;

    public IconFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        editor = prefs.edit();

        recycler = view.findViewById(R.id.iconsrecycler);
        customToggle = view.findViewById(R.id.toggle_custom);

        icons = new ArrayList<>();


        // Example: i = 3 looks up ic_back_3, ic_home_3 and ic_task_3. getIdentifier returns 0 for
        // a name with no drawable, and that 0 is stored as it is.
        for (int i = 1; i <= 16; i++) {
            String backName = "ic_back_" + i;
            String homeName = "ic_home_" + i;
            String taskName = "ic_task_" + i;
            int backId = getResources().getIdentifier(backName, "drawable", Objects.requireNonNull(getActivity()).getPackageName());
            int homeId = getResources().getIdentifier(homeName, "drawable", Objects.requireNonNull(getActivity()).getPackageName());
            int taskId = getResources().getIdentifier(taskName, "drawable", Objects.requireNonNull(getActivity()).getPackageName());

            icons.add(new IconAdapter.IconSet(backId, homeId, taskId));
        }

        iconAdapter = new IconAdapter(getActivity(), icons, new IconPickListener(this));
        // 1 = vertical orientation
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(iconAdapter);

        // The saved state is applied before the listener is attached, so restoring it does not
        // fire CustomCheckListener or send a broadcast.
        customToggle.setChecked(prefs.getBoolean("CustomCheck", false));
        customToggle.setOnCheckedChangeListener(new CustomCheckListener(this));
    }

    /**
     * As on the image pages, the keys are committed synchronously before the broadcast, which
     * carries no extras; an attached activity is required.
     */
    public void broadcastTheme() {
        intent = new Intent("styling_navbar");
        editor.putString("which", "Theme");
        editor.putString("theme_sub", themeSub);
        editor.commit();
        getActivity().sendBroadcast(intent);
    }
}
