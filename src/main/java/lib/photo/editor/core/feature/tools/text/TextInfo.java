package lib.photo.editor.core.feature.tools.text;

import android.graphics.Typeface;

import java.io.File;

/** What the text editor hands back: the text and how it is drawn. */
public class TextInfo {
    public String text;
    public int textColor;
    public float textSize;
    /** A font family name ("serif" ...) or the path of a downloaded .ttf; null is the default font. */
    public String fontName;

    public TextInfo(String text, int textColor, float textSize) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        if (fontName == null) return Typeface.DEFAULT;
        return new File(fontName).isFile() ? Typeface.createFromFile(fontName) : Typeface.create(fontName, Typeface.NORMAL);
    }
}
