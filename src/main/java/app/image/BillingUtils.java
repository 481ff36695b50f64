/*
 * Drives the purchase flow on the Play Billing client and turns its results into two preference
 * flags, premium and remove-ads. queryAndPurchase fetches product details, and
 * handleSkuDetailsResponse then either launches checkout for the first product or refreshes owned
 * purchases. refreshPurchases queries in-app and subscription purchases and posts each list to the
 * UI thread, where restorePurchases sets or clears the flags. handlePurchases processes purchase
 * updates for the current product, acknowledging new ones and granting flags for acknowledged
 * ones.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.billing.SkuIds;
import app.dialog.PremiumSuccessDialog;
import app.dialog.RemoveAdsDialog;
import app.ads.config.PrefsHelper;

import java.util.List;

public class BillingUtils {

    /**
     * skus must be non-empty, since its first entry alone picks the query type for the whole list.
     * Subscription and in-app ids mixed in one call are all queried under that single type.
     */
    public static void queryAndPurchase(final Activity activity, final BillingClient billingClient, final List<String> skus, final boolean launchPurchase) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        if (skus.get(0).startsWith(SkuIds.SUBS_PREFIX)) {
            params.setSkusList(skus).setType("subs");
        } else {
            params.setSkusList(skus).setType("inapp");
        }

        // The response arrives asynchronously through the listener; this method returns before any
        // result is known.
        billingClient.querySkuDetailsAsync(
                params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                  List<SkuDetails> skuDetailsList) {
                        handleSkuDetailsResponse(activity, billingClient, billingResult, skuDetailsList, skus, launchPurchase);
                    }
                });
    }

    /**
     * launchPurchase chooses between buying and merely syncing: when details are found, it either
     * starts checkout or re-reads owned purchases.
     */
    public static void handleSkuDetailsResponse(Activity activity, final BillingClient billingClient, BillingResult responseCode, List<SkuDetails> skuDetailsList, List<String> skus, final boolean launchPurchase) {
        Log.d("BillingUtils_LOG", "onSkuDetailsResponse: ");
        String debugMessage = responseCode.getDebugMessage();
        int response = responseCode.getResponseCode();
        switch (response) {
            // These failure codes are only logged. No flag changes, and the user sees nothing.
            case BillingClient.BillingResponseCode.ERROR:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            // When the item is already owned, existing purchases are re-read so the flags can be
            // restored.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: ITEM_ALREADY_OWNED");
                refreshPurchases(activity, billingClient, skus);
                break;
            case BillingClient.BillingResponseCode.OK:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: OK");
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (launchPurchase) {
                        BillingFlowParams.Builder build = BillingFlowParams.newBuilder();
                        // Only the first returned product is offered, so a query for several ids
                        // buys just one of them.
                        build.setSkuDetails(skuDetailsList.get(0));
                        billingClient.launchBillingFlow(
                                activity,
                                build.build());
                    } else {
                        refreshPurchases(activity, billingClient, skus);
                    }
                } else {
                    // An OK result with no products still ends here, with a short toast.
                    Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any code not listed above is logged at the highest severity.
                Log.wtf("BillingUtils_LOG", "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
        }
    }

    /**
     * Handles purchases for SkuIds.currentSku only; every other id is skipped. A purchased but
     * unacknowledged item is acknowledged and its result is left to acknowledgeListener. An
     * acknowledged one turns on the premium or remove-ads flag and shows its dialog. Each flag is
     * set only when it was off, so repeated updates do not show the dialog again.
     */
    @SuppressLint("MissingPermission")
    public static void handlePurchases(Activity activity, List<Purchase> purchases, BillingClient billingClient, AcknowledgePurchaseResponseListener acknowledgeListener) {
        Log.d("BillingUtils_LOG", "handlePurchases:");
        //if item newly purchased
        for (Purchase purchase : purchases) {
            Log.d("BillingUtils_LOG", "handlePurchases: skulist = " + purchase.getSkus());
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                // Every product id inside a purchase is checked, since one purchase can list
                // several.
                if (SkuIds.currentSku.equals(purchase.getSkus().get(i))) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            Log.d("BillingUtils_LOG", "handlePurchases: !isAcknowledged");
                            // acknowledge purchase
                            AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                            // The token identifies which purchase to acknowledge. This method sets
                            // no flag on this path.
                            acknowledgeParams.setPurchaseToken(purchase.getPurchaseToken());

                            billingClient.acknowledgePurchase(
                                    acknowledgeParams.build(),
                                    acknowledgeListener);
                        } else {
                            Log.d("BillingUtils_LOG", "handlePurchases: isAcknowledged");
                            // Premium comes from any subscription-prefixed id or from one
                            // hard-coded in-app product id.
                            if (purchase.getSkus().get(i).startsWith(SkuIds.SUBS_PREFIX) || purchase.getSkus().get(i).equals("com.photo.photocreate4.iab.product.forever")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsPremium" + PrefsHelper.isPremium());
                                if (!PrefsHelper.isPremium()) {
                                    PrefsHelper.setPremium(true);
                                    Log.d("BillingUtils_LOG", "handlePurchases: after set Pre getIsPremium = " + PrefsHelper.isPremium());
                                    showPremiumSuccessDialog(activity);
                                }
                            }
                            // A second hard-coded id grants only the remove-ads flag.
                            if (purchase.getSkus().get(i).equals("com.photo.photocreate4.iab.product.remove_ads")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsRemoveAd" + PrefsHelper.isRemoveAds());
                                if (!PrefsHelper.isRemoveAds()) {
                                    PrefsHelper.setRemoveAds(true);
                                    showRemoveAdsDialog(activity);
                                }
                            }
                        }
                    } else if (SkuIds.currentSku.equals(purchase.getSkus().get(i)) &&
                            purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // Pending payments grant nothing; the user is asked to finish the
                        // transaction.
                        Toast.makeText(activity, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else if (SkuIds.currentSku.equals(purchase.getSkus().get(i)) &&
                            purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        // An unspecified state revokes both flags, not only the one this product
                        // grants.
                        PrefsHelper.setPremium(false);
                        PrefsHelper.setRemoveAds(false);
                        Toast.makeText(activity, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other state is logged together with the purchase and its ids.
                        Log.d("BillingUtils_LOG", "handlePurchases: purchase = " + purchase + "\n" + purchase.getSkus());
                    }
                }
            }
        }
    }

    /**
     * Shows the premium dialog stretched to the full window with a transparent background, so only
     * the layout's own drawing is visible. Its continue button later finishes the activity.
     */
    public static void showPremiumSuccessDialog(Activity activity) {
        Dialog dialog = new PremiumSuccessDialog(activity);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Applies the same full-window, transparent setup to the remove-ads dialog.
     */
    public static void showRemoveAdsDialog(Activity activity) {
        Dialog dialog = new RemoveAdsDialog(activity);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Runs two independent async queries, one for in-app purchases and one for subscriptions.
     * Their callbacks may arrive in either order, and each calls restorePurchases on its own list
     * with the same skus.
     */
    public static void refreshPurchases(final Activity activity, final BillingClient billingClient, final List<String> skus) {
        // Query for purchases.
        // To get purchase results, always query purchases.
        billingClient.queryPurchasesAsync(
                BillingClient.SkuType.INAPP, (billingResult, list_INAPP) -> {
                    // A failed query is only logged, leaving the flags as they were.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.d("BillingUtils_LOG", "Problem getting purchases: " + billingResult.getDebugMessage());
                    } else {
                        Log.d("BillingUtils_LOG", "refreshPurchasesAsync: list_INAPP = " + list_INAPP);
                        // Posted to the UI thread because restorePurchases shows dialogs and may
                        // recreate the activity.
                        activity.runOnUiThread(new InAppRestoreRunnable(activity, list_INAPP, skus));
                    }
                }
        );

        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, list_SUBS) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d("BillingUtils_LOG", "Problem getting subscriptions: " + billingResult.getDebugMessage());
            } else {
                Log.d("BillingUtils_LOG", "refreshPurchasesAsync: list_SUBS = " + list_SUBS);
                activity.runOnUiThread(new SubsRestoreRunnable(activity, list_SUBS, skus));
            }
        });
    }

    /**
     * Sets flags from PURCHASED items whose ids are in skus, showing a dialog only when a flag
     * turns on. Any id not in skus instead clears both flags and recreates the activity. Example:
     * skus holds one subscription id and the in-app list holds a remove-ads purchase. That call
     * clears both flags and recreates the activity, even if the other callback set them. An empty
     * list changes nothing.
     */
    @SuppressLint("MissingPermission")
    public static void restorePurchases(final Activity activity, List<Purchase> purchases, List<String> skus) {
        for (Purchase purchase : purchases) {
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                // Membership in skus decides between granting and the clearing branch below. A
                // listed id that is not PURCHASED does neither.
                if (skus.contains(purchase.getSkus().get(i))) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        Log.d("BillingUtils_LOG", "restorePurchases: sku = " + purchase.getSkus().get(i));
                        // Premium ids take precedence; the remove-ads check runs only for ids that
                        // are not premium.
                        if (purchase.getSkus().get(i).startsWith(SkuIds.SUBS_PREFIX) || purchase.getSkus().get(i).equals("com.photo.photocreate4.iab.product.forever")) {
                            if (!PrefsHelper.isPremium()) {
                                PrefsHelper.setPremium(true);
                                showPremiumSuccessDialog(activity);
                            }
                        } else if (purchase.getSkus().get(i).equals("com.photo.photocreate4.iab.product.remove_ads")) {
                            if (!PrefsHelper.isRemoveAds()) {
                                PrefsHelper.setRemoveAds(true);
                                showRemoveAdsDialog(activity);
                            }
                        }
                    }
                } else {
                    Log.d("BillingUtils_LOG", "restorePurchases: SUBSCRIPTION_ID != sku");
                    // Runs once per unlisted id, so several such ids recreate the activity several
                    // times.
                    PrefsHelper.setPremium(false);
                    PrefsHelper.setRemoveAds(false);
                    activity.recreate();
                }
            }
        }
    }
}
