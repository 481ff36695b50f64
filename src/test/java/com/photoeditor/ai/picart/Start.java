package com.photoeditor.ai.picart;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obravia.libstoryviewer.activity.StoriesActivity;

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

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start of the program, as the host does it: Robolectric creates MainApp from the manifest,
 * then the launcher; a user agrees to the policy and grants storage, and each screen reached is
 * written as a PNG to target/screens/. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launch = Robolectric.buildActivity(ArtSplashScreen.class).setup().get();
        idleMainLooper(2, TimeUnit.SECONDS);
        shoot(launch, "1-launch");
        launch.findViewById(R.id.chipads_view_start).performClick();
        idleMainLooper(7, TimeUnit.SECONDS);
        shoot(launch, "2-launch-end");
        // The launch ends by opening the home.
        Intent home = shadowOf(launch).getNextStartedActivity();
        Activity stories = Robolectric.buildActivity(StoriesActivity.class, home).setup().get();
        idleMainLooper(1, TimeUnit.SECONDS);
        shoot(stories, "3-home");
        System.out.println("next screen: " + stories);
    }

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
