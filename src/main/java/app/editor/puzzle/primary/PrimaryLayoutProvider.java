package app.editor.puzzle.primary;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** The plain layouts: the photos side by side, or one above the other. */
public class PrimaryLayoutProvider {
    public static List<PuzzleLayout> getLayouts(int pieceSize) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        layouts.add(PuzzleLayout.grid(pieceSize, pieceSize));
        layouts.add(PuzzleLayout.grid(pieceSize, 1));
        return layouts;
    }
}
