package app.photo.editor.core.drawing;

/** Events of the items placed on the editor view. */
public interface EditorListener {
    void onViewAdded(ViewType viewType, int count);

    void onViewCountRemoved(int count);

    void onViewTypeRemoved(ViewType viewType, int count);

    void onViewChangeStopped(ViewType viewType);

    void onStartViewChangeListener(ViewType viewType);
}
