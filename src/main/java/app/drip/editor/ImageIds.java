package app.drip.editor;

import com.photoeditor.ai.picart.R;

/** Copies of R.drawable for the tools that read them under this name. */
public final class ImageIds {
    public static final int bg3 = R.drawable.bg3;
    public static final int zoom_help = R.drawable.zoom_help;
}
