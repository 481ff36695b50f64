/*
 * Abstract home-screen base like the gallery variant but without an image grid. Subclasses must
 * supply setupViews. onCreate sets the layout from layoutResId and starts billing. It then creates
 * the photo-pick helper, configures the drawer and calls initViews and setupViews in that order.
 * Drawer items map to share, email and page hooks, and back closes the drawer or shows the exit ad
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

import androidx.core.view.GravityCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.photoeditor.collage.main.activity.EditImageActivity;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import app.ads.manager.ExitAdDialog;
import app.image.BillingUtils;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.photo.PhotoPickHelper;

import java.util.ArrayList;

public abstract class MainActivityBaseNoGallery extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public AdvanceDrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BillingClient billingClient;
    public PhotoPickHelper photoHelper;

    public MainActivityBaseNoGallery() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Called last in onCreate, after the drawer and initViews, so implementations can rely on
     * drawerLayout and navigationView.
     */
    public abstract void setupViews();

    //<editor-fold desc="Implement NavigationView.OnNavigationItemSelectedListener">
    @Override
    @SuppressLint({"NonConstantResourceId", "MissingPermission"})
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closing first means every selection, matched or not, hides the drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == IdRes.nav_setting) {
            openSettings();
        } else if (id == IdRes.nav_share) {
            // The shared message is the store link string followed by this package name.
            shareText(getString(StringRes.base_link_app) + getPackageName());
        } else if (id == IdRes.nav_premium) {
            openPremium();
        } else if (id == IdRes.nav_rate_app) {
            showFeedbackDialog();
        } else if (id == IdRes.nav_term_of_service) {
            // The two local asset pages are opened through the openWebPage hook.
            openWebPage("file:///android_asset/tos.html");
        } else if (id == IdRes.nav_policy) {
            openWebPage("file:///android_asset/pol.html");
        } else if (id == IdRes.nav_about) {
            openAbout();
        } else if (id == IdRes.nav_feedback) {
            sendEmail(getString(StringRes.mail_support), getString(StringRes.txt_feedback), getString(StringRes.txt_title_feedback));
        }
        // True marks the tapped item as selected for every id.
        return true;
    }
    //</editor-fold>

    public void openWebPage(String url) {
        // Override this method
    }

    /**
     * These hooks are empty here; the drawer items calling them do nothing until a subclass
     * overrides them.
     */
    public void openAbout() {
        // Override this method
    }

    public void openPremium() {
        // Override this method
    }

    public void openSettings() {
        // Override this method
    }

    public void shareText(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // Wrapping the send intent in a chooser lets the user pick the target app every time.
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutResId is read here, so an override in a subclass changes the inflated layout.
        setContentView(layoutResId());
        setupBilling();
        photoHelper = new PhotoPickHelper(this);
        // setupDrawer needs the content view, so it must come after setContentView.
        setupDrawer();
        initViews();
        setupViews();
    }

    @Override
    public void initViews() {
        // Override this method
    }

    /**
     * The default layout is the same one getLayoutId reports.
     */
    public int layoutResId() {
        return LayoutIds.activity_main_base;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_main_base;
    }

    //<editor-fold desc="setup view">
    public void setupDrawer() {
        navigationView = findViewById(IdRes.nav_view);
        drawerLayout = findViewById(IdRes.drawer_layout);
        navigationView.setNavigationItemSelectedListener(this);
        // Only the start drawer gets the scale, elevation and rotation effects.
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
        // These ids are queried only after the billing connection reports OK.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("com.photo.photocreate4.iab.subs_7day");
        skuList.add("com.photo.photocreate4.iab.subs_1month");
        skuList.add("com.photo.photocreate4.iab.subs_1year");
        skuList.add("com.photo.photocreate4.iab.product.forever");
        skuList.add("com.photo.photocreate4.iab.product.remove_ads");

        // The purchases listener has an empty body, so purchase results arriving here are ignored.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        };

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // The builder is given pending-purchase support and the listener before build.
        builder.enablePendingPurchases();
        builder.setListener(purchasesUpdatedListener);
        billingClient = builder.build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any response other than OK, or a later disconnect, leaves billing unqueried, and
                // no retry is made.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingUtils.queryAndPurchase(MainActivityBaseNoGallery.this, billingClient, skuList, false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Can't connect to google play billing client
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("TAG", "onActivityResult: " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the photo-pick result; OK results for other codes fall through
            // without calling super.
            if (requestCode == 1) {
                // Recreates the helper if it is missing before reading its selection.
                if (photoHelper == null) {
                    photoHelper = new PhotoPickHelper(this);
                }
                Handler h = new Handler(Looper.getMainLooper());
                // handlePickResult is queued on the main looper, so it runs after the editor
                // intent below has been built and started.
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
        // Back first closes an open drawer; only a second press reaches the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ExitAdDialog.show(this);
        }
    }

    public void sendEmail(String mailSupport, String txtFeedback, String txtTitleFeedback) {
        try {
            // The message/rfc822 type targets email apps. The feedback strings fill the subject
            // and the body, and any launch failure is caught and printed.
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
}
