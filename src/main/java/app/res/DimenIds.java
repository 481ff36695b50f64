package app.res;

import com.photoeditor.ai.picart.R;

/** Dimension ids of the app. */
public final class DimenIds {
    public static final int d_50 = R.dimen.d_50;
}
