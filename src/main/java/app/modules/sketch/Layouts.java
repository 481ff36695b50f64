package app.modules.sketch;

import com.photoeditor.ai.picart.R;

/** Layouts of the sketch outline. */
public final class Layouts {
    private Layouts() {
    }

    public static final int activity_sketch = R.layout.activity_sketch;
}
