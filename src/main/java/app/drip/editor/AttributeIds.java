package app.drip.editor;

import com.photoeditor.ai.picart.R;

/** Copies of R.attr for the tools that read them under this name. */
public final class AttributeIds {
    public static final int backgrounDripTabIcon = R.attr.backgrounDripTabIcon;
    public static final int colorMainSelected = R.attr.colorMainSelected;
    public static final int dripTabIcon = R.attr.dripTabIcon;
}
