package app.photo.editor.res;

import com.photoeditor.ai.picart.R;

/** Style ids of the app. */
public final class StyleIds {
    public static final int MyDialogSlideHorizontalAnimation = R.style.MyDialogSlideHorizontalAnimation;
}
