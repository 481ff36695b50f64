package modules.suite.history.photos.model;

/** A photo the editor was opened with (its path). */
public class PhotoSource {
    public final String path;

    public PhotoSource(String path) {
        this.path = path;
    }
}
