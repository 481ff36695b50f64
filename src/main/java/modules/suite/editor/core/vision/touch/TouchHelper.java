package modules.suite.editor.core.vision.touch;

/** The editor keeps one in a field; nothing in the editor calls it (a type only). */
public class TouchHelper {
}
