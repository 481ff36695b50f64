/*
 * Static helpers that set a view's visibility. hide uses GONE, so the view takes no layout space,
 * and show restores VISIBLE; both reject null.
 */
package app.ui.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }


}
