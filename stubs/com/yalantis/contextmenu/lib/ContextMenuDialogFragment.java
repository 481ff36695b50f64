// Stand-in for Yalantis' Context-Menu library (not on Maven Central): a column of rows (icon and
// title, each as tall as the action bar) at the top right; a tap tells the listener and closes it.
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

/**
 * Shows the rows as a plain column in a dialog pinned to the window's top end. Rows open and close
 * at once here, without the unfolding and folding animation of the Yalantis library, and no row
 * gets a background colour or a divider.
 */
public class ContextMenuDialogFragment extends DialogFragment {
    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();

    private MenuParams params;
    private OnMenuItemClickListener itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams params) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.params = params;
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(params.closableOutside);
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < params.menuObjects.size(); i++) {
            MenuObject item = params.menuObjects.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setPadding(params.actionBarSize / 4, 0, params.actionBarSize / 4, 0);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getResource());
            row.addView(title);
            row.addView(icon, new LinearLayout.LayoutParams(params.actionBarSize, params.actionBarSize));
            final int position = i;
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMenuItemClick(v, position);
                }
                dismissAllowingStateLoss();
            });
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, params.actionBarSize));
        }
        return column;
    }
}
