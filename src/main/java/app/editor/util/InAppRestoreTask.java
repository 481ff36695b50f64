/*
 * Wraps one restorePurchases call in a Runnable so refreshPurchases can post the in-app query
 * result to the UI thread. The raw lists must hold Purchase objects and product id strings.
 */
package app.editor.util;

import android.app.Activity;

import java.util.List;

public class InAppRestoreTask implements Runnable{
    public final Activity activity;
    public final List purchases;
    public final List skus;

    public InAppRestoreTask(Activity activity, List purchases, List skus) {
        this.activity = activity;
        this.purchases = purchases;
        this.skus = skus;
    }

    @Override
    public void run() {
        BillingUtils.restorePurchases(activity, purchases, skus);
    }
}
