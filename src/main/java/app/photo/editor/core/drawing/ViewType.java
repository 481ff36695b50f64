package app.photo.editor.core.drawing;

/** Kind of item an editor event is about; the listeners only pass it on. */
public enum ViewType {
    BRUSH_DRAWING
}
