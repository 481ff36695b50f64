/*
 * Robolectric tests, with native graphics, for the tool that puts a new background behind a
 * cut-out person. open() builds a 40x40 photo whose 10-pixel border is black and white stripes and
 * whose middle 20x20 square is left as drawn, plus a cutout holding only that square in red, then
 * shows the tool and waits for its first look to load. Each test then picks a colour, a picker
 * colour, a gallery picture or a blur, and presses save. It checks that a border pixel took the
 * new background while the centre stays red. Two tests instead check that closing or turning
 * leaves the host window touchable.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.editor.collage.app.R;
import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.manager.AdManager;
import app.editor.filter.BitmapEffects;
import lib.photo.editor.core.overlay.list.AdFeatureType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackgroundColorTest {
    /**
     * Receives the bitmap the tool hands to onSave; it stays null until a save has reported.
     */
    private final Bitmap[] saved = {null};
    /**
     * Set by open(); the tests reach into its rootView, originImage, currentBitmap and
     * loadingView.
     */
    private ChangeBackgroundColor dialog;
    /**
     * Kept so the turning test can drive the host activity's lifecycle.
     */
    private ActivityController<AppCompatActivity> controller;

    /** A photo of black and white stripes with a red person; the cutout is the person alone. */
    private void open() throws Exception {
        controller = ToolHost.hostController();
        AppCompatActivity host = controller.get();
        Bitmap photo = ToolHost.photo(40, 40, Color.RED);
        // Only pixels outside rows and columns 10..29 are overwritten, with even columns black and
        // odd columns white, so (0,0) is black, (1,0) white and (20,20) untouched.
        for (int y = 0; y < 40; y++) for (int x = 0; x < 40; x++) {
            if (y < 10 || y >= 30 || x < 10 || x >= 30) photo.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
        }
        // A new ARGB_8888 bitmap starts fully transparent, so after the loop only the middle
        // square is opaque.
        Bitmap person = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 10; y < 30; y++) for (int x = 10; x < 30; x++) person.setPixel(x, y, Color.RED);
        dialog = new ChangeBackgroundColor(photo, host, host, BitmapEffects.createThumbnails(photo), person);
        dialog.setEditCallback(new ChangeBackgroundColor.EditCallback() {
            public void onSave(Bitmap b) { saved[0] = b; }
            public void onClose() { }
        });
        AdManager.showDialogFragmentRandom(host, host.getSupportFragmentManager(), dialog, ChangeBackgroundColor.TAG, 3);
        // The first look loads in the background and replaces the photo shown when it ends; its end
        // also hides the loader, which a later task's end (the blur's) would look like.
        ToolHost.waitFor(() -> dialog.originImage != null
                && ((BitmapDrawable) dialog.originImage.getDrawable()).getBitmap() != dialog.currentBitmap);
    }

    /**
     * Idles first so pending work has finished before the click. saved[0] is read right after the
     * click, so this returns a result only if onSave ran during it.
     */
    private Bitmap save() {
        ToolHost.idle();
        dialog.rootView.findViewById(R.id.img_save_group).performClick();
        return saved[0];
    }

    @Test
    public void aColourGoesBehindThePerson() throws Exception {
        open();
        dialog.rootView.findViewById(R.id.ll_color).performClick();
        ToolHost.idle();
        RecyclerView colours = dialog.rootView.findViewById(R.id.lv_color);
        colours.findViewHolderForAdapterPosition(0).itemView.performClick();
        Bitmap out = save();
        // (1,1) lies in the striped border, so it must now be the colour of the first swatch. The
        // centre (20,20) must keep the person's red.
        assertEquals(Color.parseColor("#80DEEA"), out.getPixel(1, 1));
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void thePickersColourGoesBehindThePerson() throws Exception {
        open();
        dialog.rootView.findViewById(R.id.ll_color).performClick();
        dialog.rootView.findViewById(R.id.rl_lib_color).performClick();
        ToolHost.idle();
        // The colour picker opened by rl_lib_color is the latest dialog. Its content's child 0 is
        // taken as the palette and child 2 as its OK button.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        View palette = content.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A press at the palette's bottom-left corner, x 0 and y height-1.
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, palette.getHeight() - 1, 0));
        content.getChildAt(2).performClick(); // OK
        Bitmap out = save();
        int corner = out.getPixel(1, 1); // the palette's red, not the starting #FF4B4A
        // The check allows any green below 10 with full red; the hex string is the failure
        // message.
        assertTrue(Integer.toHexString(corner), Color.red(corner) == 255 && Color.green(corner) < 10);
    }

    @Test
    public void aGalleryPictureGoesBehindThePerson() throws Exception {
        // Goes through the whole editor: the COLOR_SP tool first asks for the person mask, whose
        // save opens this tool on the cut-out.
        EditImageActivity editor = EditImageActivityTest.open();
        EditImageActivityTest.tapTool(editor, AdFeatureType.COLOR_SP);
        EditImageActivityTest.saveThrough(editor, R.id.img_save_mask_people);
        ToolHost.waitFor(() -> EditImageActivityTest.shownDialog(editor) instanceof ChangeBackgroundColor);
        ChangeBackgroundColor tool = (ChangeBackgroundColor) EditImageActivityTest.shownDialog(editor);
        tool.rootView.findViewById(R.id.rl_select_background_local).performClick();
        Intent toPicker = shadowOf(editor).getNextStartedActivity();
        Bitmap gallery = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        gallery.eraseColor(Color.BLUE);
        // A 60x40 all-blue picture is written for the picker, and its result is handed back to the
        // editor as if the picker had finished.
        PickImageActivity picker = EditImageActivityTest.picker(toPicker, "gallery.png", gallery);
        shadowOf(editor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The gallery picture has arrived once the bitmap behind the person is blue at its corner.
        ToolHost.waitFor(() -> tool.originImage.getDrawable() != null && tool.currentBitmap.getPixel(0, 0) == Color.BLUE);
        tool.rootView.findViewById(R.id.img_save_group).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        // The editor's own 60x40 photo from open() is red at (30,20), which the person keeps.
        Bitmap out = editor.bitmapHistory2.get(1);
        assertEquals(Color.BLUE, out.getPixel(1, 1));
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void theBlurSmoothsTheBackgroundOnly() throws Exception {
        open();
        dialog.rootView.findViewById(R.id.ll_blur).performClick();
        SeekBar blur = dialog.rootView.findViewById(R.id.sb_blur);
        blur.setProgress(20);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand
        // to start the blur as a finger release would.
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        ToolHost.waitFor(() -> dialog.loadingView.getVisibility() == View.GONE);
        Bitmap out = save();
        int min = 255, max = 0;
        // Row 1 runs through the striped border, where unblurred red values alternate 0 and 255, a
        // spread of 255. Any spread under 100 counts as smoothed.
        for (int x = 0; x < out.getWidth(); x++) {
            int r = Color.red(out.getPixel(x, 1));
            min = Math.min(min, r);
            max = Math.max(max, r);
        }
        assertTrue("stripes left: " + min + ".." + max, max - min < 100);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void closingWhileABackgroundLoadsLeavesTheEditorTouchable() throws Exception {
        open();
        AppCompatActivity host = (AppCompatActivity) dialog.requireActivity();
        dialog.rootView.findViewById(R.id.ll_background).performClick();
        ToolHost.idle();
        RecyclerView backgrounds = dialog.rootView.findViewById(R.id.lv_background);
        // Position 2 of the background list is picked, and the dialog is dismissed at once, before
        // that background has loaded.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.dismiss(); // before the picked background has arrived
        host.getSupportFragmentManager().executePendingTransactions();
        ToolHost.idle();
        // FLAG_NOT_TOUCHABLE must be clear on the host window after the dismissal and all pending
        // work.
        assertEquals(0, host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void turningTheDeviceClosesTheToolThatLostItsPhotoInsteadOfCrashing() throws Exception {
        open();
        ToolHost.assertClosedWhenTurned(controller, ChangeBackgroundColor.TAG); // the tool is not retained: it comes back through its empty constructor
        // The host created after the turn must also have FLAG_NOT_TOUCHABLE clear.
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
