package com.obravia.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.photoeditor.ai.picart.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The editor's part for the tool tests: a host activity, a test photo, waiting for results. */
public final class ToolHost {
    private ToolHost() {
    }

    public static AppCompatActivity host() {
        return hostController().get();
    }

    /** A host whose controller the test keeps, to turn the device or to rebuild the host. */
    public static ActivityController<AppCompatActivity> hostController() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup();
    }

    /** The host as the system rebuilds it after the app's process was killed: its fragments come back from the saved state alone. */
    public static AppCompatActivity rebuiltAfterProcessDeath(ActivityController<AppCompatActivity> controller) {
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        ActivityController<AppCompatActivity> again = Robolectric.buildActivity(AppCompatActivity.class);
        again.get().setTheme(R.style.AppTheme);
        return again.setup(state).get();
    }

    /** After the app's process was killed, the dialog under tag is rebuilt without its photo: it must close and leave the host touchable. */
    public static void assertClosedWhenRebuiltAfterProcessDeath(ActivityController<AppCompatActivity> controller, String tag) {
        AppCompatActivity again = rebuiltAfterProcessDeath(controller);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // and its delayed work
        assertNull(again.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(0, again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** The device is turned with the dialog under tag shown: rebuilt through its empty constructor, without its photo or listener, it must close. */
    public static void assertClosedWhenTurned(ActivityController<AppCompatActivity> controller, String tag) {
        controller.recreate();
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** A grey photo with a coloured square (the "person") in its middle half. */
    public static Bitmap photo(int w, int h, int person) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        Paint paint = new Paint();
        paint.setColor(person);
        new Canvas(bitmap).drawRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f, paint);
        return bitmap;
    }

    /** Runs the main looper (and lets background tasks finish) until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first count of two fingers, at (x0, y) and (x1, y). */
    public static MotionEvent fingers(long time, int action, int count, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
