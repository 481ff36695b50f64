/*
 * Drives LongpicActivity through the real app flow instead of building it directly. The setup
 * writes two PNGs into the public Pictures folder, starts the home screen and the picker from it,
 * picks both pictures and starts LongpicActivity with the intent the picker fires. Every test then
 * forces a fixed 480x800 layout, so stitched sizes are predictable: the 240x120 red picture scales
 * to 480x240 and the 240x240 blue one to 480x480. Tests read pixels by drawing longPicView into a
 * bitmap, or by decoding the file written through save(). The drag helper and the thumbnail panel
 * share one RecyclerView, which stays usable across panel openings.
 */
package com.obravia.photoeditor.collagemaker.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongpicActivityTest {
    private LongpicActivity longpic;

    /**
     * Writes a solid-colour PNG at full quality into the public Pictures directory and sets its
     * modification time. The tests give red the later time and expect it to be listed before blue.
     * mkdirs is needed because the directory does not exist in a fresh Robolectric file system.
     */
    private static void picture(String name, int width, int height, int color, long modified) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work such as dialog shows and
        // fragment commits is done before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's pic-sew tile, the picker's first two pictures (red, then blue), Done. */
    @Before
    public void pickTwoFromHome() throws Exception {
        // Red is 240x120, a 2:1 strip, and blue is a 240x240 square, so the two have different
        // heights once scaled to a common width.
        picture("red.png", 240, 120, Color.RED, 2_000_000L);
        picture("blue.png", 240, 240, Color.BLUE, 1_000_000L);
        // Granting this permission lets the home screen and the picker reach the Pictures files
        // without a permission prompt stopping the flow.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        idle();
        // Starts the picker from the home screen; the started intent is then replayed into a new
        // PickImageActivity.
        home.findViewById(R.id.gn).performClick();
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The grid is found as the second child of the Done button's parent, so this depends on
        // the picker's layout order.
        GridView grid = (GridView) ((android.view.ViewGroup) picker.doneButton.getParent()).getChildAt(1);
        picker.doneButton.performClick();
        // Done with nothing selected must not start any activity.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        // Selects grid positions 0 and 1 in order, passing the position as both position and id,
        // as a tap on each cell would.
        for (int i = 0; i < 2; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        picker.doneButton.performClick();
        longpic = Robolectric.buildActivity(LongpicActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        layout();
    }

    /**
     * Measures and lays out the whole window at exactly 480x800. This must run again after any
     * change that alters the content, because tests read sizes and draw right after it.
     */
    private void layout() {
        View root = longpic.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private int pixel(int y) {
        // The snapshot is 480 wide and as tall as the stitched picture, so y must be below
        // getTotalHeight; x 240 samples the middle column.
        Bitmap shot = Bitmap.createBitmap(480, (int) longpic.longPicView.getTotalHeight(), Bitmap.Config.ARGB_8888);
        longpic.longPicView.draw(new Canvas(shot));
        return shot.getPixel(240, y);
    }

    /** Saves through the quality dialog's button and waits for the result screen. */
    private Bitmap save(int button) throws Exception {
        // The share button opens the quality dialog as a fragment tagged TAG_SAVE; idle lets that
        // fragment commit before it is looked up.
        longpic.findViewById(R.id.btn_share).performClick();
        idle();
        DialogFragment quality = (DialogFragment) longpic.getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        quality.getView().findViewById(button).performClick();
        Intent result = null;
        // Saving finishes some time after the click, so this polls up to 100 times at 50 ms, about
        // 5 seconds, idling the looper each round until the result screen is started. If it never
        // starts, result stays null and the next line fails.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            idle();
            result = shadowOf(longpic).getNextStartedActivity();
        }
        assertEquals(SaveAndShareActivity.class.getName(), result.getComponent().getClassName());
        String path = result.getStringExtra("path");
        // The file must sit directly inside the directory stored as the save-path preference; the
        // trailing slash stops a sibling folder with the same prefix from passing.
        assertTrue(path.startsWith(new File(app.ads.config.PrefsHelper.getSavePathPref()).getPath() + "/"));
        SaveAndShareActivity shown = Robolectric.buildActivity(SaveAndShareActivity.class, result).setup().get();
        // The result screen has to load and show the saved image from the intent.
        assertNotNull(((android.widget.ImageView) shown.findViewById(R.id.img_saved)).getDrawable());
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void stacksThePicturesAndSavesAPng() throws Exception {
        // 480x240 red plus 480x480 blue stacked gives 720, with zero tolerance.
        assertEquals(240 + 480, longpic.longPicView.getTotalHeight(), 0);
        assertEquals("2 " + longpic.getString(R.string.longpic_pics), longpic.countText.getText().toString());
        // y 10 falls inside the red band (0 to 239) and y 300 inside the blue band (240 to 719).
        assertEquals(Color.RED, pixel(10));
        assertEquals(Color.BLUE, pixel(300));
        Bitmap saved = save(R.id.btn_save_png);
        assertEquals(480, saved.getWidth());
        assertEquals(720, saved.getHeight());
    }

    @Test
    public void flipsToAHorizontalStripSavedAsJpg() throws Exception {
        longpic.findViewById(R.id.img_orientation).performClick();
        layout();
        // The flip is stored as 1 under the same name used for both the preferences file and the
        // key.
        assertEquals(1, longpic.getSharedPreferences("share type ori", 0).getInt("share type ori", 0));
        assertEquals(R.drawable.ic_horizontal_pic_sew, shadowOf(longpic.orientationView.getDrawable()).getCreatedFromResId());
        // In the horizontal layout getTotalHeight reports the strip's length: at 480 high, red
        // becomes 960 wide and blue 480, giving 1440, which the saved JPG width then matches.
        assertEquals(960 + 480, longpic.longPicView.getTotalHeight(), 0);
        Bitmap saved = save(R.id.btn_save_jpg);
        assertEquals(1440, saved.getWidth());
        assertEquals(480, saved.getHeight());
    }

    /** Opens the thumbnail panel, drags the first thumbnail onto the second and confirms. */
    private RecyclerView dragFirstThumbOntoSecond() throws Exception {
        longpic.findViewById(R.id.centerll).performClick();
        layout();
        RecyclerView thumbs = longpic.recyclerView;
        // Two picture thumbnails plus one more item; after a delete, that extra item moves to
        // position 1 and opens the picker.
        assertEquals(3, thumbs.getAdapter().getItemCount());
        // ItemTouchHelper keeps its callback in the private mCallback field; calling onMove on it
        // directly swaps positions 0 and 1 without replaying a touch drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(longpic.itemTouchHelper)).onMove(thumbs,
                thumbs.findViewHolderForAdapterPosition(0), thumbs.findViewHolderForAdapterPosition(1));
        // Confirming closes the panel and redraws the long picture in the new order.
        longpic.findViewById(R.id.img_confirm).performClick();
        layout();
        return thumbs;
    }

    @Test
    public void reordersAndDeletesThumbs() throws Exception {
        RecyclerView thumbs = dragFirstThumbOntoSecond();
        // After the swap blue (480 high) comes first, so y 10 is blue and y 600, inside 480 to
        // 719, is red.
        assertEquals(Color.BLUE, pixel(10));
        assertEquals(Color.RED, pixel(600));

        longpic.findViewById(R.id.centerll).performClick();
        layout();
        // Position 0 is now blue, so deleting it leaves only the 480x240 red picture, which the
        // next checks confirm.
        thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        longpic.findViewById(R.id.img_confirm).performClick();
        layout();
        assertEquals(1, longpic.uriList.size());
        assertEquals(240, longpic.longPicView.getTotalHeight(), 0);
        assertEquals(Color.RED, pixel(10));

        // Position 1 is now the extra item after the one remaining thumbnail, and tapping it
        // starts the picker for one more picture.
        thumbs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toPicker = shadowOf(longpic).getNextStartedActivity();
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, toPicker).setup().get();
        // In this picker the grid is the first child of the content view, unlike the layout used
        // in setup.
        GridView grid = (GridView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // Feeds the picker's result code and intent back to LongpicActivity as if the picker had
        // finished, which appends the picked blue picture after red.
        shadowOf(longpic).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        layout();
        assertEquals("2 " + longpic.getString(R.string.longpic_pics), longpic.countText.getText().toString());
        assertEquals(240 + 480, longpic.longPicView.getTotalHeight(), 0);
        assertEquals(Color.BLUE, pixel(300));
    }

    @Test
    public void keepsTheSetOrderThroughAFlipAndADelete() throws Exception {
        RecyclerView thumbs = dragFirstThumbOntoSecond();
        longpic.findViewById(R.id.img_orientation).performClick();
        layout();
        Bitmap saved = save(R.id.btn_save_png);
        // Flipped after the swap, blue fills x 0 to 479 and red x 480 to 1439 at height 480, so x
        // 10 is blue and x 1000 red.
        assertEquals(Color.BLUE, saved.getPixel(10, 240));
        assertEquals(Color.RED, saved.getPixel(1000, 240));

        longpic.findViewById(R.id.centerll).performClick();
        layout();
        View first = thumbs.findViewHolderForAdapterPosition(0).itemView;
        android.widget.ImageView thumb = first.findViewById(R.id.iv_thumb);
        // The first thumbnail must show the same bitmap object as the first entry of bitmaps, so
        // the panel and the stitched picture agree on order.
        assertEquals(longpic.bitmaps.get(0).getBitmap(), ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap());
        first.findViewById(R.id.iv_delete).performClick();
        longpic.findViewById(R.id.img_confirm).performClick();
        layout();
        saved = save(R.id.btn_save_png);
        // With blue deleted only red remains, 960 wide at height 480.
        assertEquals(960, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(10, 240));
    }

    @Test
    public void aLongPictureOverTheMemoryBudgetIsSavedWholeAtASmallerScale() throws Exception {
        // framerll changes the picture's look before the oversized layout; the frame check near
        // the end of this test depends on it.
        longpic.findViewById(R.id.framerll).performClick();
        View root = longpic.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 3000, 800);
        // At 3000 wide the view's pixel count must exceed 10 MiB of pixels (10,485,760), so this
        // save has to take the smaller-scale path.
        assertTrue(longpic.longPicView.getWidth() * longpic.longPicView.getHeight() > 10 * 1024 * 1024);
        Bitmap saved = save(R.id.btn_save_jpg);
        assertTrue(saved.getWidth() < 3000);
        // the white frame closes the picture on the right and at the bottom
        int right = saved.getPixel(saved.getWidth() - 2, saved.getHeight() / 2);
        int bottom = saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 2);
        // A threshold of 230 per channel, rather than exact white, allows for JPG compression
        // noise.
        assertTrue("right edge " + Integer.toHexString(right), Color.red(right) > 230 && Color.green(right) > 230 && Color.blue(right) > 230);
        assertTrue("bottom edge " + Integer.toHexString(bottom), Color.red(bottom) > 230 && Color.green(bottom) > 230 && Color.blue(bottom) > 230);
    }

    @Test
    public void backAsksToSaveAndDiscardCloses() {
        longpic.findViewById(R.id.btn_back).performClick();
        idle();
        // The back prompt is a dialog fragment tagged TAG; choosing the negative button must
        // finish the activity without saving.
        DialogFragment ask = (DialogFragment) longpic.getSupportFragmentManager().findFragmentByTag("TAG");
        ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(longpic.isFinishing());
    }
}
