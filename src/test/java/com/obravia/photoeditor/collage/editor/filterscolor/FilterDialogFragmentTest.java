/*
 * Tests for the filter dialog built by newInstance from a host, a save callback, a photo and an
 * empty list. The first test taps the second filter, waits until the loading view is no longer
 * visible, saves, and checks that the person pixel has equal red, green and blue. The second test
 * checks that the dialog closes when the host is rebuilt after process death.
 */
package com.obravia.photoeditor.collage.editor.filterscolor;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterDialogFragmentTest {
    @Test
    public void aTappedFilterIsShownAndSaved() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap src = ToolHost.photo(40, 30, Color.RED);
        Bitmap[] saved = {null};
        FilterDialogFragment dialog = FilterDialogFragment.newInstance(host, b -> saved[0] = b, src, new ArrayList<>());
        ToolHost.idle();
        RecyclerView filters = dialog.getView().findViewById(IdRes.rvFilterView);
        assertNotNull(filters.findViewHolderForAdapterPosition(1));
        filters.findViewHolderForAdapterPosition(1).itemView.performClick(); // Mono
        // View.VISIBLE is 0, so the wait ends once the loading view is hidden or gone.
        ToolHost.waitFor(() -> dialog.loadingView.getVisibility() != 0);
        // The save result is read without waiting, so it must reach the callback during this
        // click.
        dialog.getView().findViewById(IdRes.imgSave).performClick();

        // (20, 15) lies in the red square; a grey result needs all three channels equal.
        int person = saved[0].getPixel(20, 15);
        assertEquals(Color.red(person), Color.green(person));
        assertEquals(Color.red(person), Color.blue(person));
    }

    @Test
    public void theFiltersRebuiltAfterTheAppWasKilledCloseInsteadOfCrashing() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        // The dialog is created on the controller's activity, so its saved state holds the
        // fragment tagged "FilterDialogFragment".
        FilterDialogFragment.newInstance(controller.get(), b -> { }, ToolHost.photo(40, 30, Color.RED), new ArrayList<>());
        ToolHost.idle();

        ToolHost.assertClosedWhenRebuiltAfterProcessDeath(controller, "FilterDialogFragment");
    }
}
