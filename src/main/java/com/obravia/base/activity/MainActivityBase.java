/*
 * Base home-screen activity that wires a side drawer, a billing connection, a photo-pick helper
 * and a grid of saved images. onCreate sets the content view and connects billing. It then finds
 * the grid views and configures the drawer before calling the initViews and setupViews hooks for
 * subclasses. Each onResume rebuilds the image list from the save folder stored in preferences and
 * binds a fresh adapter. Tapping a grid item hands the list to the album screen through a static
 * field. Drawer items route to overridable hooks. Back closes the drawer or shows the exit ad
 * dialog.
 */
package com.obravia.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.core.view.GravityCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.photoeditor.collage.main.activity.EditImageActivity;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import app.ads.config.PrefsHelper;
import app.ads.manager.ExitAdDialog;
import app.image.BillingUtils;
import app.image.FeatureType;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.album.adapter.AlbumAdapter;
import app.res.photo.PhotoPickHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainActivityBase extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public AdvanceDrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BillingClient billingClient;
    public PhotoPickHelper photoHelper;
    public GridView albumGrid;
    public View noDataView;
    /**
     * loadAlbum fills both lists with the same paths; displayedPaths is the one given to the
     * adapter and the album screen.
     */
    public ArrayList<String> albumFilePaths = new ArrayList<>();
    public ArrayList<String> displayedPaths = new ArrayList<>();
    public HorizontalScrollView scrollView;
    public AlbumAdapter adapter;

    //<editor-fold desc="Implement NavigationView.OnNavigationItemSelectedListener">
    @Override
    @SuppressLint({"NonConstantResourceId", "MissingPermission"})
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before any item is handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == IdRes.nav_setting) {
            openSettings();
        } else if (id == IdRes.nav_share) {
            // The shared text is the app link string with the package name appended.
            shareText(getString(StringRes.base_link_app) + getPackageName());
        } else if (id == IdRes.nav_premium) {
            openPremium();
        } else if (id == IdRes.nav_rate_app) {
            showFeedbackDialog();
        } else if (id == IdRes.nav_term_of_service) {
            // Both asset pages go through openWebPage, which does nothing unless a subclass
            // overrides it.
            openWebPage("file:///android_asset/tos.html");
        } else if (id == IdRes.nav_policy) {
            openWebPage("file:///android_asset/pol.html");
        } else if (id == IdRes.nav_about) {
            openAbout();
        } else if (id == IdRes.nav_feedback) {
            sendEmail(getString(StringRes.mail_support), getString(StringRes.txt_feedback), getString(StringRes.txt_title_feedback));
        }
        // Returns true for every item, including ids matched by no branch.
        return true;
    }
    //</editor-fold>

    public void sendEmail(String mailSupport, String txtFeedback, String txtTitleFeedback) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailSupport});
            intent.putExtra(Intent.EXTRA_SUBJECT, txtFeedback);
            intent.putExtra(Intent.EXTRA_TEXT, txtTitleFeedback);
            intent.setType("message/rfc822");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWebPage(String url) {
        // Override this method
    }

    public void openAbout() {
        // Override this method
    }

    public void openSettings() {
        // Override this method
    }

    public void openPremium() {
        // Override this method
    }

    public void shareText(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // A chooser is always shown, titled "Share", even when one app could handle the intent.
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses pick the layout by overriding layoutResId; getLayoutId returns the same
        // layout here.
        setContentView(layoutResId());
        setupBilling();
        photoHelper = new PhotoPickHelper(this);
        // These lookups must follow setContentView, and onResume depends on them through
        // loadAlbum.
        albumGrid = findViewById(IdRes.grid_album);
        noDataView = findViewById(IdRes.tbr_gallery_no_data);
        scrollView = findViewById(IdRes.horizontal_wrap);
        setupDrawer();
        // initViews and setupViews run last, so subclass code can use the drawer, grid and billing
        // fields set above.
        initViews();
        setupViews();
    }

    public int layoutResId() {
        return LayoutIds.activity_main_base;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_main_base;
    }

    public void setupViews() {
        // Override this method
    }

    //<editor-fold desc="setup view">
    public void setupDrawer() {
        navigationView = findViewById(IdRes.nav_view);
        drawerLayout = findViewById(IdRes.drawer_layout);
        navigationView.setNavigationItemSelectedListener(this);
        // Only the start drawer is scaled to 0.96 with elevation 8 and rotation 15; the end drawer
        // uses the custom behavior.
        drawerLayout.setViewScale(GravityCompat.START, 0.96f);
        drawerLayout.setViewElevation(GravityCompat.START, 8);
        drawerLayout.setViewRotation(GravityCompat.START, 15);
        drawerLayout.useCustomBehavior(GravityCompat.END);
    }
    //</editor-fold>

    @Override
    public void finish() {
        super.finish();
    }

    public void setupBilling() {
        // These five product ids are passed to BillingUtils once the connection succeeds.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("com.photo.photocreate4.iab.subs_7day");
        skuList.add("com.photo.photocreate4.iab.subs_1month");
        skuList.add("com.photo.photocreate4.iab.subs_1year");
        skuList.add("com.photo.photocreate4.iab.product.forever");
        skuList.add("com.photo.photocreate4.iab.product.remove_ads");

        // Purchase updates reaching this listener are ignored.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            }
        };

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // The Billing library builder requires pending purchases to be enabled before build.
        builder.enablePendingPurchases();
        builder.setListener(purchasesUpdatedListener);
        billingClient = builder.build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup triggers the query. Other codes and disconnects do nothing, and
                // no reconnect is attempted.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingUtils.queryAndPurchase(MainActivityBase.this, billingClient, skuList, false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Can't connect to google play billing client
            }
        });
    }

    private void loadAlbum(String getPath) {
        try {
            // The view starts in its "no data" state and both lists are cleared, so a missing or
            // empty folder leaves that state showing.
            albumGrid.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            displayedPaths.clear();
            albumFilePaths.clear();
            File fileGet = new File(getPath);
            // listFiles returns null when the path is not a readable directory.
            File[] listFile = fileGet.listFiles();
            if (listFile == null || listFile.length == 0) {
                return;
            }
            List<File> figureDir = Arrays.asList(Arrays.copyOf(listFile, listFile.length));
            // listFiles gives no guaranteed order, so this only reverses whatever order it
            // returned.
            Collections.reverse(figureDir);
            if (!figureDir.isEmpty()) {
                for (File entry : figureDir) {
                    String path = entry.getAbsolutePath();
                    if (entry.exists()) {
                        // Subdirectories are skipped. The first file found switches the grid and
                        // scroll view on and hides the empty view.
                        if (entry.isFile()) {
                            Log.e("pathFileGet", entry.getAbsolutePath());
                            displayedPaths.add(path);
                            albumFilePaths.add(path);
                            albumGrid.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception is only logged, so the lists keep whatever was added before it.
            Log.d("MainActivity_TAG", "initDataAlbum: ex = " + ex.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up images saved while the activity was paused. The new
        // adapter holds the displayedPaths list itself.
        loadAlbum(PrefsHelper.getSavePathPref());
        adapter = new AlbumAdapter(this, displayedPaths);
        albumGrid.setAdapter(adapter);
        albumGrid.setOnItemClickListener((parent, view, i, id) -> {
            // The album screen gets this list through a static field rather than the intent.
            FeatureType.albumPaths = displayedPaths;
            startActivity(new Intent(this, MakeBeautysAlbumActivity.class));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("TAG", "onActivityResult: " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 is handled. OK results for other codes are dropped without
            // calling super, and non-OK results go to super.
            if (requestCode == 1) {
                if (photoHelper == null) {
                    photoHelper = new PhotoPickHelper(this);
                }
                Handler h = new Handler(Looper.getMainLooper());
                // The posted task runs on a later main-loop turn, after getSelectedPhotos below
                // has been read and the editor started.
                h.post(() -> {
                    photoHelper.handlePickResult();
                });
                Intent intent = new Intent(getApplicationContext(), EditImageActivity.class);
                intent.putExtra("SELECTED_PHOTOS", photoHelper.getSelectedPhotos());
                startActivity(intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it; otherwise the exit ad dialog handles leaving.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ExitAdDialog.show(this);
        }
    }

    @Override
    public void initViews() {

    }
}
