package app.editor.portrait.module.tools.helper;

/** Helper of the portrait tool; the dialog only creates it. */
public class ToolHelper {
}
