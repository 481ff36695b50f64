/*
 * Robolectric tests, with native graphics, that drive EditImageActivity the way a user would.
 * open() writes a photo as a PNG, starts the editor on it through the SELECTED_PHOTOS extra, and
 * waits until bitmapHistory2 holds one entry. Most tests then open a tool with tapTool, work its
 * dialog or panel, press its save and wait for a second history entry to check. Some also undo.
 * The static helpers tapTool, tapItem, shownDialog, saveThrough and picker are also used by
 * ChangeBackgroundColorTest. Files land in the shared temporary and Pictures folders, and
 * MainApp.splashBitmap is reset before an editor starts, so one test's leftovers do not reach the
 * next.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.richads.networking.basesdk.app.MainApp;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogDownload;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.drip.activity.DripDialog;
import com.google.android.material.tabs.TabLayout;
import com.obravia.photoeditor.collage.editor.fotoprocess.mosaic.MosaicDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.splash.SplashDialog;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.ads.config.PrefsHelper;
import app.editor.filter.BitmapEffects;
import app.photo.editor.core.drawing.EditorController;
import app.res.IdRes;
import app.res.StickerKind;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import lib.photo.editor.core.feature.sticker.Sticker;
import lib.photo.editor.core.overlay.list.AdFeatureType;
import lib.photo.editor.core.overlay.list.EffectAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    /** The editor opened the way the picker opens it, on a photo file, once the photo shows. */
    static EditImageActivity open() throws Exception {
        // The default photo is 60x40 in red, saved as edit_photo.png.
        return open(ToolHost.photo(60, 40, Color.RED), "edit_photo.png");
    }

    /** The same on another photo, under a name of its own (the temporary folder is shared, and
     *  Glide keeps what it loaded from a path). */
    static EditImageActivity open(Bitmap photo, String name) throws Exception {
        // A file of the same name from an earlier test is overwritten, so each photo should have
        // its own name.
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The hand-off bitmap of the motion screen, which other tests may leave set.
        MainApp.splashBitmap = null;
        Intent intent = new Intent().putExtra("SELECTED_PHOTOS", file.getPath());
        // setup() takes the activity through create, start and resume before the test touches it.
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // The first history entry exists once the photo has loaded and is shown.
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 1);
        return editor;
    }

    /** Taps the tool's row in the editor's tool list. */
    static void tapTool(EditImageActivity editor, AdFeatureType type) throws Exception {
        // The position is the tool's index in EffectAdapter.TOOLS. Scrolling there first lets
        // tapItem find a laid-out holder for it.
        int position = Arrays.asList(EffectAdapter.TOOLS).indexOf(type);
        editor.effectRecycler.scrollToPosition(position);
        tapItem(editor.effectRecycler, position);
    }

    /**
     * Returns the newest DialogFragment with a view, or null if none is showing.
     */
    static DialogFragment shownDialog(EditImageActivity editor) {
        List<Fragment> fragments = editor.getSupportFragmentManager().getFragments();
        // Walks from the end of the list, so the newest fragment wins. Fragments whose view is
        // gone, or not yet made, are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).getView() != null) {
                return (DialogFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Test
    public void brushStrokeIsSavedIntoThePhotoAndUndoTakesItBack() throws Exception {
        EditImageActivity editor = open();
        tapTool(editor, AdFeatureType.BRUSH);
        editor.onColorSelected("#0000FF");
        View photo = editor.photoEditorView;
        // Lays the view out at the photo's own 60x40 size. The stroke along y 20, from x 5 to 55,
        // must then leave pixel (30,20) blue.
        photo.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        photo.layout(0, 0, 60, 40);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 20, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 55, 20, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 55, 20, 0));
        editor.findViewById(IdRes.imgSaveBrush).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        assertEquals(Color.BLUE, editor.bitmapHistory2.get(1).getPixel(30, 20));
        editor.findViewById(IdRes.img_undo_main).performClick();
        // After undo, the shown bitmap must be the red photo again at the same pixel.
        assertEquals(Color.RED, editor.photoEditorView.getCurrentBitmap().getPixel(30, 20));
    }

    @Test
    public void colorizeWithoutItsModelOffersTheDownloadWhichTellsItCannotBeHad() throws Exception {
        EditImageActivity editor = open();
        // With the policy not agreed, Colorize offers its download dialog. Pressing OK must only
        // show the unavailable toast and leave the editor with no tool active.
        PrefsHelper.setPolicyAgreed(false);
        tapTool(editor, AdFeatureType.COLORIZE);
        ToolHost.waitFor(() -> shownDialog(editor) instanceof MakeBeautysDialogDownload);
        shownDialog(editor).getView().findViewById(IdRes.prompt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.colorize_data_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(AdFeatureType.NONE, editor.blendMode);
    }

    @Test
    public void eachDialogToolSavesIntoTheEditorAndUndoTakesItBack() throws Exception {
        // Each tool and the id of its dialog's save button.
        Object[][] tools = {{AdFeatureType.MOSAIC, IdRes.tool_save}, {AdFeatureType.INSTA, IdRes.tool_save},
                {AdFeatureType.BEAUTY, IdRes.tool_save}, {AdFeatureType.COLOR, IdRes.tool_save},
                {AdFeatureType.ENHANCER, IdRes.tool_save}, {AdFeatureType.GLITCH, IdRes.tool_save},
                {AdFeatureType.CROP, IdRes.imgSave}, {AdFeatureType.SPLASH, IdRes.imgSave},
                {AdFeatureType.BLUR, IdRes.imgSave}, {AdFeatureType.PIXEL, IdRes.img_save_group},
                {AdFeatureType.MIRROR, R.id.button_save_mirror_image}};
        // A fresh editor per tool, so each starts with exactly one history entry.
        for (Object[] entry : tools) {
            AdFeatureType tool = (AdFeatureType) entry[0];
            int save = (int) entry[1];
            EditImageActivity editor = open();
            Bitmap opened = editor.photoEditorView.getCurrentBitmap();
            tapTool(editor, tool);
            // Waits until the tool's dialog is shown and holds its save button.
            ToolHost.waitFor(() -> shownDialog(editor) != null && shownDialog(editor).getView().findViewById(save) != null);
            // A second on the tool first, as a user would take (the splash tool shows its help then).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            shownDialog(editor).getView().findViewById(save).performClick();
            // Rethrows with the tool's name, so a failure says which tool gave nothing.
            try {
                ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
            } catch (AssertionError e) {
                throw new AssertionError(tool.name() + " gave no result", e);
            }
            // The second history entry must be the very object shown as source, and no tool may
            // stay active afterwards.
            assertSame(tool.name(), editor.bitmapHistory2.get(1), editor.photoEditorView.source);
            assertEquals(tool.name(), AdFeatureType.NONE, editor.blendMode);
            editor.findViewById(IdRes.img_undo_main).performClick();
            assertSame(tool.name(), editor.bitmapHistory2.get(0), editor.photoEditorView.source);
            // After undo the first entry, not a copy, is shown again. Its width must still match
            // the opened photo, even when the tool, such as CROP, made a picture of another size.
            assertEquals(opened.getWidth(), editor.bitmapHistory2.get(0).getWidth());
        }
    }

    /** Presses the save button of each dialog in turn, as each one comes up. */
    static void saveThrough(EditImageActivity editor, int... saveIds) throws Exception {
        // The ids must be given in the order their dialogs come up. Each waits for a dialog
        // holding that button, then for 1100 ms as in the test above, before it is pressed.
        for (int save : saveIds) {
            ToolHost.waitFor(() -> shownDialog(editor) != null && shownDialog(editor).getView().findViewById(save) != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            shownDialog(editor).getView().findViewById(save).performClick();
        }
    }

    @Test
    public void personToolsCutThePersonOutThenSaveIntoTheEditor() throws Exception {
        // Each of these tools needs the person mask first. That dialog's save opens the tool,
        // whose own save is img_save_group.
        for (AdFeatureType tool : new AdFeatureType[]{AdFeatureType.DRIP, AdFeatureType.SPIRAL, AdFeatureType.PORTRAIT}) {
            EditImageActivity editor = open();
            tapTool(editor, tool);
            // The person is cut out first (the mask dialog), then the tool opens on the cut-out.
            saveThrough(editor, R.id.img_save_mask_people, IdRes.img_save_group);
            try {
                ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
            } catch (AssertionError e) {
                throw new AssertionError(tool.name() + " gave no result", e);
            }
            assertSame(tool.name(), editor.bitmapHistory2.get(1), editor.photoEditorView.source);
        }
    }

    @Test
    public void aSplashStrokeAcrossTheShownPhotoIsColoured() throws Exception {
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        EditImageActivity editor = open(red, "red_photo.png");
        tapTool(editor, AdFeatureType.SPLASH);
        // Waits until the splash dialog has built its mask, which the stroke below paints into.
        ToolHost.waitFor(() -> shownDialog(editor) instanceof SplashDialog && ((SplashDialog) shownDialog(editor)).splashEditor.splashMask != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SplashDialog splash = (SplashDialog) shownDialog(editor);
        splash.getView().findViewById(IdRes.draw).performClick();
        // A finger line across the photo as shown, along its row 3, above the shape in the middle.
        View view = splash.splashEditor;
        // The stroke runs at three fortieths of the view's height. On a 400-pixel-high view that
        // is y 30.
        float y = view.getHeight() * 3f / 40;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
        splash.getView().findViewById(IdRes.imgSave).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        Bitmap saved = editor.bitmapHistory2.get(1);
        // Both ends of the stroked row keep the photo's red. Row 20, which the stroke never
        // touched, must not be red.
        assertEquals(Color.RED, saved.getPixel(3, 3));
        assertEquals(Color.RED, saved.getPixel(56, 3));
        assertNotEquals(Color.RED, saved.getPixel(3, 20));
    }

    /** Drip from the editor's tool list: the person step, then the drip dialog once it is drawn. */
    static DripDialog openDrip(EditImageActivity editor) throws Exception {
        // Drip opens with the mask dialog first; only that dialog's save is pressed here.
        tapTool(editor, AdFeatureType.DRIP);
        saveThrough(editor, R.id.img_save_mask_people);
        // isReady is waited for so the drip's lists and bitmaps exist before a test touches them.
        ToolHost.waitFor(() -> shownDialog(editor) instanceof DripDialog && ((DripDialog) shownDialog(editor)).isReady);
        return (DripDialog) shownDialog(editor);
    }

    @Test
    public void theDripsColourIsInTheSavedPicture() throws Exception {
        EditImageActivity editor = open();
        DripDialog drip = openDrip(editor);
        // A colour style and the drip list's third item are chosen, and the strip bitmap must
        // exist before saving.
        drip.colorStylesContainer.getChildAt(4).performClick();
        drip.filterList.findViewHolderForAdapterPosition(2).itemView.performClick();
        ToolHost.waitFor(() -> drip.stripBitmap != null);
        drip.saveButton.performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        // The picture saved is the render, opaque, mostly the drip's colour around the person.
        Bitmap saved = editor.bitmapHistory2.get(1);
        // The expected colour is colorValues[3].
        int coloured = 0, colour = drip.colorValues[3];
        for (int y = 0; y < saved.getHeight(); y++) for (int x = 0; x < saved.getWidth(); x++) {
            int p = saved.getPixel(x, y);
            assertEquals(255, Color.alpha(p));
            // A pixel counts as the drip's colour when its red, green and blue differences sum to
            // less than 8.
            coloured += Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour)) + Math.abs(Color.blue(p) - Color.blue(colour)) < 8 ? 1 : 0;
        }
        // More than half the pixels must match; for a 60x40 photo that is more than 1200 of 2400.
        assertTrue("drip pixels: " + coloured, coloured > saved.getWidth() * saved.getHeight() / 2);
    }

    @Test
    public void theDripsBackgroundTextureIsInTheResultAndTheSavedPicture() throws Exception {
        // A photo of screen size, the largest the editor opens.
        EditImageActivity editor = open(ToolHost.photo(1080, 1920, Color.RED), "drip_texture_big.png");
        DripDialog drip = openDrip(editor);
        ((TabLayout) drip.getView().findViewById(IdRes.tabLayout)).getTabAt(1).select();
        tapItem(drip.brushFilterList, 3);
        // The texture's colour is read from its top-left pixel, and the preview is taken before
        // saving.
        int texture = drip.brushBitmap.getPixel(0, 0);
        Bitmap result = drip.resultBitmap;
        drip.saveButton.performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        // The person stays red; what lies around it, in the preview and in the saved picture, is the texture.
        for (Bitmap picture : new Bitmap[]{result, editor.bitmapHistory2.get(1)}) {
            int w = picture.getWidth(), h = picture.getHeight(), textured = 0;
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) textured += picture.getPixel(x, y) == texture ? 1 : 0;
            assertEquals(texture, picture.getPixel(2, 2));
            assertEquals(texture, picture.getPixel(w - 3, h - 3));
            assertTrue("textured pixels: " + textured, textured > w * h / 2);
        }
    }

    @Test
    public void dispersionBreaksUpThePersonOnly() throws Exception {
        EditImageActivity editor = open(ToolHost.photo(120, 120, Color.RED), "person_photo.png");
        tapTool(editor, AdFeatureType.DISPERSION);
        // After the mask step, the dispersion dialog's img_save_image saves the result.
        saveThrough(editor, R.id.img_save_mask_people, R.id.img_save_image);
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        Bitmap before = editor.bitmapHistory2.get(0), after = editor.bitmapHistory2.get(1);
        // The background colour is read from the original photo's corner, (0,0).
        int grey = before.getPixel(0, 0), dispersed = 0;
        for (int y = 0; y < before.getHeight(); y++) for (int x = 0; x < before.getWidth(); x++) {
            // No piece of the background lands on the person; pieces of the person fly over the background.
            assertFalse(x + "," + y, before.getPixel(x, y) == Color.RED && after.getPixel(x, y) == grey);
            // Counts pixels that were background but are person-red after dispersion; at least one
            // must exist.
            dispersed += before.getPixel(x, y) == grey && after.getPixel(x, y) == Color.RED ? 1 : 0;
        }
        assertTrue(dispersed > 0);
    }

    @Test
    public void textIsTypedPlacedAndSavedIntoThePhoto() throws Exception {
        EditImageActivity editor = open();
        tapTool(editor, AdFeatureType.TEXT);
        ToolHost.waitFor(() -> shownDialog(editor) != null);
        ((EditText) shownDialog(editor).getView().findViewById(IdRes.add_text_edit_text)).setText("Hi");
        // The dialog's save adds the typed text as one sticker. The panel's save then draws it
        // into the photo and clears the stickers.
        shownDialog(editor).getView().findViewById(IdRes.tool_save).performClick();
        assertEquals(1, editor.photoEditorView.getStickers().size());
        editor.findViewById(IdRes.imgSaveText).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        assertTrue(editor.photoEditorView.getStickers().isEmpty());
        // The text is drawn into the photo: same size, other pixels.
        Bitmap before = editor.bitmapHistory2.get(0), after = editor.bitmapHistory2.get(1);
        assertEquals(before.getWidth(), after.getWidth());
        // Text drawn into the photo leaves its size alone but must change some pixels.
        assertFalse(before.sameAs(after));
    }

    @Test
    public void adjustPanelSaveBakesTheRuleIntoAHistoryStep() throws Exception {
        EditImageActivity editor = open();
        int before = editor.photoEditorView.getCurrentBitmap().getPixel(5, 5);
        tapTool(editor, AdFeatureType.ADJUST);
        // Dragging the dial to the left turns it up to its end, 50.
        editor.adjustLevelSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 5, 0));
        editor.adjustLevelSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 5, 0));
        editor.adjustLevelSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 5, 0));
        editor.findViewById(IdRes.imgSaveAdjust).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        assertNotEquals(before, editor.bitmapHistory2.get(1).getPixel(5, 5));
    }

    @Test
    public void filterAndOverlayPanelsBakeTheChosenLookIntoAHistoryStep() throws Exception {
        for (AdFeatureType tool : new AdFeatureType[]{AdFeatureType.FILTER, AdFeatureType.OVERLAY}) {
            EditImageActivity editor = open();
            tapTool(editor, tool);
            RecyclerView list = tool == AdFeatureType.FILTER ? editor.blendRecyclerView : editor.effectRecyclerView;
            ToolHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
            // RecyclerView builds holders only when laid out, so the list gets a 1080x200 layout
            // before item 1 is looked up.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            editor.findViewById(tool == AdFeatureType.FILTER ? IdRes.imgSaveFilter : IdRes.imgSaveOverlay).performClick();
            ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
            // The saved entry must differ from the original in at least one pixel.
            assertFalse(tool.name(), editor.bitmapHistory2.get(0).sameAs(editor.bitmapHistory2.get(1)));
        }
    }

    /** Taps the item at the position of a list of the editor's panels. */
    static void tapItem(RecyclerView list, int position) throws Exception {
        // Waits until the adapter exists and has more items than the position, so the holder can
        // be looked up.
        ToolHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void filterAndOverlayAtHalfIntensityAreSavedBetweenThePhotoAndTheFullLook() throws Exception {
        for (AdFeatureType tool : new AdFeatureType[]{AdFeatureType.FILTER, AdFeatureType.OVERLAY}) {
            EditImageActivity editor = open();
            tapTool(editor, tool);
            boolean filter = tool == AdFeatureType.FILTER;
            tapItem(filter ? editor.blendRecyclerView : editor.effectRecyclerView, 1);
            (filter ? editor.filterIntensitySeekBar : editor.intensitySeekBar).setProgress(50);
            // The panel's save is on screen and clear of the art strip, which only Filter shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            View save = editor.findViewById(filter ? IdRes.imgSaveFilter : IdRes.imgSaveOverlay);
            // Save must be shown with a real height, the art strip shown only for Filter, and the
            // two must not overlap on screen.
            assertTrue(tool.name(), save.isShown() && save.getHeight() > 0);
            assertEquals(tool.name(), filter, editor.filterList.isShown());
            assertFalse(tool.name(), Rect.intersects(onScreen(save), onScreen(editor.filterList)));
            save.performClick();
            ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
            // In the red square, which both looks (brighter, grey) turn green in part: halfway.
            int full = EditorController.render(editor.bitmapHistory2.get(0), (filter ? BitmapEffects.BLEND_MODES : BitmapEffects.EFFECTS)[1]).getPixel(30, 20);
            assertEquals(tool.name(), Color.green(full) / 2f, Color.green(editor.bitmapHistory2.get(1).getPixel(30, 20)), 2);
        }
    }

    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view's bounds in screen coordinates, from its screen location and its size.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theArtStripShowsItsBlendOverThePhotoAndTheBlendIsSaved() throws Exception {
        // A tall photo: the photo view is narrower than its parent, and centred.
        EditImageActivity editor = open(ToolHost.photo(40, 60, Color.RED), "tall_photo.png");
        tapTool(editor, AdFeatureType.FILTER);
        tapItem(editor.blendRecyclerView, 1);
        assertTrue(editor.filterList.isShown());
        // Exclusion: the red square blended with itself is black.
        tapItem(editor.filterList, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The preview's top-left corner must sit exactly on the photo view's, which is centred in
        // its parent here.
        Rect photo = onScreen(editor.photoEditorView), preview = onScreen(editor.filterAdvanceImage);
        assertEquals(photo.left, preview.left);
        assertEquals(photo.top, preview.top);
        editor.findViewById(IdRes.imgSaveFilter).performClick();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 2);
        // (20,30) is the middle of the 40x60 photo.
        assertEquals(Color.BLACK, editor.bitmapHistory2.get(1).getPixel(20, 30));
    }

    @Test
    public void theBrushTabsAndTheToolLabelsCanBeRead() throws Exception {
        EditImageActivity editor = open();
        TextView label = (TextView) editor.effectRecycler.getChildAt(0);
        // The first tool label's text, with its top and bottom padding, must fit its height, and
        // the label must end inside the list.
        assertTrue(label.getPaddingTop() + label.getLayout().getHeight() + label.getPaddingBottom() <= label.getHeight());
        assertTrue(label.getBottom() <= editor.effectRecycler.getHeight());
        tapTool(editor, AdFeatureType.BRUSH);
        for (int id : new int[]{IdRes.draw, IdRes.brush_magic}) {
            TextView tab = editor.findViewById(id);
            tab.performClick();
            ToolHost.waitFor(() -> tab.getWidth() > 0);
            // What lies behind the middle of the text: the tab's background over the panel's.
            Bitmap behind = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
            // The panel's colour is painted first and the tab's background drawn over it, to get
            // what lies behind the text.
            behind.eraseColor(((ColorDrawable) editor.findViewById(IdRes.brushLayout).getBackground()).getColor());
            tab.getBackground().setBounds(0, 0, tab.getWidth(), tab.getHeight());
            tab.getBackground().draw(new Canvas(behind));
            // The text colour against the colour at the tab's centre must have a contrast ratio
            // above 3.
            assertTrue(ColorUtils.calculateContrast(tab.getCurrentTextColor(), behind.getPixel(tab.getWidth() / 2, tab.getHeight() / 2)) > 3);
        }
    }

    /** The picker over one photo in the shared Pictures folder, opened with the given intent. */
    static PickImageActivity picker(Intent intent) throws Exception {
        return picker(intent, "picked.png", ToolHost.photo(60, 40, Color.BLUE));
    }

    static PickImageActivity picker(Intent intent, String name, Bitmap photo) throws Exception {
        // The picture is written to the public Pictures folder, made if absent, and a same-named
        // file is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, intent).setup().get();
        // The picker's content view is taken to be a grid, and its first item is clicked with a
        // freshly made item view.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return picker;
    }

    @Test
    public void thePickerOpensTheEditorOnThePhotoWithItsFeatureOpen() throws Exception {
        MainApp.splashBitmap = null;
        // The feature is passed as the ordinal of MOSAIC, so the editor must open with the mosaic
        // dialog already shown.
        Intent fromHome = new Intent().putExtra(PickImageActivity.TYPE_FEATURE, AdFeatureType.MOSAIC.ordinal());
        Intent toEditor = shadowOf(picker(fromHome)).getNextStartedActivity();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, toEditor).setup().get();
        ToolHost.waitFor(() -> editor.bitmapHistory2.size() == 1 && shownDialog(editor) instanceof MosaicDialog);
        // The blue of the picked photo must be what the editor shows.
        assertEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel(30, 20));
    }

    @Test
    public void anImagePickedInTheEditorComesBackAsASticker() throws Exception {
        EditImageActivity editor = open();
        tapTool(editor, AdFeatureType.ADDIMAGE);
        Intent toPicker = shadowOf(editor).getNextStartedActivity();
        PickImageActivity picker = picker(toPicker);
        // The picker's result code and intent are handed back to the editor as its activity
        // result.
        shadowOf(editor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ToolHost.waitFor(() -> editor.photoEditorView.getStickers().size() == 1);
        // The picked image must come back as one sticker, with the sticker tool active.
        assertEquals(AdFeatureType.STICKER, editor.blendMode);
    }

    @Test
    public void saveWritesThePictureAndOpensTheResult() throws Exception {
        EditImageActivity editor = open();
        editor.findViewById(IdRes.save).performClick();
        ToolHost.waitFor(() -> shownDialog(editor) != null);
        shownDialog(editor).getView().findViewById(R.id.btn_save_jpg).performClick();
        // Waits until the save has started the next activity, which must be SaveAndShareActivity
        // with the file's path.
        ToolHost.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        assertTrue(saved.getName().endsWith(".jpg"));
        byte[] head = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // A JPEG file starts with FF D8.
        assertEquals(0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        // Other tests count the pictures in the save folder.
        saved.delete();
    }

    @Test
    public void releasingTheLightRaySliderFiltersTheRayWithTheValueJustSet() throws Exception {
        EditImageActivity editor = open();
        Bitmap ray = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ray.eraseColor(Color.rgb(200, 150, 60));
        // A ray picked in the light-ray panel's list, which hands its picture over this way.
        editor.onBitmapSelected(ray, StickerKind.StickerKindEnum.lIGHTRAY);
        // Contrast, the third of the ray's filter types.
        tapItem(editor.effectRecycler2, 2);
        SeekBar slider = editor.adjustSeekBar;
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1000, 40);
        // Dragged to its right end and let go there.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 20, 0));
        // The finger moves past the 1000-pixel slider's end, so progress must stop at its maximum,
        // 255.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 1100, 20, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1100, 20, 0));
        assertEquals(255, slider.getProgress());
        // The expected pixel is the ray rendered through a contrast filter of 255/130, about 1.96,
        // on its own.
        int expected = new GPUImageContrastFilter(255 / 130f).render(ray).getPixel(10, 10);
        assertEquals(expected, editor.photoEditorView.getCurrentSticker().getBitmap().getPixel(10, 10));
    }

    @Test
    public void aPinchOnTheSelectedStickerLeavesItSelectedWithItsBars() throws Exception {
        EditImageActivity editor = open();
        tapTool(editor, AdFeatureType.STICKER);
        // A sticker picked in the sticker panel's list, which hands its picture over this way.
        editor.onBitmapSelected(ToolHost.photo(40, 40, Color.BLUE), StickerKind.StickerKindEnum.STICKER);
        Sticker sticker = editor.photoEditorView.getCurrentSticker();
        // The 60x40 photo shown ten times enlarged; the sticker lies in its middle, 200..400 by 100..300.
        View photo = editor.photoEditorView;
        photo.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photo.layout(0, 0, 600, 400);
        // A one-finger press, a second finger down, a move, then both fingers lifted; the events
        // are built by ToolHost.fingers.
        photo.dispatchTouchEvent(ToolHost.fingers(0, MotionEvent.ACTION_DOWN, 1, 270, 330, 200));
        photo.dispatchTouchEvent(ToolHost.fingers(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 270, 330, 200));
        photo.dispatchTouchEvent(ToolHost.fingers(20, MotionEvent.ACTION_MOVE, 2, 240, 360, 200));
        photo.dispatchTouchEvent(ToolHost.fingers(30, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 240, 360, 200));
        photo.dispatchTouchEvent(ToolHost.fingers(40, MotionEvent.ACTION_UP, 1, 240, 360, 200));
        // The pinch must leave the same sticker selected with its alpha bar visible.
        assertSame(sticker, editor.photoEditorView.getCurrentSticker());
        assertEquals(View.VISIBLE, editor.alphaSeekBar.getVisibility());
    }

    @Test
    public void backAsksToSaveOrDiscard() throws Exception {
        EditImageActivity editor = open();
        // Back must bring up the dialog tagged DialogSavePhoto. Its negative button must finish
        // the editor.
        editor.onBackPressed();
        ToolHost.idle();
        MakeBeautysDialogSavePhoto dialog = (MakeBeautysDialogSavePhoto) editor.getSupportFragmentManager().findFragmentByTag("DialogSavePhoto");
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ToolHost.idle();
        assertTrue(editor.isFinishing());
    }
}
