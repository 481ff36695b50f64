/*
 * Robolectric tests for restoring purchases and the premium and remove-ads flags they set. An
 * unpaid user who reaches the home screen keeps both flags off and sees no dialog.
 * restorePurchases is then fed one owned product at a time: a listed subscription turns premium on
 * and shows the premium dialog, a listed remove-ads product turns that flag on and shows its
 * dialog, and a product outside the known list clears both flags and leads to a new activity
 * instance.
 */
package app.editor.util;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.obravia.libstoryviewer.activity.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.config.PrefsHelper;
import app.dialog.PremiumSuccessDialog;
import app.dialog.RemoveAdsDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilsTest {
    /**
     * Common prefix of the product ids; skus holds the two ids that restorePurchases treats as
     * known.
     */
    private static final String P = "com.photo.photocreate4.iab.";
    private final List<String> skus = Arrays.asList(P + "subs_7day", P + "product.remove_ads");

    /**
     * Builds a single owned purchase from JSON holding just a product id and a token; the Purchase
     * constructor parses that JSON and can throw on bad input, hence the throws clause.
     */
    private static List<Purchase> owned(String sku) throws Exception {
        return Collections.singletonList(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\"}", "s"));
    }

    @Test
    public void restoreAtHomeStartLeavesUnpaidUserUnpaid() {
        // Starting StoriesActivity runs its own start-up restore; after the looper drains, nothing
        // must have been granted or shown.
        Robolectric.buildActivity(StoriesActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.isPremium());
        assertFalse(PrefsHelper.isRemoveAds());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restoreGrantsListedPurchasesAndClearsUnlistedOnes() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        BillingUtils.restorePurchases(activity, owned(P + "subs_7day"), skus);
        assertTrue(PrefsHelper.isPremium());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumSuccessDialog);

        BillingUtils.restorePurchases(activity, owned(P + "product.remove_ads"), skus);
        assertTrue(PrefsHelper.isRemoveAds());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);

        // subs_1year is not among the known skus, so both flags are expected to go back to false.
        BillingUtils.restorePurchases(activity, owned(P + "subs_1year"), skus);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.isPremium());
        assertFalse(PrefsHelper.isRemoveAds());
        // After the looper runs, the controller is expected to hold a different activity instance,
        // meaning the activity was recreated.
        assertNotSame(activity, controller.get());
    }
}
