package app.res.font;

/** A font: its file name under assets/fonts/, where it was downloaded from, and its file if downloaded. */
public class FontItem {
    private final String fontName;
    private final String url;
    private final String filePath;

    public FontItem(String fontName, String url, String filePath) {
        this.fontName = fontName;
        this.url = url;
        this.filePath = filePath;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFilePath() {
        return filePath;
    }
}
