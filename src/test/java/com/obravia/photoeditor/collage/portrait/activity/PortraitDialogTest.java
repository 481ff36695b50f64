package com.obravia.photoeditor.collage.portrait.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.app.AppCompatActivity;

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
public class PortraitDialogTest {
    @Test
    public void drawsThePortraitOverThePersonAndSaves() throws Exception {
        AppCompatActivity host = ToolHost.host();
        Bitmap original = ToolHost.photo(40, 30, Color.RED);
        Bitmap cutout = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(cutout).drawRect(10, 7.5f, 30, 22.5f, red);
        Bitmap[] saved = {null};
        PortraitDialog.show4(host, original, cutout, host, b -> saved[0] = b);
        ToolHost.waitFor(() -> PortraitDialog.getPortraitDraw() != null && PortraitDialog.getPortraitDraw().tinted != null);
        PortraitDialog dialog = (PortraitDialog) host.getSupportFragmentManager().findFragmentByTag(PortraitDialog.logTag);
        dialog.getView().findViewById(IdRes.img_save_group).performClick();
        ToolHost.waitFor(() -> saved[0] != null);

        int cx = saved[0].getWidth() / 2, cy = saved[0].getHeight() / 2, person = dialog.scaledBitmap.getWidth();
        int portrait = saved[0].getPixel(cx, cy);
        assertNotEquals(Color.RED, portrait);
        assertEquals(255, Color.alpha(portrait));
        assertEquals(Color.RED, saved[0].getPixel(cx - person * 23 / 100, cy));
    }
}
