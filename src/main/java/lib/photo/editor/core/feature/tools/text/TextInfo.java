package lib.photo.editor.core.feature.tools.text;

import android.graphics.Color;
import android.graphics.Typeface;

import java.io.File;

/** What a text sticker shows: its text, colour and font (a font family name or a .ttf file path). */
public class TextInfo {
    public String text = "";
    public int textColor = Color.WHITE;
    public String fontName = "sans-serif";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Typeface getTypeface() {
        return new File(fontName).isFile() ? Typeface.createFromFile(fontName) : Typeface.create(fontName, Typeface.NORMAL);
    }
}
