/*
 * Tests for the spiral dialog, which newInstance sets up from a photo, a cut-out of the person and
 * a save callback. The first test waits for the loader to hide, saves, and counts the exact back
 * colour, front colour and person red on a sampled grid. The second test cuts the network after
 * the first look's two layers have loaded, picks another spiral, and checks that the loader is
 * hidden and the window still takes touches.
 */
package com.obravia.photoeditor.collage.cutimage.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpiralDialogTest {
    @Test
    public void drawsTheSpiralBehindAndInFrontOfThePersonAndSaves() throws Exception {
        AppCompatActivity host = ToolHost.host();
        // photo(40, 30) draws red from 10 to 30 across and from 7.5 to 22.5 down, which are the
        // quarter points of each side.
        Bitmap original = ToolHost.photo(40, 30, Color.RED);
        Bitmap cutout = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The cut-out draws the same rectangle, so the person lines up with the photo's red
        // square.
        new Canvas(cutout).drawRect(10, 7.5f, 30, 22.5f, red);
        Bitmap[] saved = {null};
        SpiralDialog dialog = SpiralDialog.newInstance(host, original, cutout, b -> saved[0] = b);
        // Both conditions must hold at once: rewardPending is set and the loading layout is gone.
        ToolHost.waitFor(() -> dialog.rewardPending && dialog.loadingLayout.getVisibility() == View.GONE);
        dialog.getView().findViewById(IdRes.img_save_group).performClick();
        ToolHost.waitFor(() -> saved[0] != null);

        int blue = 0, yellow = 0, person = 0;
        // Every second pixel is sampled, giving 20 by 15, so 300 samples.
        for (int x = 0; x < saved[0].getWidth(); x += 2) {
            for (int y = 0; y < saved[0].getHeight(); y += 2) {
                int c = saved[0].getPixel(x, y);
                // Only exact colour matches count. The message labels blue as the back layer and
                // yellow as the front, so blended edge pixels add to no count.
                if (c == Color.rgb(41, 121, 255)) blue++;
                if (c == Color.rgb(255, 214, 0)) yellow++;
                if (c == Color.RED) person++;
            }
        }
        assertTrue("back " + blue + ", front " + yellow + ", person " + person, blue > 0 && yellow > 0 && person > 0);
    }

    @Test
    public void pickingASpiralOfflineHidesTheLoaderAndKeepsTheScreenTouchable() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap photo = ToolHost.photo(40, 30, Color.RED);
        SpiralDialog dialog = SpiralDialog.newInstance(host, photo, photo, b -> { });
        // the first look's back and front layers have both arrived, so neither ends later
        ToolHost.waitFor(() -> dialog.parentLayout != null && dialog.parentLayout.getChildCount() == 4
                && ((ImageView) dialog.parentLayout.getChildAt(1)).getDrawable() != null
                && ((ImageView) dialog.parentLayout.getChildAt(3)).getDrawable() != null);
        // Clearing the active network info makes the connectivity service report no network.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.groupList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ToolHost.idle();
        // Content item 2 in group 0 is the spiral picked while offline; the idle runs its failure
        // path before the asserts.
        dialog.contentList.findViewHolderForAdapterPosition(2).itemView.performClick();
        ToolHost.idle();
        assertEquals(View.GONE, dialog.loadingLayout.getVisibility());
        // A FLAG_NOT_TOUCHABLE bit left on the window would block the whole screen, so the flag
        // must be fully clear.
        assertEquals(0, host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
