package lib.photo.editor.core.feature.tools.text;

/** What the text editor hands back: the text and how it is drawn. */
public class TextInfo {
    public String text;
    public int textColor;
    public float textSize;

    public TextInfo(String text, int textColor, float textSize) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
    }
}
