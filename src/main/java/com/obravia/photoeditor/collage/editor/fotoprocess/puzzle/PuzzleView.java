package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The collage's canvas. Before a capture it drops the mark of the piece being edited. */
public class PuzzleView extends View {
    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepareForCapture() {
        setSelected(false);
    }
}
