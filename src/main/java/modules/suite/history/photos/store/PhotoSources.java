package modules.suite.history.photos.store;

import java.util.ArrayList;
import java.util.List;

import modules.suite.history.photos.model.PhotoSource;

/** The photos opened in the editor during this run, oldest first. */
public final class PhotoSources {
    public static final List<PhotoSource> sources = new ArrayList<>();

    private PhotoSources() {
    }
}
