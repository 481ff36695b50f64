/*
 * A titleless dialog with a fixed layout that the back key can cancel but an outside tap cannot.
 * Each time it starts, its window is stretched to fill the parent and given a black background.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.layout.LayoutIds;

public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_portrait_separate);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

}
