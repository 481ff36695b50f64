package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import androidx.fragment.app.DialogFragment;

/** The text editor; the back key (CustomEditText) closes it. */
public class TextEditorDialogFragment extends DialogFragment {
    public void onBackKeyPressed() {
        dismiss();
    }
}
