/*
 * One test builds the home activity over a save folder that holds a single PNG and checks each way
 * out of it. The album grid must list that one file and open MakeBeautysAlbumActivity when tapped.
 * The share row's intent must carry a text ending in the package name, and the feedback row must
 * address the support mail string. Back must show a dialog.
 */
package com.obravia.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.google.android.material.navigation.NavigationView;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.config.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base home: its drawer rows, its album grid and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityBaseTest {

    @Test
    public void drawerRowsAlbumGridAndBackOpenTheirTargets() throws Exception {
        // The save folder is emptied so the grid count reflects only the file written next.
        File dir = new File(PrefsHelper.getSavePathPref());
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "saved.png"))) {
            // A 4x4 PNG is enough for the album to count one picture.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup runs create, start and resume, so the grid is filled before it is read.
        MainActivityBase home = Robolectric.buildActivity(MainActivityBase.class).setup().get();

        GridView grid = home.findViewById(R.id.grid_album);
        assertEquals(1, grid.getAdapter().getCount());
        // The view argument is null; only position 0 is needed to fire the grid's item listener.
        grid.performItemClick(null, 0, 0);
        assertEquals(MakeBeautysAlbumActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The started intent wraps the share intent in EXTRA_INTENT, so the text is read from the
        // inner one.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));

        nav.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(home.getString(R.string.mail_support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // On the home screen Back shows an exit dialog, and the test checks that this dialog is
        // showing.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
    }
}
