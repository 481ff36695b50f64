package app.effect;

import com.photoeditor.ai.picart.R;

/** Layouts of the effect list. */
public final class EffectLayoutIds {
    private EffectLayoutIds() {
    }

    public static final int item_effect = R.layout.item_effect;
}
