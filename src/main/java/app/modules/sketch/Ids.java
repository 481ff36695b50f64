/*
 * Re-exports the sketch screen's view ids from the generated R class as constants for other code
 * to use.
 */
package app.modules.sketch;

import com.photoeditor.ai.picart.R;

/** View ids of the sketch outline. */
public final class Ids {
    /**
     * Private: the class only holds constants.
     */
    private Ids() {
    }

    public static final int img_back = R.id.img_back;
    public static final int img_color = R.id.img_color;
    public static final int img_edit = R.id.img_edit;
    public static final int img_save_sketch = R.id.img_save_sketch;
    public static final int img_sketch = R.id.img_sketch;
    public static final int loading = R.id.loading;
    public static final int rl_home = R.id.rl_home;
    public static final int sb_float = R.id.sb_float;
}
