/*
 * Robolectric test, with native graphics so pixels are real, that runs every effect over one
 * gradient picture. There must be 45 effect names, types 1 to 45 must each return a picture that
 * differs from the input, and an output size set for type 1 through applyEffect must decide the
 * size of what that effect returns.
 */
package app.effect.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.render.filter.EffectBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectUtilsTest {
    @Test
    public void everyEffectChangesThePictureAndKeepsTheSizeSetForIt() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            // The gradient gives each pixel a different colour, e.g. pixel (10, 5) is rgb(60, 40,
            // 50); the largest values are 39 * 6 = 234 and 29 * 8 = 232, so no channel passes 255.
            for (int x = 0; x < 40; x++) picture.setPixel(x, y, Color.rgb(x * 6, y * 8, (x * y) % 256));
        }
        assertEquals(45, EffectUtils.loadEffectNames().size());
        for (int type = 1; type <= 45; type++) {
            EffectBase effect = EffectUtils.createEffect(RuntimeEnvironment.getApplication(), type);
            Bitmap out = effect.apply(picture);
            assertFalse("effect " + type, out.sameAs(picture));
        }
        // Sets a 20 by 10 size for type 1 before that effect is created; the 40 by 30 input must
        // then come back at 20 by 10.
        EffectUtils.applyEffect(1, 20, 10);
        Bitmap small = EffectUtils.createEffect(RuntimeEnvironment.getApplication(), 1).apply(picture);
        assertEquals(20, small.getWidth());
        assertEquals(10, small.getHeight());
    }
}
