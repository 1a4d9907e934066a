/*
 * Shows a splash screen that copies ad and link settings from the "admodel" shared preferences
 * into the static config read by HomeActivity. Offline, it opens HomeActivity after two seconds.
 * Online, it resolves the default Firebase Realtime Database, creates its repo lazily, and
 * attaches a value listener built with this activity at path "user". The attach records the
 * registration with RegistrationManager, then queues an AddRegistrationTask on the repo's run
 * loop. The online branch starts no activity itself.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.cynevio.simplecontrol.navigationbar.R;

import dbapi.AddRegistrationTask;
import dbapi.DbComponent;

import dbcore.DbEventRegistration;
import dbcore.DbPath;
import dbcore.DbRepo;
import dbcore.RegistrationManager;
import dbcore.RepoFactory;
import dbcore.ValueRegistration;

import dbquery.QuerySpec;

import dbutil.DbUtilities;
import dbutil.DbValidation;
import dbutil.ParsedDbUrl;

import app.navbar.listeners.LauncherAdRequestHandler;

import models.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class LauncherActivity extends AppCompatActivity {

    public DatabaseReference database;
    public InterstitialAd interstitialAd;
    /**
     * Holds a default AdConfig until onCreate replaces it. Other activities read it statically.
     */
    public static AdConfig config = new AdConfig();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);

        // Keys that have never been stored fall back to false or an empty string, so on a first
        // run every flag is false.
        AdConfig model = new AdConfig();
        SharedPreferences sharedPreferences = getSharedPreferences("admodel",
                MODE_PRIVATE);
        model.setFullAdsSTATUS(sharedPreferences.getBoolean("FullAdsSTATUS",
                false));
        model.setIntrestialSTATUS(sharedPreferences.getBoolean("IntrestialSTATUS",
                false));
        model.setBannerSTATUS(sharedPreferences.getBoolean("BannerSTATUS",
                false));
        model.setIronSourceKey(sharedPreferences.getString("IronSourceKey", ""));
        model.setPlayGame(sharedPreferences.getString("playGame", ""));
        model.setPlayQuiz(sharedPreferences.getString("playQuiz", ""));
        model.setAdAppId(sharedPreferences.getString("adAppId", ""));
        model.setAdInter(sharedPreferences.getString("adInter", ""));
        model.setAdBanner(sharedPreferences.getString("adBanner", ""));
        model.setAdNative(sharedPreferences.getString("adNative", ""));
        model.setFbInter(sharedPreferences.getString("fbInter", ""));
        model.setFbBanner(sharedPreferences.getString("fbBanner", ""));
        model.setFbNative(sharedPreferences.getString("fbNative", ""));
        model.setPrivacy(sharedPreferences.getString("privacy", ""));
        model.setMoreApp(sharedPreferences.getString("moreApp", ""));
        model.setQureka(sharedPreferences.getString("qureka", ""));
        // The whole object is swapped in one assignment after every field is set.
        config = model;



        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        Boolean isConnected =
                activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!isConnected) {
            // The no-argument Handler uses this thread's looper, the main one here. After 2000 ms
            // it opens HomeActivity and finishes, so back never returns to the splash screen.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);

        } else {
            // Resolve the database URL of the default app
            FirebaseApp app = FirebaseApp.getInstance();
            // Throws if the default app has been deleted; it is repeated before each read of the
            // app's state.
            app.checkNotDeleted();
            String databaseUrl = app.options.databaseUrl;
            if (databaseUrl == null) {
                app.checkNotDeleted();
                if (app.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                app.checkNotDeleted();
                databaseUrl = "https://" + app.options.projectId + "-default-rtdb.firebaseio.com";
            }
            FirebaseDatabase firebaseDatabase;
            // Locking on the class serialises the lookup of the database instance for this URL.
            synchronized (FirebaseDatabase.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                app.checkNotDeleted();
                DbComponent component = app.componentRuntime.get(DbComponent.class);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                ParsedDbUrl parsedUrl = DbUtilities.parseUrl(databaseUrl);
                // The URL must point at the database root; one that carries a path, such as a
                // trailing "/users", is rejected.
                if (!parsedUrl.path.isEmpty()) {
                    throw new DatabaseException("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString());
                }
                firebaseDatabase = component.get(parsedUrl.repoInfo);
            }
            // The repo is created at most once per database instance, under that instance's lock.
            synchronized (firebaseDatabase) {
                if (firebaseDatabase.repo == null) {
                    firebaseDatabase.repo = RepoFactory.create(firebaseDatabase.config, firebaseDatabase.repoInfo, firebaseDatabase);
                }
            }
            // A reference at the root, whose empty path selects validateRootPath for "user".
            database = new DatabaseReference(firebaseDatabase.repo, DbPath.EMPTY);
            FirebaseAnalytics.getInstance(this);
            if (database.path.isEmpty()) {
                DbValidation.validateRootPath("user");
            } else {
                DbValidation.validatePath("user");
            }
            DbPath user = database.path.child(new DbPath("user"));
            DbRepo repo = database.repo;
            Query userRef = new DatabaseReference(repo, user);
            LauncherAdRequestHandler listener = new LauncherAdRequestHandler(this);
            // Pairs the repo, the listener and the query spec for the "user" path with the
            // reference's params.
            ValueRegistration registration = new ValueRegistration(repo, listener, new QuerySpec(user, userRef.params));
            RegistrationManager manager = RegistrationManager.INSTANCE;
            // The shared registrations map is guarded by its own lock; each key maps to a list
            // that is created on first use.
            synchronized (manager.registrations) {
                List<DbEventRegistration> list = manager.registrations.get(registration);
                if (list == null) {
                    list = new ArrayList<DbEventRegistration>();
                    manager.registrations.put(registration, list);
                }
                list.add(registration);
                // Also record the registration under the default spec of its path
                if (!registration.spec.isDefault()) {
                    QuerySpec defaultSpec = QuerySpec.defaultFor(registration.spec.path);
                    ValueRegistration defaultRegistration = new ValueRegistration(registration.repo, registration.listener, defaultSpec);
                    List<DbEventRegistration> defaultList = manager.registrations.get(defaultRegistration);
                    if (defaultList == null) {
                        defaultList = new ArrayList<DbEventRegistration>();
                        manager.registrations.put(defaultRegistration, defaultList);
                    }
                    defaultList.add(registration);
                }
                // Marks the registration as registered. The checks require that it is not detached
                // and has no zombie listener yet; after that the manager becomes its zombie
                // listener.
                registration.registered = true;
                DbUtilities.check(!registration.isDetached(), "");
                DbUtilities.check(registration.zombieListener == null, "");
                registration.zombieListener = manager;
            }
            AddRegistrationTask task = new AddRegistrationTask(userRef, registration);
            // The actual attach runs on the repo's run loop executor, not on this thread.
            repo.context.runLoop.executor.execute(task);
        }


    }

    /**
     * The empty body ignores back presses while the splash screen is showing.
     */
    @Override
    public void onBackPressed() {
    }
}
