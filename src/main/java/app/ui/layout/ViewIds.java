package app.ui.layout;

import com.photoeditor.ai.picart.R;

/** View ids of the app's dialogs. */
public final class ViewIds {
    public static final int btn_continue = R.id.btn_continue;
    public static final int iv_close = R.id.iv_close;
    public static final int tv_ok = R.id.tv_ok;
}
