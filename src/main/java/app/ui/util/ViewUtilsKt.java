package app.ui.util;

import android.view.View;

import p.x.d.k_2;

public final class ViewUtilsKt {
    public static final void hide(View view) {
        k_2.c(view, "<this>");
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        k_2.c(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }


}
