/*
 * Drives the sky replacement dialog on a 40x30 photo whose lower half is green ground, which the
 * mask marks as the foreground. pickSky scrolls the sky list, clicks a sky and waits until its
 * image is shown. The tests cover saving the composite, the reward gate on skies past the first
 * ten, the "next sky" button, blend modes, picking a sky from the gallery, and the sky's lower
 * edge after feathering. saved collects whatever the result listener's onSave receives.
 */
package com.obravia.photoeditor.collage.skye.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.photo.editor.main.R;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeSkyeNewDialogTest {
    /**
     * The ground colour is written into both the photo and the mask, so the saved image can be
     * checked for it below the horizon.
     */
    static final int GROUND = Color.rgb(40, 160, 40);
    /**
     * JUnit builds a new test instance for each test, so saved starts as null every time; the
     * reward test relies on that.
     */
    Bitmap[] saved = {null};

    /** A 40x30 photo, pale sky over green ground; the mask is the ground (the foreground). */
    View open(AppCompatActivity host) throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 230, 230));
        Bitmap mask = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Rows 15 to 29 form the ground; above them the photo is pale grey and the mask stays
        // transparent, which makes the upper half the sky region.
        for (int y = 15; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                photo.setPixel(x, y, GROUND);
                mask.setPixel(x, y, GROUND);
            }
        }
        ChangeSkyeNewDialog dialog = new ChangeSkyeNewDialog(host, photo, host, null, mask, null);
        dialog.setResultListener(new ChangeSkyeNewDialog.SkyeResultListener() {
            public void onSave(Bitmap bitmap) {
                saved[0] = bitmap;
            }

            public void onBack() {
            }
        });
        // The "sky" tag is how the test later checks that the dialog is still showing.
        dialog.show(host.getSupportFragmentManager(), "sky");
        ToolHost.idle();
        return dialog.getView();
    }

    void pickSky(View root, int position) throws Exception {
        RecyclerView skies = root.findViewById(R.id.lv_image_sky);
        // Scrolling first makes the RecyclerView bind a holder for position, which may be off
        // screen, before it can be clicked.
        skies.scrollToPosition(position);
        ToolHost.waitFor(() -> skies.findViewHolderForAdapterPosition(position) != null);
        skies.findViewHolderForAdapterPosition(position).itemView.performClick();
        ImageView sky = root.findViewById(R.id.img_skye);
        // Sky images load asynchronously; a non-null drawable on img_skye means the pick has been
        // applied.
        ToolHost.waitFor(() -> sky.getDrawable() != null);
    }

    @Test
    public void theSkyChosenGoesBehindTheForegroundAndSaveHandsBackTheComposite() throws Exception {
        View root = open(ToolHost.host());
        pickSky(root, 0);
        root.findViewById(R.id.img_save_image_change_sky).performClick();
        ToolHost.idle();

        assertNotNull(saved[0]);
        // A quarter of the way down lies in the sky region, which must now show the first sky's
        // colour, while three quarters down must keep the ground.
        assertEquals(Color.rgb(135, 206, 235), saved[0].getPixel(saved[0].getWidth() / 2, saved[0].getHeight() / 4));
        assertEquals(GROUND, saved[0].getPixel(saved[0].getWidth() / 2, saved[0].getHeight() * 3 / 4));
    }

    @Test
    public void aSkyPastTheFreeTenAsksForTheRewardBeforeSaving() throws Exception {
        AppCompatActivity host = ToolHost.host();
        View root = open(host);
        // Position 10 is the eleventh sky, the first one past the ten free ones.
        pickSky(root, 10);
        root.findViewById(R.id.img_save_image_change_sky).performClick();
        ToolHost.idle();

        // Saving is withheld: nothing reaches onSave, and a fragment tagged "TAG" is shown on the
        // host instead.
        assertNull(saved[0]);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("TAG"));
    }

    @Test
    public void nextSkyBeforeAnySkyIsPickedLeavesThePhotoWithoutASky() throws Exception {
        AppCompatActivity host = ToolHost.host();
        View root = open(host);
        // With no sky picked yet, the next button must neither close the dialog nor put an image
        // in img_skye.
        root.findViewById(R.id.ll_next_sky).performClick();
        ToolHost.idle();

        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("sky"));
        assertNull(((ImageView) root.findViewById(R.id.img_skye)).getDrawable());
    }

    @Test
    public void aBlendOptionShowsTheSkyBlendedIntoThePhoto() throws Exception {
        View root = open(ToolHost.host());
        pickSky(root, 0);
        RecyclerView skies = root.findViewById(R.id.lv_image_sky);
        ToolHost.waitFor(() -> skies.findViewHolderForAdapterPosition(0) != null);
        // A long click on a sky opens the advanced edit panel checked below.
        skies.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_edit_advance_sky).getVisibility());
        root.findViewById(R.id.img_clear).performClick(); // feather 2, horizon 0, opacity 100
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_number_blur_edging)).getText().toString());
        RecyclerView options = root.findViewById(R.id.lv_advance_option);
        // Blend options are also in a RecyclerView, so position 10 has to be scrolled into view
        // before it has a holder.
        options.scrollToPosition(10);
        ToolHost.waitFor(() -> options.findViewHolderForAdapterPosition(10) != null);
        options.findViewHolderForAdapterPosition(10).itemView.performClick(); // multiply
        ImageView blend = root.findViewById(R.id.img_filter_advace_nomal);
        ToolHost.waitFor(() -> blend.getVisibility() == View.VISIBLE);

        // the ground (40,160,40) multiplied by the sky (135,206,235)
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) blend.getDrawable()).getBitmap();
        // Multiply gives channel times channel divided by 255: 40*135/255 = 21.2 → 21, 160*206/255
        // = 129.3 → 129, 40*235/255 = 36.9 → 37.
        assertEquals(Color.rgb(21, 129, 37), shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }

    @Test
    public void aSkyFromTheGalleryComesBackFromThePicker() throws Exception {
        AppCompatActivity host = ToolHost.host();
        View root = open(host);
        root.findViewById(R.id.rl_add_local).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // The dialog opens the picker with request code 233 and expects the result back under that
        // code.
        assertEquals(233, request.requestCode);

        // The picker lists the public Pictures directory, so a real 8x8 PNG is written there for
        // it to show.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "sky.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, request.intent).setup().get();
        // The picker's grid is the first child of its content view.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        // The picked path comes back under the "selectImageSky" extra, and the picker finishes
        // itself.
        assertEquals(file.getPath(), shadowOf(picker).getResultIntent().getStringExtra("selectImageSky"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void afterFeatheringTheSkyStillEndsAtTheHorizon() throws Exception {
        View root = open(ToolHost.host()); // the photo is smaller than the view, which scales it up
        pickSky(root, 0);
        RecyclerView skies = root.findViewById(R.id.lv_image_sky);
        skies.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        root.findViewById(R.id.img_clear).performClick(); // feather 2: the sky's lower edge is worked out again

        View skyLayer = root.findViewById(R.id.img_skyline);
        // Draws the sky layer into a bitmap of its laid-out size so its alpha can be read after
        // feathering.
        Bitmap drawn = Bitmap.createBitmap(skyLayer.getWidth(), skyLayer.getHeight(), Bitmap.Config.ARGB_8888);
        skyLayer.draw(new Canvas(drawn));
        int x = drawn.getWidth() / 2, h = drawn.getHeight();
        assertTrue(Color.alpha(drawn.getPixel(x, h / 4)) > 0); // the sky half
        // Below the horizon the layer must be fully transparent, so feathering has not pushed the
        // sky's edge down into the ground.
        assertEquals(0, Color.alpha(drawn.getPixel(x, h * 3 / 4))); // the ground half
    }
}
