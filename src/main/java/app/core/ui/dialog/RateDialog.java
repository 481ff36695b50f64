/*
 * Shows the rating layout without a title bar. Both buttons dismiss the dialog first, and
 * openStore tries the store app before the web page.
 */
package app.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.Toast;

import com.photoeditor.ai.picart.R;

/**
 * Asks for a star rating. Four stars or more open the app's store page; fewer only thank the user.
 */
public class RateDialog extends Dialog {
    private final Activity activity;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This call must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.component_app_rate_dialog);
        RatingBar ratingBar = findViewById(R.id.rate_dialog_stars);
        findViewById(R.id.rate_dialog_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.rate_dialog_rate).setOnClickListener(v -> {
            dismiss();
            // For example, a rating of 4.0 or 4.5 opens the store, while 3.5 shows the toast.
            if (ratingBar.getRating() >= 4) {
                openStore();
            } else {
                Toast.makeText(activity, R.string.rate_dialog_thanks, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openStore() {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
