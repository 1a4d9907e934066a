/*
 * Shows the image background page: a two-column grid of image names listed from the navbar_images
 * asset folder and a switch that turns the image background on or off. It mirrors GifFragment, but
 * keys the switch on "isCheckedImage" and records picks through ImagePickListener. Switch clicks
 * and picks write the shared preferences and then call broadcastTheme, which sends the
 * "styling_navbar" broadcast. The host context must implement ToggleListener.
 */
package app.navbar.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevio.simplecontrol.navigationbar.R;

import navbar.adapters.AssetImageAdapter;

public class ImageFragment extends Fragment implements View.OnClickListener{

    public AssetImageAdapter imageAdapter;
    /**
     * Asset file names handed to AssetImageAdapter; this is null if listing fails on the first
     * view creation.
     */
    public String[] assetNames;
    public RecyclerView recycler;
    public SwitchCompat toggle;
    /**
     * Host context, set in onAttach and cleared in onDetach; onClick reports every switch change
     * to it.
     */
    public ToggleListener listener;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Last state written by onClick; it matches the switch as it was at that click.
     */
    public boolean imageChecked;
    public FrameLayout notFoundView;

    public Intent intent;
    public String themeSub;

    public interface ToggleListener {
        void onToggled(boolean b);
    }

    public ImageFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement ToggleListener; any other host makes attaching throw
        // a RuntimeException.
        if (context instanceof ToggleListener)
            listener = (ToggleListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement FragmentAListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set before creation, as ThemePagerAdapter.getItem does; without them
        // getArguments() returns null and this line throws.
        int someInt = getArguments().getInt("someInt", 0);
        String someTitle = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Same layout as GifFragment, so the recycler, switch and placeholder ids match on both
        // pages.
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onDetach() {
        // marks the lifecycle call as handled
        mCalled = true;
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // marks the lifecycle call as handled
        mCalled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shared with the GIF and icon pages, so "isCheckedGif" written here is what GifFragment
        // reads back.
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        editor = prefs.edit();

        recycler = view.findViewById(R.id.recyclerBg);
        toggle = view.findViewById(R.id.imagetoggle);
        notFoundView = view.findViewById(R.id.toggleofffound);

        toggle.setVisibility(View.VISIBLE);
        toggle.setOnClickListener(this);
        // The switch reflects the saved image flag, defaulting to off.
        toggle.setChecked(prefs.getBoolean("isCheckedImage", false));

        // Lists file names under the navbar_images asset folder. If listing throws, the trace is
        // printed and assetNames keeps its previous value, which is null on the first creation.
        AssetManager assetManager = getActivity().getAssets();
        try {
            assetNames = assetManager.list("navbar_images");
            for (String assetName : assetNames) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Whatever assetNames holds, including null after a failed listing, goes to the adapter as
        // it is.
        imageAdapter = new AssetImageAdapter(getActivity(), assetNames, new ImagePickListener(this));
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.setAdapter(imageAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagetoggle:
                // Turning on also writes "isCheckedGif" as false, so the GIF flag is off after
                // this commit; turning off clears only the image flag.
                if(toggle.isChecked()) {
                    imageChecked = true;
                    notFoundView.setVisibility(View.GONE);
                    editor.putBoolean("isCheckedGif", false);
                    editor.putBoolean("isCheckedImage", imageChecked);
                    editor.commit();
                }else {
                    notFoundView.setVisibility(View.VISIBLE);
                    imageChecked = false;
                }
                // Reports the new state to the host, then stores it in both the on and off cases.
                listener.onToggled(imageChecked);
                editor.putBoolean("isCheckedImage", imageChecked);
                editor.commit();

                // Both branches broadcast with "Bg_Image" as the sub-type.
                themeSub = "Bg_Image";
                broadcastTheme();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // Re-reads the flag 50 ms later and syncs the switch and placeholder, so an
        // "isCheckedImage" cleared by GifFragment's switch shows up here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggle.setChecked(prefs.getBoolean("isCheckedImage", false));
                if(!prefs.getBoolean("isCheckedImage", false)) {
                    notFoundView.setVisibility(View.VISIBLE);
                }else
                    notFoundView.setVisibility(View.GONE);
            }
        }, 50);
    }

    /**
     * commit() writes "which" and "theme_sub" synchronously before the send, so receivers that
     * read the preferences see them; the intent carries no extras. Needs an attached activity.
     */
    public void broadcastTheme() {
        intent = new Intent("styling_navbar");
        editor.putString("which", "Theme");
        editor.putString("theme_sub", themeSub);
        editor.commit();
        getActivity().sendBroadcast(intent);
    }
}
