/*
 * Drives the saved-pictures album and its full-screen viewer through Robolectric, starting each
 * time from the home screen's intent so the album is opened the way the app opens it. Each test
 * first empties the save folder and then writes small PNGs with chosen modification times, so the
 * order the album shows is known in advance. The viewer is built from the intent the album starts
 * when a grid cell is clicked. Its overflow menu is driven row by row, and the tests check the
 * intents, dialogs and results that come out of it.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.ads.config.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeBeautysAlbumActivityTest {
    /**
     * The save folder from PrefsHelper, set by emptySaveFolder before every test and used by save
     * to place files.
     */
    private File folder;

    @Before
    public void emptySaveFolder() {
        folder = new File(PrefsHelper.getSavePathPref());
        folder.mkdirs();
        // Deletes every file left by an earlier test, so each test sees only the files it writes
        // itself.
        for (File file : folder.listFiles()) file.delete();
    }

    private File save(String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 20x10 PNG is written so the properties dialog can read a resolution, which
            // the test expects as "20 x 10".
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting the time after the stream closes fixes the order the album sorts by, independent
        // of when the file was written.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Builds the home activity, clicks R.id.agn, and builds the album from the exact intent that
     * click started, so any extras the album needs come with it.
     */
    private MakeBeautysAlbumActivity openAlbumFromHome() {
        StoriesActivity home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Lets posted work on the main looper run before the click, so the view is ready to handle
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.agn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MakeBeautysAlbumActivity.class, intent).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavedFilesNewestFirst() throws Exception {
        // Times 1, 3 and 2 million ms make b.png newest and a.png oldest, with c.jpg in between.
        File old = save("a.png", 1_000_000L), newest = save("b.png", 3_000_000L), middle = save("c.jpg", 2_000_000L);
        MakeBeautysAlbumActivity album = openAlbumFromHome();
        // mediaPaths must be sorted by modification time, newest first, rather than by name or by
        // the order the files were written.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath()), album.mediaPaths);
        assertEquals(3, ((GridView) album.findViewById(R.id.grid_album)).getAdapter().getCount());
        assertEquals(View.GONE, album.findViewById(R.id.tv_show_no_video).getVisibility());
    }

    @Test
    public void showsTheHintWhenNothingIsSaved() {
        MakeBeautysAlbumActivity album = openAlbumFromHome();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_show_no_video).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.grid_album).getVisibility());
    }

    /**
     * The viewer and the intent that opened it are kept in fields so menu can reach the viewer and
     * the delete test can hand the intent back to the album as a result.
     */
    private MakeBeautysViewModeActivity viewer;
    private Intent toViewer;

    private void openViewer(MakeBeautysAlbumActivity album, int position) {
        GridView grid = album.findViewById(R.id.grid_album);
        // Fetches the cell view from the adapter, so the click carries the same position that the
        // album's item listener reads.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        toViewer = shadowOf(album).getNextStartedActivity();
        viewer = Robolectric.buildActivity(MakeBeautysViewModeActivity.class, toViewer).setup().get();
    }

    /**
     * Opens the toolbar menu, then clicks the child at index row of the menu fragment's view; the
     * tests use row 1 to share, 2 to edit, 3 for properties and 4 to delete.
     */
    private void menu(int row) {
        viewer.findViewById(R.id.app_toolbar_select).performClick();
        idle();
        ((ViewGroup) viewer.menuFragment.getView()).getChildAt(row).performClick();
        idle();
    }

    @Test
    public void viewerMenuSharesEditsAndShowsProperties() throws Exception {
        save("a.png", 1_000_000L);
        File shown = save("b.png", 2_000_000L);
        // With newest first, position 1 is a.png, which is why the properties dialog later names
        // a.png.
        openViewer(openAlbumFromHome(), 1);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_album_pager)).getCurrentItem());
        menu(1);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("image/*", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        menu(2);
        assertEquals(PickImageActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        menu(3);
        // The properties dialog is found by its "property" tag, and its view exists only because
        // menu idled the looper after the click.
        View properties = ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("property")).getView();
        assertEquals("a.png", ((TextView) properties.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("20 x 10", ((TextView) properties.findViewById(R.id.tv_resolution)).getText().toString());
        assertTrue(shown.exists());
    }

    @Test
    public void viewerDeletesThePictureShownAndTheAlbumReloads() throws Exception {
        save("a.png", 1_000_000L);
        File shown = save("b.png", 2_000_000L);
        MakeBeautysAlbumActivity album = openAlbumFromHome();
        openViewer(album, 0);
        menu(4);
        DialogFragment confirm = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("delete");
        confirm.getView().findViewById(R.id.btn_delete).performClick();
        idle();

        assertFalse(shown.exists());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(viewer.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // Hands the viewer's RESULT_OK back to the album, which must reload the folder, leaving
        // only a.png.
        shadowOf(album).receiveResult(toViewer, Activity.RESULT_OK, null);
        assertEquals(1, album.mediaPaths.size());
    }
}
