package app.editor.photo.core.tools.views.puzzle.edge;

/** A line of a slant puzzle layout. */
public interface Edge {
}
