package app.effect;

import com.photoeditor.ai.picart.R;

/** Theme attributes of the effect list. */
public final class EffectAttrIds {
    private EffectAttrIds() {
    }

    public static final int colorMain = R.attr.colorMain;
    public static final int colorMainSelected = R.attr.colorMainSelected;
}
