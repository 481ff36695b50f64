package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A collage layout: one area per photo, as fractions of the collage's width and height. */
public class PuzzleLayout {
    public final List<RectF> areas = new ArrayList<>();

    /** count areas cut from a grid of the given columns, row by row. */
    public static PuzzleLayout grid(int count, int columns) {
        PuzzleLayout layout = new PuzzleLayout();
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            int row = i / columns, column = i % columns;
            int inRow = Math.min(columns, count - row * columns);
            layout.areas.add(new RectF((float) column / inRow, (float) row / rows, (float) (column + 1) / inRow, (float) (row + 1) / rows));
        }
        return layout;
    }
}
