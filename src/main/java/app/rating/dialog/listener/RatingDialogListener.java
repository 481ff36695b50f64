package app.rating.dialog.listener;

import androidx.appcompat.app.AlertDialog;

/** What the rating dialog reports to the activity that opened it. */
public interface RatingDialogListener {
    /** The dialog stays open: the listener dismisses it when it is done. */
    void onPositiveButtonClicked(AlertDialog dialog, int rating, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();

    void onRatingSelected(int rating);
}
