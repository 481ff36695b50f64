/*
 * Drives the app's own activities one after another, as a user would reach them. Robolectric only
 * records the Intent each activity starts, so every next screen is built by hand from
 * shadowOf(previous).getNextStartedActivity(), and that hand-off is what links the steps. The main
 * looper is paused, so posted and delayed work runs only when the test idles it, either for a
 * fixed span or through until, which polls a condition. shoot renders each screen at 1080×1920,
 * and dialogView finds the save dialog's view for the last click.
 */
package com.photoeditor.ai.picart;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.EditImageActivity;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.res.IdRes;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start of the program, as the host does it: Robolectric creates MainApp from the manifest,
 * then the launcher; a user agrees to the policy and grants storage, picks a picture from the home
 * into the editor and saves it, and each screen reached is written as a PNG to target/screens/. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    @Test
    public void start() throws Exception {
        // Granted before any activity exists, so a check of WRITE_EXTERNAL_STORAGE finds it
        // granted and no request dialog stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launch = Robolectric.buildActivity(ArtSplashScreen.class).setup().get();
        // With the looper paused, work the splash posts runs only here: the main looper's clock
        // moves on 2 seconds before the first screenshot.
        idleMainLooper(2, TimeUnit.SECONDS);
        shoot(launch, "1-launch");
        launch.findViewById(R.id.chipads_view_start).performClick();
        // The longer idle after the click gives the splash's delayed work time to finish and start
        // the next activity, whose Intent is read below.
        idleMainLooper(7, TimeUnit.SECONDS);
        shoot(launch, "2-launch-end");
        // The launch ends by opening the home.
        Intent home = shadowOf(launch).getNextStartedActivity();
        // getNextStartedActivity takes the recorded Intent off the queue, so each one is used
        // exactly once.
        Activity stories = Robolectric.buildActivity(StoriesActivity.class, home).setup().get();
        idleMainLooper(1, TimeUnit.SECONDS);
        shoot(stories, "3-home");

        // The home's Editor tile opens the picker, which lists a picture in shared storage.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "photo.png"))) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The click only records the picker's Intent; the picker is built from it on the next
        // line.
        stories.findViewById(R.id.gm).performClick();
        Activity picker = Robolectric.buildActivity(PickImageActivity.class, shadowOf(stories).getNextStartedActivity()).setup().get();
        shoot(picker, "4-picker");

        // Picking the picture opens the editor on it; Save writes it and opens the result.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The cast above needs the picker's layout root to be the GridView itself; position 0 is
        // the first listed picture.
        grid.performItemClick(null, 0, 0);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // until gives up silently after 300 rounds (3 s of sleep, 30 s of looper time), so a
        // condition that never holds fails at a later step, not here.
        until(() -> editor.bitmapHistory2.size() == 1);
        shoot(editor, "5-editor");
        editor.findViewById(IdRes.save).performClick();
        until(() -> dialogView(editor) != null);
        dialogView(editor).findViewById(R.id.btn_save_jpg).performClick();
        // peek leaves the Intent queued, so the next line can still take it.
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Activity result = Robolectric.buildActivity(SaveAndShareActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        idleMainLooper(1, TimeUnit.SECONDS);
        shoot(result, "6-saved");
    }

    /** A small photo: a dark figure on a light background. */
    static Bitmap picture() {
        // 240×320: the head is a circle of radius 40 at (120, 110), spanning y 70 to 150, and the
        // body is a bar from x 80 to 160 down to the bottom edge.
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 225, 245));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(150, 60, 40));
        canvas.drawCircle(120, 110, 40, paint);
        canvas.drawRect(80, 160, 160, 320, paint);
        return bitmap;
    }

    /**
     * Gives the view of the first DialogFragment that has one, or null while the dialog's view is
     * not yet created, which is why the caller polls it.
     */
    static View dialogView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) return fragment.getView();
        }
        return null;
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Measured and laid out at exactly 1080×1920 before drawing, so each screenshot has the same
     * size whatever size the window was given; a file of the same name is overwritten.
     */
    static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
