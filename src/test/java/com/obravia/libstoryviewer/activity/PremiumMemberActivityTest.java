/*
 * Covers the premium purchase screen: each plan tile selects a product id stored in
 * SkuIds.currentSku, marks itself through its background's drawable level, and relabels the hd
 * button. Without a billing store nothing is unlocked; purchases are fed straight into
 * onPurchasesUpdated, and only a purchase of the currently chosen product changes the premium or
 * remove-ads flag and shows the matching success dialog.
 */
package com.obravia.libstoryviewer.activity;

import android.app.Dialog;
import android.graphics.drawable.LevelListDrawable;
import android.os.Looper;
import android.widget.Button;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.ads.config.PrefsHelper;
import app.billing.SkuIds;
import app.dialog.PremiumSuccessDialog;
import app.dialog.RemoveAdsDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumMemberActivityTest {
    private PremiumMemberActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PremiumMemberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int level(int id) {
        // Selected tiles show level 1 and others level 0 in their LevelListDrawable background, so
        // the level tells which tile is chosen.
        return ((LevelListDrawable) activity.findViewById(id).getBackground()).getLevel();
    }

    @Test
    public void eachTileSelectsItsPlan() {
        // The screen opens on the three-day trial product, with its tile hf at level 1.
        assertEquals("com.photo.photocreate4.iab.subs_3dayfree", SkuIds.currentSku);
        assertEquals(1, level(R.id.hf));
        int[] tiles = {R.id.hj, R.id.gc, R.id.gd, R.id.ge, R.id.gq, R.id.hf};
        // The three arrays are parallel: tile i selects product suffix i and sets the hd button's
        // text to label i.
        String[] skus = {"subs_1year", "subs_1month", "subs_7day", "product.forever", "product.remove_ads", "subs_3dayfree"};
        int[] labels = {R.string.a4u, R.string.a4n, R.string.a4p, R.string.a4r, R.string.a4s, R.string.a4q};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals("com.photo.photocreate4.iab." + skus[i], SkuIds.currentSku);
            assertEquals(activity.getString(labels[i]), ((Button) activity.findViewById(R.id.hd)).getText().toString());
            // After each click exactly one tile, the clicked one, is at level 1.
            for (int tile : tiles) assertEquals(tile == tiles[i] ? 1 : 0, level(tile));
        }
    }

    @Test
    public void subscribeWithoutStoreUnlocksNothing() {
        activity.findViewById(R.id.hj).performClick();
        activity.findViewById(R.id.hd).performClick();
        // With no billing store behind the test, pressing hd and then akx leaves both flags off
        // and shows no dialog.
        activity.findViewById(R.id.akx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.isPremium());
        assertFalse(PrefsHelper.isRemoveAds());
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.ak9).performClick();
        // The subscription management link carries the last chosen product id and the app's
        // package name.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=com.photo.photocreate4.iab.subs_1year&"
                + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.a6y).performClick();
        assertTrue(activity.isFinishing());
    }

    private void purchase(String sku) throws Exception {
        // Builds a purchase from minimal JSON holding just a product id and a purchase token, and
        // reports it as a successful update.
        Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token\"}", "signature");
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseOfChosenPlanMakesPremium() throws Exception {
        activity.findViewById(R.id.gc).performClick();
        purchase("com.photo.photocreate4.iab.subs_1year");
        // gc chose the one-month plan, so a purchase of the yearly product does not count.
        assertFalse(PrefsHelper.isPremium());
        purchase(SkuIds.currentSku);
        assertTrue(PrefsHelper.isPremium());
        assertFalse(PrefsHelper.isRemoveAds());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PremiumSuccessDialog);
        dialog.findViewById(R.id.btn_continue).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseOfRemoveAdsRemovesAds() throws Exception {
        activity.findViewById(R.id.gq).performClick();
        purchase(SkuIds.currentSku);
        // Remove-ads sets only its own flag and shows RemoveAdsDialog rather than the premium
        // success dialog.
        assertTrue(PrefsHelper.isRemoveAds());
        assertFalse(PrefsHelper.isPremium());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdsDialog);
    }
}
