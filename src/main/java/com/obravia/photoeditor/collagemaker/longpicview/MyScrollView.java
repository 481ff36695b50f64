package com.obravia.photoeditor.collagemaker.longpicview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Scrolls the long picture; hideOverlay hides the marks drawn over its pictures. */
public class MyScrollView extends ScrollView {
    public static boolean hideOverlay = true;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
