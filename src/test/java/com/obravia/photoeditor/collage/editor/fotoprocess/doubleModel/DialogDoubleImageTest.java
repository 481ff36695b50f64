/*
 * A single test sets the dialog's activity, source and mask fields directly before showing it. It
 * then renders the save layout and reads its centre pixel twice: once with the initial alpha, and
 * once after the alpha slider is pushed to 0. Comparing the red and blue channels of those two
 * pixels shows whether the red cut image or something else covers the masked area.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogDoubleImageTest {
    /**
     * Draws the view into a bitmap of its own size and returns the middle pixel. The view must
     * already be laid out, because createBitmap rejects a zero width or height.
     */
    static int centre(View v) {
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return shot.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    public void theCutImageShowsThroughTheMaskAsFarAsTheAlphaSays() throws Exception {
        AppCompatActivity host = ToolHost.host();
        DialogDoubleImage dialog = new DialogDoubleImage();
        dialog.activity = host;
        dialog.sourceBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        dialog.sourceBitmap.eraseColor(Color.RED);
        dialog.maskBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888); // the person, white
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // The white rectangle spans 10 to 29 across and 7 to 22 down, so it covers the mask's
        // centre at (20,15).
        new Canvas(dialog.maskBitmap).drawRect(10, 7, 30, 23, white);
        dialog.show(host.getSupportFragmentManager(), "double");
        ToolHost.idle();

        int through = centre(dialog.saveLayout);
        SeekBar alpha = dialog.rootView.findViewById(IdRes.sb_alpha);
        alpha.setProgress(0);
        // setProgress does not call onStopTrackingTouch, so the test calls the registered listener
        // itself to reach code that runs only when a drag ends.
        shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
        int covered = centre(dialog.saveLayout);
        // Only channels are compared, not exact colours, because compositing can blend them; the
        // hex string shows the pixel if the check fails.
        assertTrue(Integer.toHexString(through), Color.red(through) > Color.blue(through));
        assertTrue(Integer.toHexString(covered), Color.blue(covered) > Color.red(covered));
    }
}
