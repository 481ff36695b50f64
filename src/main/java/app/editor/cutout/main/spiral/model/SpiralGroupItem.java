package app.editor.cutout.main.spiral.model;

/** A group of spiral overlays: its id (0..10), name and thumbnail path. */
public class SpiralGroupItem {
    public final int id;
    public final String name;
    public final String thumbnail;

    public SpiralGroupItem(int id, String name, String thumbnail) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
    }
}
