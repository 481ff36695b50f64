/*
 * Shows a bottom-anchored dialog built from an inflated layout, keeping that layout in the static
 * adView until the dialog is dismissed. show first checks that the context is a live Activity. It
 * then builds a non-cancelable dialog whose quit view closes the activity task and ends the
 * process, and lets the back key dismiss it. Finally it sizes the window to full width at the
 * bottom of the screen and slides the content up. Any exception during either phase is caught and
 * logged rather than thrown to the caller.
 */
package app.ads.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.AppAnims;
import app.AppIds;
import app.res.LayoutIds;

public class ExitAdDialog {
    public static String logTag = "ExitAppAdNew2";

    /**
     * Returns without showing anything when context is not an Activity or is finishing or
     * destroyed; the checks sit inside a try, so any failure there also aborts quietly.
     */
    public static void show(final Context context) {

        if(!(context instanceof Activity)){
            return;
        }

        final Activity activity = (Activity) context;

        try {
            if (activity.isFinishing()) {
                return;
            }
            if(activity.isDestroyed()){
                return;
            }

        }catch (Exception e){
            Log.d(logTag, "show: ex = "+e.getMessage());
            return;
        }

        try {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            final Dialog dialog = new Dialog(context);

            // Inflated with a null parent, so the root's own layout params are not applied; the
            // window's size is set after show instead.
            adView =  LayoutInflater.from(context).inflate(LayoutIds.ex_ad_exit_view2, null, false);

            View quit = adView.findViewById(AppIds.tv_quit);
            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancels the dialog first, then finishAffinity closes this activity and those
                    // below it in the task that share its affinity, and System.exit(0) ends the
                    // process.
                    dialog.cancel();
                    activity.finishAffinity();
                    System.exit(0);

                }
            });

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // requestWindowFeature has to come before setContentView, otherwise Android throws an
            // AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(adView);
            // Being non-cancelable stops back presses and outside taps from cancelling; the key
            // listener below adds back handling again as a dismiss.
            dialog.setCancelable(false);
            dialog.create();
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Only the ACTION_DOWN of the back key is consumed and dismisses; its
                    // ACTION_UP and every other key return false and go to the dialog's normal
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialogInterface.dismiss();
                        return true;
                    } else {
                        return false; // pass on to be processed as normal
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Clearing the static reference lets the inflated view, and the context it
                    // holds, be garbage collected after the dialog closes.
                    adView = null;
                }
            });

            dialog.show();
            // Width and gravity are applied to the window after show, so the dialog spans the
            // screen width and sits at the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            Animation slideUp = AnimationUtils.loadAnimation(context, AppAnims.rich_ad_slide_up);
            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // adView is a shared static field that the dismiss listener clears, so it is checked
            // again before the animation starts.
            if(adView!=null){
                adView.startAnimation(slideUp);
            }

        }catch (Exception e){
            Log.d(logTag, "show: e = "+e.getMessage());
            e.printStackTrace();
        }
    }


    public static View adView;

}
