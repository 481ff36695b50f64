/*
 * A titleless dialog that ignores the back key and outside taps. It closes only through its close
 * icon, which dismisses it and leaves the host as it was.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.ui.layout.LayoutIds;
import app.ui.layout.ViewIds;

public class RemoveAdsDialog extends Dialog implements View.OnClickListener {

    public RemoveAdsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_remove_ads);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Without this listener the dialog could not be closed, since cancelling is disabled.
        findViewById(ViewIds.iv_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.iv_close) {
            dismiss();
        }
    }
}
