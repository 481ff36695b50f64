/*
 * Mirrors R.id entries under the same names, so code can import app.core.res.Ids instead of R.
 * Each field holds the generated id, so a view id removed from a layout makes this file fail to
 * compile.
 */
package app.core.res;

import com.photoeditor.ai.picart.R;

/** View ids of the eraser. */
public final class Ids {
    /**
     * The values are copied from R at build time, so findViewById with either name finds the same
     * view. The order of fields here has no meaning.
     */
    public static final int done = R.id.done;
    public static final int drawView = R.id.drawView;
    public static final int drawViewLayout = R.id.drawViewLayout;
    public static final int gestureView = R.id.gestureView;
    public static final int img_cancel_frame = R.id.img_cancel_frame;
    public static final int img_magic = R.id.img_magic;
    public static final int img_paint = R.id.img_paint;
    public static final int img_zoom = R.id.img_zoom;
    public static final int ll_add_image = R.id.ll_add_image;
    public static final int ll_magic = R.id.ll_magic;
    public static final int ll_paint = R.id.ll_paint;
    public static final int ll_zoom = R.id.ll_zoom;
    public static final int loadingModal = R.id.loadingModal;
    public static final int loadingViewThreeDot = R.id.loadingViewThreeDot;
    public static final int manual_clear_settings_layout = R.id.manual_clear_settings_layout;
    public static final int redo = R.id.redo;
    public static final int strokeBar = R.id.strokeBar;
    public static final int title_dialog = R.id.title_dialog;
    public static final int tv_magic = R.id.tv_magic;
    public static final int tv_paint = R.id.tv_paint;
    public static final int tv_zoom = R.id.tv_zoom;
    public static final int undo = R.id.undo;
}
