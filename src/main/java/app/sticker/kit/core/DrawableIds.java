package app.sticker.kit.core;

import com.photoeditor.ai.picart.R;

/** Drawables of the light-ray tool. */
public final class DrawableIds {
    public static final int image_light_test = R.drawable.image_light_test;
}
