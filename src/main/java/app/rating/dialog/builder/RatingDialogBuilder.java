/*
 * Collects dialog settings through setters, and create builds an AlertDialog from them: a
 * description, a five-star RatingBar, a note line and a comment EditText in a vertical
 * LinearLayout under a custom title view. The activity passed to create is cast to
 * RatingDialogListener, so it must implement it. A change of rating rewrites the note from the
 * notes list. The negative and neutral buttons report directly, while the positive one is rewired
 * once the dialog shows so its clicks reach the listener without dismissing.
 */
package app.rating.dialog.builder;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.rating.dialog.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's rating dialog: stars with a note per star, a comment box and three buttons,
 * reported to the activity (a RatingDialogListener). Colours are colour resources, except the
 * stars' colour, which is a colour value.
 */
public class RatingDialogBuilder {
    /**
     * Both default to true, so back and outside touches dismiss the dialog unless turned off.
     */
    private boolean cancelable = true, canceledOnTouchOutside = true;
    private String positiveText, negativeText, neutralText, title, description, hint;
    private List<String> notes = new ArrayList<>();
    /**
     * Text colours and windowAnimation default to 0, which create treats as unset and skips;
     * starColor is a colour value and is always applied.
     */
    private int defaultRating, threshold, windowAnimation, starColor;
    private int titleTextColor, noteTextColor, descriptionTextColor, commentTextColor, commentBackgroundColor, hintTextColor;

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
    public void setCanceledOnTouchOutside(boolean cancel) { this.canceledOnTouchOutside = cancel; }
    public void setPositiveButtonText(String text) { this.positiveText = text; }
    public void setNegativeButtonText(String text) { this.negativeText = text; }
    public void setNeutralButtonText(String text) { this.neutralText = text; }
    /**
     * Entry i is the note for i+1 stars; the list is used as passed, not copied.
     */
    public void setNoteDescriptions(List<String> notes) { this.notes = notes; }
    public void setDefaultRating(int rating) { this.defaultRating = rating; }
    public void setThreshold(int threshold) { this.threshold = threshold; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setHint(String hint) { this.hint = hint; }
    public void setTitleTextColor(int colorRes) { this.titleTextColor = colorRes; }
    public void setNoteDescriptionTextColor(int colorRes) { this.noteTextColor = colorRes; }
    public void setDescriptionTextColor(int colorRes) { this.descriptionTextColor = colorRes; }
    public void setCommentTextColor(int colorRes) { this.commentTextColor = colorRes; }
    public void setCommentBackgroundColor(int colorRes) { this.commentBackgroundColor = colorRes; }
    public void setHintTextColor(int colorRes) { this.hintTextColor = colorRes; }
    public void setStarColor(int color) { this.starColor = color; }
    public void setWindowAnimation(int styleRes) { this.windowAnimation = styleRes; }

    public AlertDialog create(AppCompatActivity activity) {
        // Throws ClassCastException if the activity does not implement RatingDialogListener.
        RatingDialogListener listener = (RatingDialogListener) activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView descriptionView = new TextView(activity);
        descriptionView.setText(description);
        if (descriptionTextColor != 0) descriptionView.setTextColor(ContextCompat.getColor(activity, descriptionTextColor));
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        // Step size 1 keeps user changes to whole stars, so the int casts below lose nothing.
        stars.setRating(defaultRating);
        stars.setProgressTintList(android.content.res.ColorStateList.valueOf(starColor));
        TextView note = new TextView(activity);
        if (noteTextColor != 0) note.setTextColor(ContextCompat.getColor(activity, noteTextColor));
        EditText comment = new EditText(activity);
        comment.setHint(hint);
        if (hintTextColor != 0) comment.setHintTextColor(ContextCompat.getColor(activity, hintTextColor));
        if (commentTextColor != 0) comment.setTextColor(ContextCompat.getColor(activity, commentTextColor));
        if (commentBackgroundColor != 0) comment.setBackgroundColor(ContextCompat.getColor(activity, commentBackgroundColor));
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Maps stars to a zero-based note index. For example, 3 stars shows notes.get(2),
            // while 0 stars gives -1 and an empty note.
            int index = (int) rating - 1;
            note.setText(index >= 0 && index < notes.size() ? notes.get(index) : "");
        });
        // The default rating was set before the change listener was attached, so its note is
        // filled in here; a default of 0 or past the end of the list leaves it empty.
        note.setText(defaultRating > 0 && defaultRating <= notes.size() ? notes.get(defaultRating - 1) : "");
        content.addView(descriptionView);
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(note);
        content.addView(comment);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        if (titleTextColor != 0) titleView.setTextColor(ContextCompat.getColor(activity, titleTextColor));
        // The positive button gets a null handler here because AlertDialog would dismiss on a
        // click through that route; its real click listener is installed on show.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setView(content)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, (d, w) -> listener.onNegativeButtonClicked())
                .setNeutralButton(neutralText, (d, w) -> listener.onNeutralButtonClicked())
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // getWindow can return null, so the animation is applied only when a window exists and a
        // style id was given.
        if (windowAnimation != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(windowAnimation);
        }
        // The positive button reports without closing the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                listener.onPositiveButtonClicked(dialog, (int) stars.getRating(), comment.getText().toString())));
        // The caller shows the dialog. getButton returns null until the dialog is shown, which is
        // why the positive listener is attached in the show listener.
        return dialog;
    }
}
