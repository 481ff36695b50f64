/*
 * The same wrapper as the in-app one, posted by refreshPurchases for the subscription query.
 * Running it calls restorePurchases with the stored activity, purchases and skus.
 */
package app.image;

import android.app.Activity;

import java.util.List;

public class SubsRestoreRunnable implements Runnable {
    private final List purchases;
    private final Activity activity;
    private final List skus;

    public SubsRestoreRunnable(Activity activity, List purchases, List skus) {
        this.activity = activity;
        this.purchases = purchases;
        this.skus = skus;
    }

    @Override
    public void run() {
        BillingUtils.restorePurchases(activity, purchases, skus);
    }
}
