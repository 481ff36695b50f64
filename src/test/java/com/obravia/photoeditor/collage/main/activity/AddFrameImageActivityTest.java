/*
 * Tests for the frame tool, shown as a dialog on a blue 60x80 photo. The first test opens the
 * category list, taps the first category, then the first frame, and waits until both the scaled
 * photo and the frame image have red corners. It then saves and checks that the output has red
 * frame pixels at the top edge and the blue photo in the middle. openCategories and
 * tapFirstCategory repeat those steps, so the last two tests can turn the device between them and
 * check which dialogs survive.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.addframes.Op1DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFrameImageActivityTest {
    /**
     * The loose thresholds accept any strongly red pixel, since scaling and blending can shift the
     * channels.
     */
    private static boolean red(int c) {
        return Color.red(c) > 200 && Color.green(c) < 100 && Color.blue(c) < 100;
    }

    @Test
    public void aPickedFrameIsDrawnOverThePhotoAndSaved() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(60, 80, Color.BLUE);
        Bitmap[] saved = {null};
        boolean[] closed = {false};
        // The photo and the host activity are each passed twice, filling both parameters of each
        // pair.
        AddFrameImageActivity dialog = new AddFrameImageActivity(photo, photo, host, host);
        dialog.setCallback(new AddFrameImageActivity.FrameCallback() {
            public void onFrameSaved(Bitmap b) { saved[0] = b; }
            public void onClose() { closed[0] = true; }
        });
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "AddFrame");
        ToolHost.idle();
        // Waits for the dialog's first load to finish, since the add-frame button is used straight
        // after.
        ToolHost.waitFor(() -> dialog.loadingView.getVisibility() == View.GONE);

        dialog.rootView.findViewById(IdRes.ll_add_frame).performClick();
        ToolHost.idle();
        Op1DialogFragment categories = (Op1DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Op1DialogFragment");
        RecyclerView categoryGrid = categories.getView().findViewById(IdRes.op1_rcv_frame);
        // The category grid must list exactly 30 categories.
        assertEquals(30, categoryGrid.getAdapter().getItemCount());
        categoryGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ToolHost.idle();
        // Tapping a category opens the frame grid, found under the tag "TAG1", whose root view is
        // the RecyclerView.
        SelectFrameImageDialog frames = (SelectFrameImageDialog) host.getSupportFragmentManager().findFragmentByTag("TAG1");
        ((RecyclerView) frames.getView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        // All three conditions are required: the scaled photo's corner turns red, the loading view
        // is gone, and the frame image's bitmap has a red corner.
        ToolHost.waitFor(() -> red(dialog.scaledBitmap.getPixel(0, 0)) && dialog.loadingView.getVisibility() == View.GONE
                && red(((BitmapDrawable) dialog.frameImage.getDrawable()).getBitmap().getPixel(0, 0)));

        dialog.rootView.findViewById(IdRes.img_save_frame).performClick();
        // The save callback and the close callback must both run during the save click.
        assertNotNull(saved[0]);
        assertTrue(closed[0]);
        Bitmap out = saved[0];
        // Row 1 at the top centre lies on the frame and must be red; the centre stays the blue
        // photo.
        assertTrue(red(out.getPixel(out.getWidth() / 2, 1)));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    /** Opens the frame tool on a photo, then its list of frame categories. */
    static void openCategories(AppCompatActivity host) throws Exception {
        // No callback is set here, because the tests that use this helper only check which dialogs
        // are shown.
        Bitmap photo = ToolHost.photo(60, 80, Color.BLUE);
        AddFrameImageActivity dialog = new AddFrameImageActivity(photo, photo, host, host);
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "AddFrame");
        ToolHost.idle();
        ToolHost.waitFor(() -> dialog.loadingView.getVisibility() == View.GONE);
        dialog.rootView.findViewById(IdRes.ll_add_frame).performClick();
        ToolHost.idle();
    }

    /** Taps the first category in the list on host's screen, which opens that category's frame grid. */
    static void tapFirstCategory(AppCompatActivity host) {
        // The category list is found under the tag "Op1DialogFragment"; position 0 must already be
        // bound.
        Op1DialogFragment categories = (Op1DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Op1DialogFragment");
        RecyclerView categoryGrid = categories.getView().findViewById(IdRes.op1_rcv_frame);
        categoryGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ToolHost.idle();
    }

    @Test
    public void aCategoryTappedAfterTurningTheDeviceOpensItsFramesOnTheNewScreen() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        openCategories(controller.get());

        // Recreating the activity stands in for turning the device; the later lookups go through
        // controller.get() to reach the new activity.
        controller.recreate();
        ToolHost.idle();
        AppCompatActivity turned = controller.get();
        // The tap happens on the new activity, so the frame grid must open in its fragment manager
        // and be showing.
        tapFirstCategory(turned);
        SelectFrameImageDialog frames = (SelectFrameImageDialog) turned.getSupportFragmentManager().findFragmentByTag("TAG1");
        assertNotNull(frames);
        assertTrue(frames.getDialog().isShowing());
    }

    @Test
    public void turningTheDeviceWithAFrameGridOpenClosesTheGridAndKeepsTheCategories() throws Exception {
        ActivityController<AppCompatActivity> controller = ToolHost.hostController();
        openCategories(controller.get());
        tapFirstCategory(controller.get());

        ToolHost.assertClosedWhenTurned(controller, "TAG1");
        // After the turn the frame grid must be gone, while the category list must still be in the
        // fragment manager.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("Op1DialogFragment"));
    }
}
