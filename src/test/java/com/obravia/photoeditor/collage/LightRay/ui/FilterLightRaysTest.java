/*
 * Tests for the light rays dialog. openWithFirstLight sets the activity, context and source bitmap
 * fields directly, shows the dialog, taps the first pack to download it, and waits until the
 * pager's first page turns into a list of lights. It then taps the first light. The tests open the
 * colour control, move its bar and compare the centre pixel of the zoom image's current bitmap
 * before and after.
 */
package com.obravia.photoeditor.collage.LightRay.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterLightRaysTest {
    /** Opens the dialog on a red photo, downloads the first pack and picks its first light. */
    private static FilterLightRays openWithFirstLight(AppCompatActivity host) throws Exception {
        FilterLightRays dialog = new FilterLightRays();
        dialog.activity = host; // nothing opens the dialog: the caller's part
        dialog.context = host;
        // The 40x40 red photo is grey with a red square from 10 to 30.
        dialog.sourceBitmap = ToolHost.photo(40, 40, Color.RED);
        dialog.show(host.getSupportFragmentManager(), "light");
        ToolHost.idle();

        ViewPager pager = dialog.rootView.findViewById(IdRes.vpg_light);
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        page.getChildAt(0).performClick(); // Download the first pack
        // The page is re-read from the pager on every check, because after the download its first
        // child becomes a RecyclerView instead of the download control.
        ToolHost.waitFor(() -> ((ViewGroup) pager.getChildAt(0)).getChildAt(0) instanceof RecyclerView);
        RecyclerView lights = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // RecyclerView only returns holders for laid-out items, so the list is laid out first;
        // otherwise findViewHolderForAdapterPosition(0) would return null.
        ToolHost.idle();
        lights.findViewHolderForAdapterPosition(0).itemView.performClick();
        return dialog;
    }

    @Test
    public void aDownloadedLightIsShownAndItsColourTurns() throws Exception {
        AppCompatActivity host = ToolHost.host();
        FilterLightRays dialog = openWithFirstLight(host);
        // Right after a light is picked, the controls layout is expected to be hidden.
        assertEquals(View.GONE, dialog.controlsLayout.getVisibility());
        // This captures the light as shown before any colour change, to serve as the reference for
        // the pixel comparison.
        Bitmap light = dialog.zoomImage.getBitmapCurrent();

        dialog.rootView.findViewById(IdRes.ll_color_control).performClick();
        SeekBar hue = dialog.rootView.findViewById(IdRes.sb_control);
        hue.setProgress(120);
        Bitmap turned = dialog.zoomImage.getBitmapCurrent();
        // The centre comes from the light's own size, not the photo's; for example, a 100x60 light
        // is sampled at (50, 30).
        int x = light.getWidth() / 2, y = light.getHeight() / 2;
        assertNotEquals(light.getPixel(x, y), turned.getPixel(x, y));

        dialog.rootView.findViewById(IdRes.img_cancel_light_rays).performClick();
        ToolHost.idle();
        // Cancel must remove the fragment registered under the tag "light".
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("light"));
    }

    @Test
    public void turningTheColourBackToZeroGivesTheLightItsOwnColourAgain() throws Exception {
        FilterLightRays dialog = openWithFirstLight(ToolHost.host());
        Bitmap light = dialog.zoomImage.getBitmapCurrent();
        int x = light.getWidth() / 2, y = light.getHeight() / 2;

        dialog.rootView.findViewById(IdRes.ll_color_control).performClick();
        SeekBar hue = dialog.rootView.findViewById(IdRes.sb_control);
        hue.setProgress(120);
        // Moving to 120 and then back to 0 must give the exact original pixel, so the hue shift is
        // worked out from the light's own colours and not built up on the last turned result.
        hue.setProgress(0);
        assertEquals(light.getPixel(x, y), dialog.zoomImage.getBitmapCurrent().getPixel(x, y));
    }
}
