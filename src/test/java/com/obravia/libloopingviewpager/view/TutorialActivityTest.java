/*
 * Drives the tutorial screen opened for the DRIP feature. It checks the title, the pager's
 * indicator and page counts and the background bitmap, then that ticking the checkbox and pressing
 * the button records the choice in the SHARE_INTRO preferences and starts the image picker with
 * the matching feature. The second test shows the button does nothing until storage permission is
 * granted, and works once the permission result arrives.
 */
package com.obravia.libloopingviewpager.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravia.libloopingviewpager.LoopingViewPager;
import com.obravia.libloopingviewpager.R;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.image.FeatureType;
import lib.photo.editor.core.overlay.list.AdFeatureType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialActivityTest {
    /**
     * The tutorial is chosen by this ordinal in the KEY_SHOW_TUTORIAL extra; the picker later
     * receives the DRIP ordinal of AdFeatureType, a different enum.
     */
    private static final int DRIP = FeatureType.Kind.DRIP.ordinal();

    private TutorialActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("KEY_SHOW_TUTORIAL", DRIP);
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFeatureAndItsButtonStoresTheChoiceAndOpensThePicker() {
        // Granting both storage permissions up front keeps the screen from raising a permission
        // request before the button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TutorialActivity tutorial = open();
        assertEquals(tutorial.getString(R.string.txt_drip), ((TextView) tutorial.findViewById(R.id.tv_title_tutorial)).getText().toString());
        LoopingViewPager pager = tutorial.findViewById(R.id.viewpager);
        assertEquals(3, pager.getIndicatorCount());
        assertEquals(5, pager.getAdapter().getCount());
        assertNotNull(((BitmapDrawable) ((ImageView) tutorial.findViewById(R.id.iv_bg_main)).getDrawable()).getBitmap());

        tutorial.findViewById(R.id.checkbox).performClick();
        tutorial.findViewById(R.id.btn_callback).performClick();
        // The preference key is the feature ordinal as a string, the same key the home screen's
        // test writes to skip the tutorial and go straight to the picker.
        assertTrue(tutorial.getSharedPreferences("SHARE_INTRO", Context.MODE_PRIVATE).getBoolean(String.valueOf(DRIP), false));
        Intent picker = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(AdFeatureType.DRIP.ordinal(), picker.getIntExtra("TYPE_FEATURE", -1));
    }

    @Test
    public void buttonWorksOnlyOnceStorageIsGranted() {
        TutorialActivity tutorial = open();
        // Without a grant, creating the activity already fires a permission request, which is
        // popped off here so the button's own effect can be seen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(tutorial).getNextStartedActivity().getAction());
        tutorial.findViewById(R.id.btn_callback).performClick();
        assertNull(shadowOf(tutorial).getNextStartedActivity());

        // The grant arrives only through this callback; after it, the same click now starts the
        // picker.
        tutorial.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        tutorial.findViewById(R.id.btn_callback).performClick();
        assertEquals(PickImageActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
