/*
 * Tests for hair recolouring. A grey 40x30 photo and a label array that marks its top half as hair
 * are passed in; the test picks a colour or none, sets full opacity and saves. It then checks that
 * a hair pixel is strongly tinted, red for list position 5 and blue when no colour is picked, and
 * that a non-hair pixel is exactly unchanged.
 */
package com.obravia.photoeditor.collage.hair.libchangehaircolor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.image.FragmentUtils;
import app.res.module.base.hair.color.HairIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogChangeHairTest {
    @Test
    public void aPresetRecoloursOnlyTheHairPixels() throws Exception {
        // The hair sample is taken at height/4 (row 7), inside the labelled top half, and the face
        // sample at height*3/4 (row 22), below it.
        Bitmap out = saveAtFullOpacity(5); // #bd544e
        int hair = out.getPixel(out.getWidth() / 2, out.getHeight() / 4);
        int face = out.getPixel(out.getWidth() / 2, out.getHeight() * 3 / 4);
        // A margin of 50 requires a clear tint, not rounding noise, on the 100,100,100 grey.
        assertTrue("reddened: " + Integer.toHexString(hair), Color.red(hair) > Color.green(hair) + 50);
        // Pixels labelled 0 must keep the original grey exactly.
        assertEquals(Color.rgb(100, 100, 100), face);
    }

    @Test
    public void savingWithoutPickingAColourTintsTheHairWithTheDefaultBlue() throws Exception {
        // A negative position skips picking a colour, so the saved result shows the dialog's own
        // default colour.
        Bitmap out = saveAtFullOpacity(-1);
        int hair = out.getPixel(out.getWidth() / 2, out.getHeight() / 4);
        int face = out.getPixel(out.getWidth() / 2, out.getHeight() * 3 / 4);
        assertTrue("blued: " + Integer.toHexString(hair), Color.blue(hair) > Color.red(hair) + 50);
        assertEquals(Color.rgb(100, 100, 100), face);
    }

    /** Opens the dialog on a grey 40x30 photo whose top half is hair, picks the colour at that
     *  list position (none when negative), sets full opacity and saves. */
    static Bitmap saveAtFullOpacity(int colourPosition) {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        // One byte per pixel in row-major order. The first 40*15 = 600 entries are rows 0 to 14
        // and get label 1; the rest stay 0.
        byte[] labels = new byte[40 * 30];
        for (int i = 0; i < 40 * 15; i++) labels[i] = 1; // the top half is hair
        Bitmap[] saved = {null};
        DialogChangeHair dialog = new DialogChangeHair(photo, labels, host);
        dialog.setSaveListener(b -> saved[0] = b);
        // The dialog is shown under the tag "CHANGE_HAIR" through
        // FragmentUtils.showDialogIfAbsent.
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "CHANGE_HAIR");
        ToolHost.idle();

        if (colourPosition >= 0) {
            RecyclerView colours = dialog.rootView.findViewById(HairIds.lv_color_hair);
            colours.findViewHolderForAdapterPosition(colourPosition).itemView.performClick();
        }
        SeekBar alpha = dialog.rootView.findViewById(HairIds.sb_alpha);
        // 255 is used as full opacity; onStopTrackingTouch is then called by hand because
        // setProgress does not call it.
        alpha.setProgress(255);
        shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
        ToolHost.idle();
        dialog.rootView.findViewById(HairIds.img_save_change_hair).performClick();
        // Returns null if the save listener was not called during the save click.
        return saved[0];
    }
}
