/*
 * Shows the premium-plan picker and drives Google Play Billing purchases, restores and
 * acknowledgements for it. initViews wires the click targets, preselects the DAY plan, fills
 * skuList, opens a BillingClient and starts an auto-scrolling carousel of plan images. selectPlan
 * writes the chosen SKU into the shared static SkuIds.currentSku. launchPurchaseFlow, the
 * acknowledgement listener and openSubscriptionManagement all read that SKU later, so a plan must
 * be selected before buying. Billing results come back through onPurchasesUpdated, which hands OK
 * purchases to BillingUtils together with purchasesUpdatedListener; that listener sets the premium
 * or remove-ads preference once the purchase is acknowledged.
 */
package com.obravia.libstoryviewer.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.libstoryviewer.customview.AutoPollRecyclerView;
import com.photoeditor.ai.picart.R;

import app.ads.config.PrefsHelper;
import app.editor.util.BillingUtils;
import app.core.ui.adapter.PlanAdapter;
import app.model2.AutoImage;
import app.billing.SkuIds;

import java.util.ArrayList;
import java.util.List;

public class PremiumMemberActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Plan choices that onClick passes to selectPlan; each constant has its own branch there, and
     * a new constant selects nothing until selectPlan gets a matching branch.
     */
    public enum PlanType {
        DAY,
        YEARLY,
        MONTHLY,
        WEEKLY,
        REMOVEADS,
        FOREVER;

        /**
         * Builds a new array on every call, in the same order as the constants are declared.
         */
        public static PlanType[] getAllPlans() {
            return new PlanType[]{
                    DAY,
                    YEARLY,
                    MONTHLY,
                    WEEKLY,
                    REMOVEADS,
                    FOREVER
            };
        }
    }

    public static String TAG="PremiumMemberActivity";

    public AutoPollRecyclerView recyclerView;
    /**
     * Carousel items built by setupPlanList; it only appends, so a second call would add
     * duplicates.
     */
    public List<AutoImage> planItems = new ArrayList<>();
    /**
     * Carousel images; setupPlanList pairs entry i with the i-th plan name string, so this array
     * and that name array must keep the same length and order.
     */
    public static final int[] planDrawables = {
            R.drawable.a1d,
            R.drawable.ex,
            R.drawable.e4,
            R.drawable.e3,
            R.drawable.em,
            R.drawable.ed,
            R.drawable.ey
    };

    public LinearLayout dayLayout, yearlyLayout, monthlyLayout, weeklyLayout, foreverLayout, removeAdsLayout;
    public Button subscribeButton;

    /**
     * Replaced by restorePurchases when it is not ready, so onDestroy always ends the client that
     * was created last.
     */
    public BillingClient billingClient;
    /**
     * Subscription SKUs used when purchases are queried, refreshed or restored; filled once in
     * initViews.
     */
    public List<String> skuList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.f8;
    }

    @Override
    public void initViews() {
        // Clips the view's content to the shape of its outline, for example rounded corners from
        // its background.
        View mImgThumb = findViewById(R.id.y0);
        mImgThumb.setClipToOutline(true);

        recyclerView = findViewById(R.id.a8d);

        // findViewWithClick both finds the view and registers this activity as its click listener,
        // so each id here must also be handled in onClick.
        findViewWithClick(R.id.a6y,this);
        dayLayout = (LinearLayout) findViewWithClick(R.id.hf,this);
        yearlyLayout = (LinearLayout) findViewWithClick(R.id.hj,this);
        monthlyLayout = (LinearLayout) findViewWithClick(R.id.gc,this);
        foreverLayout = (LinearLayout) findViewWithClick(R.id.ge,this);
        removeAdsLayout = (LinearLayout) findViewWithClick(R.id.gq,this);
        weeklyLayout = (LinearLayout) findViewWithClick(R.id.gd,this);
        subscribeButton = (Button) findViewWithClick(R.id.hd,this);
        findViewById(R.id.akx).setOnClickListener(this);
        findViewById(R.id.ak9).setOnClickListener(this);

        // Must come after every plan layout and subscribeButton is assigned, because selectPlan
        // reads their backgrounds and sets the button text; it also sets SkuIds.currentSku so a
        // purchase can start without a tap.
        selectPlan(PlanType.DAY);

        // SKUs for our products
        skuList.add("com.photo.photocreate4.iab.subs_3dayfree");
        // Filled before any billing query runs, because restorePurchases and the already-owned
        // path pass this list to BillingUtils.
        skuList.add("com.photo.photocreate4.iab.subs_7day"); // week
        skuList.add("com.photo.photocreate4.iab.subs_1month"); // month
        skuList.add("com.photo.photocreate4.iab.subs_1year");

        // Start a connection to Google Billing
        startBillingConnection();

        // Runs after the billing connection has started and does not wait for it; the carousel is
        // plain UI.
        setupPlanList();
    }

    /**
     * Builds one AutoImage per drawable with the name at the same index, attaches a horizontal
     * layout with dividers, and starts the carousel's automatic scrolling.
     */
    public final void setupPlanList() {
        String[] planNames = {
                getString(R.string.a6j),
                getString(R.string.a7s),
                getString(R.string.a75),
                getString(R.string.a5o),
                getString(R.string.a6a),
                getString(R.string.a5d),
                getString(R.string.a6l)
        };

        // The loop is bounded by planDrawables, so each drawable needs a name at the same index or
        // planNames[i] throws.
        for (int i = 0; i < planDrawables.length; i++) {
            AutoImage autoImage = new AutoImage(planDrawables[i], planNames[i]);
            planItems.add(autoImage);
        }

        PlanAdapter adapter =new PlanAdapter(planItems,this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,LinearLayout.HORIZONTAL));
        recyclerView.setAdapter(adapter);

        // Called only after the adapter is set, so the carousel has items to scroll through.
        recyclerView.start();
    }

    /**
     * Creates the client that the purchase flow and restore use; this activity receives purchase
     * updates as its listener.
     */
    public final void startBillingConnection() {
        // Establish a connection to Google Play
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Pending purchases are allowed, so a purchase can be reported before it is paid and is
        // then handled by BillingUtils.handlePurchases.
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        // Connection is asynchronous; the setup callback only logs the result, so nothing in the
        // UI waits for the connection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                Log.d(TAG, "onBillingSetupFinished_debugMessage: " + responseCode + " " + debugMessage);

                if (responseCode == BillingResponseCode.OK) {
                    Log.d(TAG, "onBillingSetupFinished: OK");
                }
            }

            // A dropped connection is not retried here; restorePurchases checks isReady() and
            // reconnects itself.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Logs the confirm tap, then asks BillingUtils to start the purchase flow with the client and
     * this activity as listener.
     */
    public final void launchPurchaseFlow() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle confirmBtnEvent = null;
        firebaseAnalytics.logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT", confirmBtnEvent);
        // A one-element list holding the SKU chosen by the last selectPlan call; for example,
        // after tapping the weekly row it holds the weekly subscription id.
        ArrayList<String> oldSkus = new ArrayList<>();
        oldSkus.add(SkuIds.currentSku);

        BillingUtils.launchPurchaseFlow(this, billingClient, this, oldSkus);
    }

    /**
     * Queries SKU details for skuList. It uses the current client when it is ready, or builds and
     * connects a new one and queries only after setup returns OK.
     */
    public final void restorePurchases() {

        if (billingClient.isReady()) {
            // Passes false here and true on the reconnect path below; BillingUtils sees which path
            // was taken.
            BillingUtils.querySkuDetails(this, billingClient, skuList, false);
        } else {
            // Overwrites the billingClient field, so later purchase and acknowledgement calls use
            // this new client.
            BillingClient.Builder builder = BillingClient.newBuilder(this);
            builder.enablePendingPurchases();
            builder.setListener(this);
            billingClient = builder.build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();

                    if (responseCode == BillingResponseCode.OK) {
                        BillingUtils.querySkuDetails(PremiumMemberActivity.this, billingClient, skuList, true);
                    } else {
                        // A setup failure is only logged and the restore stops there.
                        Log.d(TAG, "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Billing callback for the purchase flow. It dispatches on the response code, and only OK with
     * a non-null list continues toward acknowledgement.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingResponseCode.OK:
            if (purchases != null) {
                // Posts to the UI thread so BillingUtils can show dialogs, passing the listener
                // that completes the acknowledgement step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BillingUtils.handlePurchases(PremiumMemberActivity.this, purchases, billingClient,
                                purchasesUpdatedListener);
                    }
                });
            } else
                Log.d(TAG, "Null Purchase List Returned from OK response!");
            break;
            // The user backed out of the purchase sheet; the cancel is logged and a short toast is
            // shown.
            case BillingResponseCode.USER_CANCELED:
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle cancelledEvent = null;
                firebaseAnalytics.logEvent("PURCHASES_CANClE_EVENT", cancelledEvent);

                Log.d(TAG, "onPurchasesUpdated: Purchase Canceled");
                Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            // The item is already owned. With no purchases in the result the purchases are fetched
            // again; otherwise the purchases given are restored against skuList.
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.d(TAG, "onPurchasesUpdated: The user already owns this item\n" + purchases);
                if (purchases == null || purchases.isEmpty())
                    BillingUtils.refreshPurchases(this, billingClient, skuList);
                else
                    BillingUtils.restorePurchases(this, purchases, skuList);
                break;
            // Every other code, for example a service or network error, is only logged with its
            // number and message.
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
                break;
        }
    }

    // [purchases acknowledgement]
    public AcknowledgePurchaseResponseListener purchasesUpdatedListener = new AcknowledgePurchaseResponseListener() {
        // Runs after BillingUtils acknowledges a purchase. On OK it picks which entitlement to
        // grant from SkuIds.currentSku: the remove-ads product sets the remove-ads flag, and any
        // other SKU sets premium.
        @SuppressLint("MissingPermission")
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                Log.d(TAG, "onAcknowledgePurchaseResponse: OK");

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(PremiumMemberActivity.this);
                Bundle purchasesAcknowledgeBtnEvent = null;
                firebaseAnalytics.logEvent("PURCHASES_ACKNOWLEDGED_EVENT", purchasesAcknowledgeBtnEvent);

                if (SkuIds.currentSku.equals("com.photo.photocreate4.iab.product.remove_ads")) {
                    // The flag check makes the grant and its dialog happen at most once; if the
                    // flag is already true, nothing is shown.
                    if (!PrefsHelper.isRemoveAds()) {
                        PrefsHelper.setRemoveAds(true);

                        // The dialog is posted to the UI thread because it must be shown there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BillingUtils.showProgressDialog(PremiumMemberActivity.this);
                            }
                        });
                    }
                } else {
                    if (!PrefsHelper.isPremium()) {
                        PrefsHelper.setPremium(true);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BillingUtils.showPremiumDialog(PremiumMemberActivity.this);
                            }
                        });
                    }
                }
            } else {
                // A failed acknowledgement changes no flag and shows nothing.
                Log.d(TAG, "onAcknowledgePurchaseResponse: NOT OK");
            }
        }
    };
    // [/purchases acknowledgement]

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Routes each registered id either to a plan selection, the purchase flow, restore or
     * subscription management; the back control finishes the activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.a6y)
            finish();
        else if (v.getId() == R.id.hf)
            selectPlan(PlanType.DAY);
        else if (v.getId() == R.id.gq)
            selectPlan(PlanType.REMOVEADS);
        else if (v.getId() == R.id.gd)
            selectPlan(PlanType.WEEKLY);
        else if (v.getId() == R.id.hj)
            selectPlan(PlanType.YEARLY);
        else if (v.getId() == R.id.gc)
            selectPlan(PlanType.MONTHLY);
        else if (v.getId() == R.id.ge)
            selectPlan(PlanType.FOREVER);
        else if (v.getId() == R.id.hd)
            launchPurchaseFlow();
        else if (v.getId() == R.id.akx) {
            Log.i("Premium_Act", "onClick: tv_restore_premium");
            restorePurchases();
        } else if (v.getId() == R.id.ak9) {
            openSubscriptionManagement();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // billingClient is null only if initViews never ran; otherwise the most recent client is
        // disconnected.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marks one plan row as selected by setting its background level to 1 and the others to 0,
     * stores the matching SKU in SkuIds.currentSku, sets the button label and logs the same event
     * name to both analytics loggers.
     */
    public final void selectPlan(PlanType position) {
        LevelListDrawable selectDay, selectYearly, selectWeekly, selectMonthly, selectForever,selectRemoveAds;
        // Each row background must be a LevelListDrawable, or these casts throw
        // ClassCastException.
        selectDay = (LevelListDrawable) dayLayout.getBackground();
        selectYearly = (LevelListDrawable) yearlyLayout.getBackground();
        selectWeekly = (LevelListDrawable) weeklyLayout.getBackground();
        selectMonthly = (LevelListDrawable) monthlyLayout.getBackground();
        selectForever = (LevelListDrawable) foreverLayout.getBackground();
        selectRemoveAds = (LevelListDrawable) removeAdsLayout.getBackground();

        if (position == PlanType.DAY) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.subs_3dayfree";

            selectDay.setLevel(1);
            selectYearly.setLevel(0);
            selectWeekly.setLevel(0);
            selectMonthly.setLevel(0);
            selectForever.setLevel(0);
            selectRemoveAds.setLevel(0);

            subscribeButton.setText(R.string.a4q);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("SUBSCRIPTION_3DAY_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle plan3dayBtnEvent = null;
            firebaseAnalytics.logEvent("SUBSCRIPTION_3DAY_CLICK_EVENT", plan3dayBtnEvent);
        }
        else if (position == PlanType.REMOVEADS) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.product.remove_ads";
            // The remove-ads row is highlighted only while ads are not yet removed; if they are,
            // its level is left unchanged.
            if (!PrefsHelper.isRemoveAds()) {
                selectRemoveAds.setLevel(1);
            }
            selectYearly.setLevel(0);
            selectWeekly.setLevel(0);
            selectMonthly.setLevel(0);
            selectDay.setLevel(0);
            selectForever.setLevel(0);

            subscribeButton.setText(R.string.a4s);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle removeAdsAnalyticsEvent = null;
            firebaseAnalytics.logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT", removeAdsAnalyticsEvent);
        }
        else if (position == PlanType.WEEKLY) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.subs_7day";
            selectRemoveAds.setLevel(0);
            selectDay.setLevel(0);
            selectYearly.setLevel(0);
            selectWeekly.setLevel(1);
            selectMonthly.setLevel(0);
            selectForever.setLevel(0);

            if (!PrefsHelper.isRemoveAds()) {
                selectRemoveAds.setLevel(0);
            }
            subscribeButton.setText(R.string.a4p);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle plan7dayBtnEvent = null;
            firebaseAnalytics.logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT", plan7dayBtnEvent);
        }
        else if (position == PlanType.YEARLY) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.subs_1year";
            selectRemoveAds.setLevel(0);
            selectDay.setLevel(0);
            selectYearly.setLevel(1);
            selectWeekly.setLevel(0);
            selectMonthly.setLevel(0);
            selectForever.setLevel(0);
            if (!PrefsHelper.isRemoveAds()) {
                selectRemoveAds.setLevel(0);
            }

            subscribeButton.setText(R.string.a4u);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle plan1yearBtnEvent = null;
            firebaseAnalytics.logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT", plan1yearBtnEvent);
        }
        else if (position == PlanType.MONTHLY) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.subs_1month";
            selectRemoveAds.setLevel(0);
            selectDay.setLevel(0);
            selectYearly.setLevel(0);
            selectWeekly.setLevel(0);
            selectMonthly.setLevel(1);
            selectForever.setLevel(0);
            if (!PrefsHelper.isRemoveAds()) {
                selectRemoveAds.setLevel(0);
            }

            subscribeButton.setText(R.string.a4n);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle plan1monthBtnEvent = null;
            firebaseAnalytics.logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT", plan1monthBtnEvent);
        }
        else if (position == PlanType.FOREVER) {
            SkuIds.currentSku = "com.photo.photocreate4.iab.product.forever";
            selectRemoveAds.setLevel(0);
            selectDay.setLevel(0);
            selectYearly.setLevel(0);
            selectWeekly.setLevel(0);
            selectMonthly.setLevel(0);
            selectForever.setLevel(1);
            if (!PrefsHelper.isRemoveAds()) {
                selectRemoveAds.setLevel(0);
            }

            subscribeButton.setText(R.string.a4r);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("PRODUCT_FOREVER_CLICK_EVENT");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle planForeverBtnEvent = null;
            firebaseAnalytics.logEvent("PRODUCT_FOREVER_CLICK_EVENT", planForeverBtnEvent);
        }
    }

    // [open subscription]
    private static final String INTENT_SUBSCRIPTIONS_URL_PREFIX = "https://play.google.com/store/account/subscriptions";

    /**
     * Opens the store subscription page for the selected SKU and this package through an
     * ACTION_VIEW intent.
     */
    public final void openSubscriptionManagement() {
        String sku = SkuIds.currentSku;
        String packageName = getPackageName();
        // The URL is built from the prefix plus the SKU in currentSku and the package name, so it
        // depends on the plan last selected.
        String url = INTENT_SUBSCRIPTIONS_URL_PREFIX
                + "?sku=" + sku
                + "&" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }
    // [/open subscription]
}
