/*
 * Builds a dialog whose only content is a centred spinning ProgressBar on a transparent window.
 * create() adds a dismiss listener, so the code that shows the dialog must also dismiss it to move
 * on.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small, non-cancelable progress dialog shown while an ad or a long task is prepared.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // With cancel disabled, the back button and outside taps do nothing, so only an explicit
        // dismiss() closes the dialog and fires the listener.
        setCancelable(false);
        FrameLayout root = new FrameLayout(context);
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingDialog create(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }
}
