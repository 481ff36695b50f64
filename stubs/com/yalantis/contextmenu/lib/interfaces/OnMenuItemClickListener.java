// Stand-in for Yalantis' Context-Menu library (not on Maven Central): told which row was tapped.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}
