/*
 * Checks the mirror tool on a synthetic figure. Each test shows the dialog through show2 with a
 * callback that stores the saved bitmap, picks a mode button and saves, advancing the main looper
 * 700 ms so delayed work can run. The tests cover left-right and top-bottom mirroring, a grey
 * effect, and a locked mode that saves only after a reward has been earned.
 */
package com.obravia.libmirrorimage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.ads.manager.RewardAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorImageDialogTest {
    private AppCompatActivity host;
    private Bitmap saved;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Sets the app theme on the plain host activity before any dialog is shown on it.
        host.setTheme(R.style.AppTheme);
    }

    /** A figure on a plain background with a red mark on its left shoulder, so no half mirrors another. */
    static Bitmap person() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 230, 230));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 30, 120));
        canvas.drawCircle(60, 40, 20, paint);
        canvas.drawRect(35, 60, 85, 160, paint);
        paint.setColor(Color.RED);
        // The red rectangle spans x 36 to 52, left of the centre at 60, so finding red in the left
        // half of the side-by-side result shows the left half was the one kept.
        canvas.drawRect(36, 62, 52, 90, paint);
        return bitmap;
    }

    private MirrorImageDialog open(int modeButton) {
        MirrorImageDialog dialog = MirrorImageDialog.show2(host, person(), host, bitmap -> saved = bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(modeButton).performClick();
        return dialog;
    }

    private void save(MirrorImageDialog dialog) {
        dialog.saveButton.performClick();
        // The looper is advanced 700 ms so delayed work after the click can run before saved is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void modesMirrorTheHalves() {
        save(open(R.id.button_m1));
        Bitmap sideBySide = saved;
        save(open(R.id.button_m3));
        Bitmap stacked = saved;

        // w comes from the side-by-side result and h from the stacked one; each loop samples every
        // seventh pixel and compares it with its mirror partner, x with w-1-x or y with h-1-y.
        int w = sideBySide.getWidth(), h = stacked.getHeight(), reds = 0;
        for (int y = 0; y < sideBySide.getHeight(); y += 7) {
            for (int x = 0; x < w / 2; x += 7) {
                assertTrue(near(sideBySide.getPixel(x, y), sideBySide.getPixel(w - 1 - x, y)));
                reds += sideBySide.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        for (int y = 0; y < h / 2; y += 7) {
            for (int x = 0; x < stacked.getWidth(); x += 7) {
                assertTrue(near(stacked.getPixel(x, y), stacked.getPixel(x, h - 1 - y)));
            }
        }
        assertTrue(reds > 0);
    }

    @Test
    public void effectTabGreysTheMirror() {
        MirrorImageDialog dialog = open(R.id.button_m1);
        dialog.getView().findViewById(R.id.button_mirror_effect).performClick();
        ViewGroup effects = dialog.getView().findViewById(R.id.effect_items);
        // Picks the second effect item, then confirms with OK before saving.
        effects.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.buttonOk).performClick();
        save(dialog);

        for (int x = 0; x < saved.getWidth(); x += 5) {
            int pixel = saved.getPixel(x, saved.getHeight() / 3);
            // A third of the way down, every fifth pixel must have equal red, green and blue,
            // which is what a grey pixel is.
            assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        }
    }

    @Test
    public void lockedModeAsksForTheRewardAndSavesAfterIt() {
        // The reward manager is set up on the host first, so the locked mode can show its reward
        // prompt.
        RewardAdManager.getInstance().init(host);
        shadowOf(Looper.getMainLooper()).idle();
        MirrorImageDialog dialog = open(R.id.button_m11);
        save(dialog);
        // Saving a locked mode before any reward delivers nothing and instead shows the prompt
        // found under the TAG tag.
        assertNull(saved);

        DialogFragment prompt = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("TAG");
        prompt.getView().findViewById(R.id.tv_watch_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.rewardEarned);
        save(dialog);
        assertNotNull(saved);
        assertEquals(dialog.canvasWidth, saved.getWidth());
    }

    static boolean near(int a, int b) {
        // Sums the absolute red, green and blue differences and accepts a total under 30, so small
        // rounding does not fail a symmetry check; alpha is ignored.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 30;
    }
}
