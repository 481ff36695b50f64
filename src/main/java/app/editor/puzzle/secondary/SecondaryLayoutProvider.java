package app.editor.puzzle.secondary;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** The grid layouts: two or more columns, the photos filling them row by row. */
public class SecondaryLayoutProvider {
    public static List<PuzzleLayout> getLayouts(int pieceSize) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int columns = 2; columns < pieceSize; columns++) {
            layouts.add(PuzzleLayout.grid(pieceSize, columns));
        }
        return layouts;
    }
}
