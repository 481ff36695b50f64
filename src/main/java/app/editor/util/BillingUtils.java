/*
 * Runs the billing flow for buying and restoring the app's paid items and turns owned purchases
 * into the local premium and remove-ads flags kept by PrefsHelper. A purchase starts at
 * launchPurchaseFlow, which uses the given client if it is ready or else builds and connects a new
 * one. Then querySkuDetails fetches product details, and handleSkuDetailsResponse either opens the
 * billing screen or calls refreshPurchases. refreshPurchases queries in-app items and
 * subscriptions separately and posts each result to the UI thread through InAppRestoreTask or
 * SubsRestoreTask, which both call restorePurchases. handlePurchases acknowledges or grants
 * purchases matching SkuIds.currentSku.
 */
package app.editor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.ads.config.PrefsHelper;
import app.billing.SkuIds;
import app.dialog.PremiumSuccessDialog;
import app.dialog.RemoveAdsDialog;

import java.util.List;

public class BillingUtils {
    private static final String TAG = "BillingUtils_LOG";

    /**
     * The product type comes from the first id only: if it starts with SkuIds.SUBS_PREFIX, the
     * whole list is queried as subscriptions, otherwise as one-time items, so one list cannot mix
     * both kinds. An empty list throws at get(0). The asynchronous answer goes on to
     * handleSkuDetailsResponse with the same isPurchase flag.
     */
    public static void querySkuDetails(final Activity activity, final BillingClient billingClient, final List<String> skuList, final boolean isPurchase) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        String test = skuList.get(0);
        if (test.startsWith(SkuIds.SUBS_PREFIX)) {
            params.setSkusList(skuList);
            params.setType(BillingClient.SkuType.SUBS);
        } else {
            params.setSkusList(skuList);
            params.setType(BillingClient.SkuType.INAPP);
        }
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                handleSkuDetailsResponse(activity, billingClient, result, list, skuList, isPurchase);
            }
        });

    }

    /**
     * With OK and at least one detail, isPurchase true opens the billing screen and false
     * refreshes owned purchases. ITEM_ALREADY_OWNED also refreshes, so ownership is restored
     * instead of buying again. The listed error codes are only logged, and any other code goes to
     * Log.wtf. The not-found toast is the only thing the user sees.
     */
    public static void handleSkuDetailsResponse(final Activity activity, final BillingClient billingClient, final BillingResult result, final List<SkuDetails> skuDetailsList, final List<String> skuList, final boolean isPurchase) {
        Log.d(TAG, "onSkuDetailsResponse: ");

        int responseCode = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.d(TAG, "onSkuDetailsResponse: OK");
                // An OK result with a null or empty list means none of the requested ids exist for
                // the queried type.
                if (skuDetailsList == null || skuDetailsList.size() <= 0) {
                    Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();

                } else {
                    if (isPurchase) {
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        // Only the first detail is bought, even when several ids were queried.
                        params.setSkuDetails(skuDetailsList.get(0));
                        billingClient.launchBillingFlow(activity, params.build());
                    } else {
                        refreshPurchases(activity, billingClient, skuList);
                    }
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.d(TAG, "onSkuDetailsResponse: ITEM_ALREADY_OWNED");
                refreshPurchases(activity, billingClient, skuList);


                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:

                Log.d(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;

            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);

        }
    }

    /**
     * Shows a RemoveAdsDialog stretched to the full window (-1 is MATCH_PARENT) over a transparent
     * background. It is called when the remove-ads flag is newly set. getWindow must return a
     * window before show is called.
     */
    public static void showProgressDialog(final Activity context) {
        final Dialog dialog = new RemoveAdsDialog(context);
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Sends two independent asynchronous queries, and their callbacks can arrive in either order.
     * Each callback runs restorePurchases on its own with the same skuList. A failed query is only
     * logged, so the other kind of purchase can still be restored.
     */
    public static void refreshPurchases(final Activity activity, final BillingClient billingClient, final List<String> skuList) {

        // Query for in-app purchases.

        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "Problem getting purchases: " + result.getDebugMessage());
            } else {
                Log.d(TAG, "refreshPurchasesAsync: list_INAPP = " + purchases);
                // runOnUiThread makes restorePurchases, which shows dialogs and may recreate the
                // activity, run on the UI thread whatever thread delivers this callback.
                activity.runOnUiThread(new InAppRestoreTask(activity, purchases, skuList));

            }

        });

        // Query for auto-renewing subscriptions.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (responseCode, purchasesList) -> {
            if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "Problem getting subscriptions: " + responseCode.getDebugMessage());
            } else {
                Log.d(TAG, "refreshPurchasesAsync: list_SUBS = " + purchasesList);
                activity.runOnUiThread(new SubsRestoreTask(activity, purchasesList, skuList));
            }

        });
    }

    /**
     * Checks each product id of each purchase. An id missing from skuList clears both flags and
     * recreates the activity. A listed id in PURCHASED state sets premium if it has the
     * subscription prefix or equals MAIN_SKU, and sets remove-ads if it equals REMOVE_ADS_SKU. The
     * dialog appears only when the flag was off before, so repeated restores stay silent. Pending
     * or other states change nothing, and an empty list leaves the flags as they were. Example:
     * with skuList [MAIN_SKU], an owned REMOVE_ADS_SKU clears both flags and recreates the
     * activity.
     */
    @SuppressLint("MissingPermission")
    public static void restorePurchases(Activity activity, List<Purchase> purchases, List<String> skuList) {

        for (Purchase purchase : purchases) {
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                if (!skuList.contains(purchase.getSkus().get(i))) {
                    Log.d(TAG, "restorePurchases: SUBSCRIPTION_ID != sku");
                    PrefsHelper.setPremium(false);
                    PrefsHelper.setRemoveAds(false);

                    activity.recreate();
                } else {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        Log.d(TAG, "restorePurchases: sku = " + purchase.getSkus().get(i));
                        if (purchase.getSkus().get(i).startsWith(SkuIds.SUBS_PREFIX) || purchase.getSkus().get(i).equals(BillingUtils.MAIN_SKU)) {

                            if (!PrefsHelper.isPremium()) {
                                PrefsHelper.setPremium(true);


                                showPremiumDialog(activity);
                            }

                        } else if (purchase.getSkus().get(i).equals(BillingUtils.REMOVE_ADS_SKU)) {

                            if (!PrefsHelper.isRemoveAds()) {
                                PrefsHelper.setRemoveAds(true);

                                showProgressDialog(activity);
                            }
                        }


                    }
                }
            }

        }

    }

    /**
     * These ids are compared with equals in restorePurchases and handlePurchases to decide which
     * flag a purchase grants.
     */
    public static final String MAIN_SKU = "com.photo.photocreate4.iab.product.forever";
    public static final String REMOVE_ADS_SKU = "com.photo.photocreate4.iab.product.remove_ads";

    /**
     * Acts only on product ids equal to SkuIds.currentSku and skips all others. A PURCHASED
     * purchase that is not yet acknowledged is acknowledged by its token, with the result going to
     * consumeListener. A PURCHASED purchase that is already acknowledged sets the premium or
     * remove-ads flag as restorePurchases does, showing the dialog only on the first grant.
     */
    @SuppressLint("MissingPermission")
    public static void handlePurchases(Activity activity, List<Purchase> purchases, BillingClient billingClient, AcknowledgePurchaseResponseListener consumeListener) {
        Log.d(TAG, "handlePurchases:");


        for (Purchase purchase : purchases) {
            Log.d(TAG, "handlePurchases: skulist = " + purchase.getSkus());
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                if (SkuIds.currentSku.equals(purchase.getSkus().get(i))) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Grant entitlement to the user.
                        if (!purchase.isAcknowledged()) {
                            Log.d(TAG, "handlePurchases: !isAcknowledged");
                            // Acknowledge the purchase if it hasn't already been acknowledged.
                            AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                            params.setPurchaseToken(purchase.getPurchaseToken());
                            // Acknowledging is asynchronous, and no flag is set in this call;
                            // flags are set only on a later handlePurchases pass that sees the
                            // purchase as acknowledged.
                            billingClient.acknowledgePurchase(params.build(), consumeListener);
                        } else {
                            Log.d(TAG, "handlePurchases: isAcknowledged");
                            if (purchase.getSkus().get(i).startsWith(SkuIds.SUBS_PREFIX) || purchase.getSkus().get(i).equals(MAIN_SKU)) {
                                Log.d(TAG, "handlePurchases: getIsPremium" + PrefsHelper.isPremium());
                                if (!PrefsHelper.isPremium()) {
                                    PrefsHelper.setPremium(true);
                                    Log.d(TAG, "handlePurchases: after set Pre getIsPremium = " + PrefsHelper.isPremium());

                                    showPremiumDialog(activity);
                                }


                            }
                            if (purchase.getSkus().get(i).equals(REMOVE_ADS_SKU)) {
                                Log.d(TAG, "handlePurchases: getIsRemoveAd" + PrefsHelper.isRemoveAds());
                                if (!PrefsHelper.isRemoveAds()) {
                                    PrefsHelper.setRemoveAds(true);

                                    showProgressDialog(activity);
                                }
                            }
                        }
                    } else if (SkuIds.currentSku.equals(purchase.getSkus().get(i)) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // A pending purchase grants nothing until it turns into PURCHASED.
                        Toast.makeText(activity, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else if (SkuIds.currentSku.equals(purchase.getSkus().get(i)) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        // An unknown state withdraws both entitlements, not just the one for this
                        // id.
                        PrefsHelper.setPremium(false);
                        PrefsHelper.setRemoveAds(false);

                        Toast.makeText(activity, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached only for states other than PURCHASED, PENDING and
                        // UNSPECIFIED_STATE, which are just logged.
                        Log.d(TAG, "handlePurchases: purchase = " + purchase + "\n" + purchase.getSkus());
                    }
                }
            }
        }
    }



    /**
     * A ready client queries details and buys at once. Otherwise a fresh client is built with the
     * given update listener and connected, and the query runs only after setup returns OK. The new
     * client is not returned to the caller, and a disconnect is ignored. Later updates for that
     * purchase reach purchasesUpdatedListener.
     */
    @SuppressLint("MissingPermission")
    public static void launchPurchaseFlow(final Activity context, final BillingClient billingClient, PurchasesUpdatedListener purchasesUpdatedListener, final List<String> skuList) {
        if (billingClient.isReady()) {
            querySkuDetails(context, billingClient, skuList, true);
        } else {
            BillingClient.Builder builder = BillingClient.newBuilder(context);
            // The billing library requires pending purchases to be enabled before build().
            builder.enablePendingPurchases();
            builder.setListener(purchasesUpdatedListener);


            BillingClient billingClientNew = builder.build();
            billingClientNew.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {

                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        querySkuDetails(context, billingClientNew, skuList, true);

                    } else {
                        Log.d(TAG, "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                    }
                }

            });


        }

    }

    /**
     * Uses the same full-window, transparent setup as showProgressDialog but with a
     * PremiumSuccessDialog. It is shown when premium is newly granted.
     */
    public static void showPremiumDialog(final Activity context) {
        final Dialog dialog = new PremiumSuccessDialog(context);
        Window window = dialog.getWindow();
        window.setLayout(-1, -1);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
