package app.navbar.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;

import models.AdConfig;

/**
 * Receives the "user" node: saves its settings in "admodel" and in LauncherActivity.config, then
 * shows the launcher interstitial or moves on to HomeActivity. Holds the launcher activity, which
 * LauncherRedirectTask starts from and finishes.
 */
public class LauncherAdRequestHandler implements ValueEventListener {
    static final String[] FLAGS = {"FullAdsSTATUS", "IntrestialSTATUS", "BannerSTATUS"};
    static final String[] TEXTS = {"IronSourceKey", "playGame", "playQuiz", "adAppId", "adInter", "adBanner",
            "adNative", "fbInter", "fbBanner", "fbNative", "privacy", "moreApp", "qureka"};
    public final LauncherActivity activity;

    public LauncherAdRequestHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("admodel", Context.MODE_PRIVATE).edit();
        for (String key : FLAGS) {
            editor.putBoolean(key, flag(snapshot, key));
        }
        for (String key : TEXTS) {
            editor.putString(key, text(snapshot, key));
        }
        editor.apply();
        AdConfig model = new AdConfig();
        model.setFullAdsSTATUS(flag(snapshot, "FullAdsSTATUS"));
        model.setIntrestialSTATUS(flag(snapshot, "IntrestialSTATUS"));
        model.setBannerSTATUS(flag(snapshot, "BannerSTATUS"));
        model.setIronSourceKey(text(snapshot, "IronSourceKey"));
        model.setPlayGame(text(snapshot, "playGame"));
        model.setPlayQuiz(text(snapshot, "playQuiz"));
        model.setAdAppId(text(snapshot, "adAppId"));
        model.setAdInter(text(snapshot, "adInter"));
        model.setAdBanner(text(snapshot, "adBanner"));
        model.setAdNative(text(snapshot, "adNative"));
        model.setFbInter(text(snapshot, "fbInter"));
        model.setFbBanner(text(snapshot, "fbBanner"));
        model.setFbNative(text(snapshot, "fbNative"));
        model.setPrivacy(text(snapshot, "privacy"));
        model.setMoreApp(text(snapshot, "moreApp"));
        model.setQureka(text(snapshot, "qureka"));
        LauncherActivity.config = model;
        if (model.isFullAdsSTATUS() && model.isIntrestialSTATUS()) {
            InterstitialAd.load(activity, model.getAdInter(), new AdRequest.Builder().build(),
                    new LauncherAdLoadCallback(activity));
        } else {
            new LauncherRedirectTask(this).run();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        new LauncherRedirectTask(this).run();
    }

    /** A flag of the node: true for true or "true", false where it is absent, as LauncherActivity reads it. */
    static boolean flag(DataSnapshot snapshot, String key) {
        return Boolean.parseBoolean(String.valueOf(snapshot.child(key).getValue()));
    }

    /** A text of the node, empty where it is absent, as LauncherActivity reads it. */
    static String text(DataSnapshot snapshot, String key) {
        Object value = snapshot.child(key).getValue();
        return value == null ? "" : String.valueOf(value);
    }
}
