/*
 * Clips everything its children draw to a rounded rectangle covering the view's bounds. The radius
 * is read once in the constructor, onSizeChanged rebuilds the path from the new width and height,
 * and dispatchDraw applies it between a canvas save and restore, so the clip ends once the
 * children are drawn. Changing cornerRadius afterwards has no effect until the next size change.
 */
package com.obravia.removeobjects.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.modules.base.Styleables;

public class RoundCornerFrameLayout extends FrameLayout {
    public final Path clipPath = new Path();
    public float cornerRadius = 0;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ActionBar, 0, 0);
        try {
            // Index 0 is the first entry of Styleables.ActionBar; when attrs does not set it the
            // radius stays 0, which gives square corners.
            cornerRadius = a.getDimension(0, 0);
        } finally {
            a.recycle();
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        clipPath.reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        clipPath.close();
    }
}
