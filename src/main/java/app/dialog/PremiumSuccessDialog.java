/*
 * A titleless dialog that neither the back key nor an outside tap can cancel, so its continue
 * button is the only way out. Pressing it dismisses the dialog and finishes the activity that
 * opened it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.ui.layout.LayoutIds;
import app.ui.layout.ViewIds;

public class PremiumSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the continue handler can finish this activity.
     */
    public Activity activity;

    public PremiumSuccessDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_register_premium_success);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(ViewIds.btn_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_continue) {
            dismiss();
            activity.finish();
        }
    }
}
