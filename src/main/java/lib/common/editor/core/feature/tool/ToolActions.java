package lib.common.editor.core.feature.tool;

/** The editor's tool actions: a long task starting, and a dialog's yes/no answer. */
public final class ToolActions {
    private ToolActions() {
    }

    public interface Callback {
        void onProcessStart();

        void onDialogResult(boolean success, String message);
    }
}
