/*
 * The single test opens the home screen and picks the rate item from its navigation menu. It
 * checks that the rating dialog stays open and asks for a review when two stars are given with no
 * comment, and that it closes with a thanks message once a comment is typed. findFirst searches
 * the dialog's view tree to reach the rating bar and text field, which have no known IDs.
 */
package com.obravia.photoeditor.collage.main;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void theHomeRateRowAsksForACommentBelowFourStarsThenThanks() {
        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Runs pending main-looper work so the activity's posted setup finishes before the menu is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = home.findViewById(R.id.a4l);
        // Triggers the menu item's action as if it were tapped, without opening the navigation
        // drawer.
        nav.getMenu().performIdentifierAction(R.id.a4h, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        RatingBar stars = findFirst(dialog.getWindow().getDecorView(), RatingBar.class);
        stars.setRating(2);
        // With two stars and an empty comment, the positive button must leave the dialog showing
        // and show the write_review toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.write_review), ShadowToast.getTextOfLatestToast());

        findFirst(dialog.getWindow().getDecorView(), EditText.class).setText("too dark");
        // The same button, pressed again once a comment is filled in, closes the dialog and shows
        // rate_thanks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(home.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first, parent before children: returns the view itself if it matches, otherwise the
     * first match among its children in order, or null if there is none.
     */
    static <T> T findFirst(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
