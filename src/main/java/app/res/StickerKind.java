package app.res;

/** The three sticker lists and the folders (under the app's files dir) their packs are downloaded to. */
public final class StickerKind {
    public enum StickerKindEnum {
        STICKER, TATTOO, lIGHTRAY
    }

    public static final String STICKER_DIR = "/sticker/";
    public static final String TATTOO_DIR = "/tattoo/";
    public static final String LIGHT_RAY_DIR = "/lightray/";
    /** The light-ray dialog's name for the light-ray folder. */
    public static final String FOLDER = LIGHT_RAY_DIR;

    private StickerKind() {
    }

    public static String dirOf(StickerKindEnum kind) {
        return kind == StickerKindEnum.STICKER ? STICKER_DIR : kind == StickerKindEnum.TATTOO ? TATTOO_DIR : LIGHT_RAY_DIR;
    }
}
