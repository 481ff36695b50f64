// Stand-in for the Drawer-Behavior library's AdvanceDrawerLayout (not on Maven Central): a
// DrawerLayout that scales, raises and turns its content while a drawer slides open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    /** Per drawer gravity: {scale, elevation, rotation}. */
    private final SparseArray<float[]> settings = new SparseArray<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                int gravity = GravityCompat.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
                        getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                float[] setting = settings.get(gravity);
                View content = getChildAt(0);
                if (setting == null || content == null || content == drawerView) return;
                // Only scale, elevation and Y rotation are applied to the content; the library
                // also slides it sideways with the drawer and can round its corners.
                float scale = 1f - (1f - setting[0]) * slideOffset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                content.setElevation(setting[1] * slideOffset);
                content.setRotationY(setting[2] * slideOffset);
            }
        });
    }

    private float[] settingOf(int gravity) {
        int absolute = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float[] setting = settings.get(absolute);
        if (setting == null) {
            setting = new float[]{1f, 0f, 0f};
            settings.put(absolute, setting);
        }
        return setting;
    }

    public void setViewScale(int gravity, float scale) {
        settingOf(gravity)[0] = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        settingOf(gravity)[1] = elevation;
    }

    public void setViewRotation(int gravity, float degrees) {
        settingOf(gravity)[2] = degrees;
    }

    /** Turns the content transform on for the drawer at this gravity (unchanged scale until set). */
    public void useCustomBehavior(int gravity) {
        settingOf(gravity);
    }
}
