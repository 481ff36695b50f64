package app.editor.model;

import android.content.Context;

import java.util.ArrayList;

/**
 * A magic brush of the editor: the icon shown in the brush list and the stamps that the brush lays
 * along a stroke.
 */
public class MagicBrush {
    public int imageResource;
    public ArrayList<Integer> stampResources;
    public boolean randomStamps;
    public Context context;

    public MagicBrush(int imageResource, ArrayList<Integer> stampResources, boolean randomStamps, Context context) {
        this.imageResource = imageResource;
        this.stampResources = stampResources;
        this.randomStamps = randomStamps;
        this.context = context;
    }

    public int getImageResource() {
        return imageResource;
    }
}
