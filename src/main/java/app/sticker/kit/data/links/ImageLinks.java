/*
 * Builds the image link lists for fifty-five packs, each filled by links() with the same three
 * asset URLs, sticker1.png to sticker3.png under BASE. Every field gets its own ArrayList, so
 * adding to or removing from one pack's list leaves the others as they were. The fields are final
 * but the lists they hold can still be changed. All lists are built once, while the class is
 * loaded.
 */
package app.sticker.kit.data.links;

import java.util.ArrayList;

/**
 * The sticker, tattoo and light-ray packs' images. Each pack points at the placeholder images
 * bundled in assets/stickers; a pack is "downloaded" by copying them into its folder.
 */
public final class ImageLinks {
    /**
     * A constant string, so it already has its value while the list fields below are being built
     * during class loading.
     */
    public static final String BASE = "file:///android_asset/stickers/";
    public static final ArrayList<String> AVATAR = links();
    public static final ArrayList<String> BABY = links();
    public static final ArrayList<String> BIRTHDAY = links();
    public static final ArrayList<String> CAT = links();
    public static final ArrayList<String> CAT_FACE = links();
    public static final ArrayList<String> CHEEK = links();
    public static final ArrayList<String> CHRISTMAS = links();
    public static final ArrayList<String> CREAM = links();
    public static final ArrayList<String> CROWN = links();
    public static final ArrayList<String> DATE = links();
    public static final ArrayList<String> DIADEM = links();
    public static final ArrayList<String> EYE = links();
    public static final ArrayList<String> FACE = links();
    public static final ArrayList<String> FRUIT = links();
    public static final ArrayList<String> GIDDY = links();
    public static final ArrayList<String> GLASSES = links();
    public static final ArrayList<String> HAIR = links();
    public static final ArrayList<String> HALLOWEEN = links();
    public static final ArrayList<String> HAT = links();
    public static final ArrayList<String> HEARD = links();
    public static final ArrayList<String> HEART = links();
    public static final ArrayList<String> JEWELRY = links();
    public static final ArrayList<String> LOVE = links();
    public static final ArrayList<String> MAKEUP = links();
    public static final ArrayList<String> MUSCLE = links();
    public static final ArrayList<String> NEW_YEAR = links();
    public static final ArrayList<String> OTHER = links();
    public static final ArrayList<String> PET = links();
    public static final ArrayList<String> RINGS = links();
    public static final ArrayList<String> SALE = links();
    public static final ArrayList<String> SCHOOL = links();
    public static final ArrayList<String> SIXPACK = links();
    public static final ArrayList<String> SPACE = links();
    public static final ArrayList<String> TATOO = links();
    public static final ArrayList<String> TEXT = links();
    public static final ArrayList<String> TIE = links();
    public static final ArrayList<String> TRAVEL = links();
    public static final ArrayList<String> TYPO = links();
    public static final ArrayList<String> WEATHER = links();
    public static final ArrayList<String> WINGS = links();
    public static final ArrayList<String> ANIMAL = links();
    /**
     * Same three entries as every other pack; it is not a shared copy of any of them.
     */
    public static final ArrayList<String> DEFAULT_LINKS = links();
    public static final ArrayList<String> overlayThumb = links();
    public static final ArrayList<String> tattooAnchor = links();
    public static final ArrayList<String> tattooAnimal = links();
    public static final ArrayList<String> tattooCross = links();
    public static final ArrayList<String> tattooDemonic = links();
    public static final ArrayList<String> tattooDragons = links();
    public static final ArrayList<String> tattooFlower = links();
    public static final ArrayList<String> tattooLove = links();
    public static final ArrayList<String> tattooMen = links();
    public static final ArrayList<String> tattooOther = links();
    public static final ArrayList<String> tattooPattern = links();
    public static final ArrayList<String> tattooPhoenix = links();
    public static final ArrayList<String> tattooText = links();

    private ImageLinks() {
    }

    /**
     * Package-private; every call returns a new list with three entries.
     */
    static ArrayList<String> links() {
        ArrayList<String> links = new ArrayList<>();
        // The bounds 1 and 3 are both inclusive, so the list gets exactly three links, numbered
        // from 1.
        for (int i = 1; i <= 3; i++) links.add(BASE + "sticker" + i + ".png");
        return links;
    }
}
