/*
 * Returns a new list of the layouts for pieceSize, with the primary provider's layouts first and
 * then the secondary provider's, so any index into it depends on that order.
 */
package app.editor.util;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.PuzzleLayout;

import app.editor.puzzle.primary.PrimaryLayoutProvider;
import app.editor.puzzle.secondary.SecondaryLayoutProvider;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutUtils {
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceSize) {
        List<PuzzleLayout> puzzleLayouts = new ArrayList<>();
        puzzleLayouts.addAll(PrimaryLayoutProvider.getLayouts(pieceSize));
        puzzleLayouts.addAll(SecondaryLayoutProvider.getLayouts(pieceSize));
        return puzzleLayouts;
    }
}
