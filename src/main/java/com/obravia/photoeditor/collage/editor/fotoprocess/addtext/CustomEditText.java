/*
 * An edit text that catches the back key before the input method handles it. It hides the soft
 * keyboard and notifies the TextEditorDialogFragment set through setDialogFragment, which must be
 * set before any back press.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {
    public TextEditorDialogFragment dialogFragment;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Returning false lets the event continue on to the input
        // method.
        if (i == 4) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
            dialogFragment.onBackKeyPressed();
        }
        return false;
    }

    public void setDialogFragment(TextEditorDialogFragment textEditorDialogFragment) {
        dialogFragment = textEditorDialogFragment;
    }
}
