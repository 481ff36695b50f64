/*
 * Gives subclasses shared screen behaviour: a fullscreen window, a toolbar with back and action
 * buttons, routing of one permission request's result to an overridable hook, and an in-app rating
 * flow. The rating flow starts in showFeedbackDialog, whose builder reports the chosen score and
 * comment to onPositiveButtonClicked. High scores, or a 4 with a positive-sounding comment, go on
 * to requestReview, which falls back to openStore when the review flow cannot start. A subclass
 * that passes itself as the toolbar listener gets onClick, which finishes the screen on back.
 */
package com.obravia.photoeditor.collage.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;

import app.photo.common.util.ColorUtils;
import app.photo.editor.res.ColorIds;
import app.res.IdRes;
import app.res.StringRes;
import app.photo.editor.res.StyleIds;
import app.rating.dialog.builder.RatingDialogBuilder;
import app.rating.dialog.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, RatingDialogListener {

    /**
     * Set to this in onCreate, so it is null until onCreate has run.
     */
    public Activity activity;

    /**
     * The neutral ("later") and negative buttons of the rating dialog need no action here.
     */
    @Override
    public void onNeutralButtonClicked() {}

    @Override
    public void onNegativeButtonClicked() {}

    /**
     * Must run before any content view is set, because requestWindowFeature is rejected once
     * content exists; such a failure is printed and ignored, which leaves the window as it was.
     */
    public void setFullscreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses every bottom sheet currently added to the given manager and skips null entries. An
     * exception is printed, not thrown, so a failure partway can leave later sheets showing.
     */
    public static void dismissBottomSheets(FragmentManager fm) {
        try {
            List<Fragment> fragments = fm.getFragments();
            if(fragments == null) { return; }
            for(Fragment fragment : fragments) {
                if(fragment == null) { continue; }
                if(fragment instanceof BottomSheetDialogFragment) {
                    ((BottomSheetDialogFragment) fragment).dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hook for subclasses that gets whether the first permission of request 52 was granted, and
     * that permission's name. It does nothing by default.
     */
    public void handlePermissionResult(boolean isGranted, String type) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the toolbar back button is handled here; it reports RESULT_CANCELED to the caller
        // before finishing.
        if(id == IdRes.app_toolbar_back) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty arrays
        if(requestCode == 52 && grantResults.length > 0 && permissions.length > 0) {
            // Only the first entry of each array is passed on, so a request for several
            // permissions reports just one result.
            handlePermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }

    /**
     * Needs all three toolbar views in the current layout, because findViewById returns null
     * otherwise and the listener calls then fail. A zero title id falls back to the app name, and
     * a zero action id hides the action button while it still keeps the listener.
     */
    public void setupToolbar(int titleResId, int actionResId, View.OnClickListener listener) {
        ImageView imgBack = (ImageView) findViewById(IdRes.app_toolbar_back);
        ImageView imgAction = (ImageView) findViewById(IdRes.app_toolbar_select);
        TextView txtTitle = (TextView) findViewById(IdRes.app_toolbar_text);
        imgBack.setOnClickListener(listener);
        imgAction.setOnClickListener(listener);
        if(titleResId != 0) {
            txtTitle.setText(getText(titleResId));
        } else {
            txtTitle.setText(getText(StringRes.app_name));
        }
        if(actionResId != 0) {
            imgAction.setImageResource(actionResId);
            imgAction.setVisibility(View.VISIBLE);
        } else {
            imgAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRatingSelected(int rating) {
        // Four stars or more start the review flow; lower ratings only show a thank-you toast.
        if(rating >= 4) {
            requestReview();
        } else {
            Toast.makeText(this, getText(StringRes.rate_thanks), 1).show();
        }
    }

    /**
     * Requests a review session asynchronously. On success the in-app review launches with the
     * returned info; on failure the user is sent to the store listing instead.
     */
    public final void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener((OnCompleteListener<ReviewInfo>) (task) -> {
            if(task.isSuccessful()) {
                manager.launchReviewFlow(this, task.getResult());
            } else {
                this.openStore();
            }
        });
    }

    public void openStore() {
        // Tries the store app's scheme first; if no activity can handle it, the web listing for
        // the same package id is opened instead.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(1208483840);

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            this.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }

    }

    /**
     * Shows a star dialog that the user cannot cancel, with five labels, one per star from lowest
     * to highest, and four stars preselected. Submit reaches onPositiveButtonClicked.
     */
    public void showFeedbackDialog() {
        List labels = Arrays.asList(new String[]{getString(StringRes.very_bad),
                getString(StringRes.not_good),
                getString(StringRes.quite_ok),
                getString(StringRes.very_good),
                getString(StringRes.excellent)});
        RatingDialogBuilder builder = new RatingDialogBuilder();
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setPositiveButtonText(getString(StringRes.submit));
        builder.setNegativeButtonText(getString(StringRes.cancel));
        builder.setNeutralButtonText(getString(StringRes.later));
        builder.setNoteDescriptions(labels);
        builder.setDefaultRating(4);
        builder.setThreshold(4);
        builder.setTitle(getString(StringRes.rate));
        builder.setDescription(getString(StringRes.select_feedback));
        builder.setTitleTextColor(ColorIds.main_color_selected_theme);
        builder.setStarColor(ColorUtils.getColor(this, ColorIds.main_color_selected_theme));
        builder.setNoteDescriptionTextColor(ColorIds.main_color_selected_theme);
        builder.setDescriptionTextColor(ColorIds.main_color_selected_theme);
        builder.setCommentTextColor(ColorIds.main_color_selected_theme);
        builder.setCommentBackgroundColor(ColorIds.white);
        builder.setWindowAnimation(StyleIds.MyDialogSlideHorizontalAnimation);
        builder.setHint(getString(StringRes.rate_comment));
        builder.setHintTextColor(ColorIds.hintTextColor);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.create(this).show();
    }

    @Override
    public void onPositiveButtonClicked(AlertDialog dialog, int ratingScore, String comment) {
        // Scores above 4 always dismiss the dialog and request a review.
        if(ratingScore > 4) {
            dialog.dismiss();
            requestReview();
        } else if (ratingScore == 4) {
            // A 4 asks for a review only when the comment is non-empty, contains none of worst,
            // cant, not or bad, and contains good, great or best. Matching is a case-sensitive
            // substring search, so "Good app" gives only thanks, and "nothing great" also gives
            // thanks because "nothing" contains "not".
            if(!TextUtils.isEmpty(comment) && !comment.contains("worst") && !comment.contains("cant") && !comment.contains("not") && !comment.contains("bad") && (comment.contains("good") || comment.contains("great") || comment.contains("best"))) {
                dialog.dismiss();
                requestReview();
            } else {
                dialog.dismiss();
                Toast.makeText(this, getText(StringRes.rate_thanks), 1).show();
            }
        } else if (ratingScore < 4) {
            // Below 4 a comment is required: an empty one leaves the dialog open and prompts for a
            // review, while a written one dismisses it with thanks.
            if(TextUtils.isEmpty(comment)) {
                Toast.makeText(this, getText(StringRes.write_review), 0).show();
            } else {
                dialog.dismiss();
                Toast.makeText(this, getText(StringRes.rate_thanks), 1).show();
            }
        }
    }
}
