package app.core.res;

import com.photoeditor.ai.picart.R;

/** Theme attributes of the eraser. */
public final class Attrs {
    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
}
