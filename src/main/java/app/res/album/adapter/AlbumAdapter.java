/*
 * Fills a grid with one thumbnail per saved file path, decoding each one when its cell is bound.
 * getView reuses the recycled cell or inflates the album item layout, then picks the decoder by
 * the current mode. setMode swaps that decoder for every cell at once by asking the grid to
 * redraw. The paths list is held by reference, so a caller that changes it must also make the grid
 * redraw.
 */
package app.res.album.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.res.LayoutIds;

import java.util.ArrayList;

/**
 * Grid of saved files: a thumbnail per path. Mode 1 shows photos, mode 2 videos (a frame each).
 */
public class AlbumAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;
    /**
     * Only 2 means video; 1 or any other value decodes the path as a photo.
     */
    private int mode = 1;

    public AlbumAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow places in the list, not files.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(LayoutIds.makebeautys_item_album, parent, false);
        // The cast requires the root of the album item layout to be an ImageView.
        ImageView image = (ImageView) view;
        String path = paths.get(position);
        Bitmap thumb;
        if (mode == 2) {
            // Takes a small frame of the video; if the file cannot be read this returns null and
            // the cell is left empty.
            thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of each side, so a 4000×3000 photo comes out 1000×750, one
            // sixteenth of the pixels.
            options.inSampleSize = 4;
            thumb = BitmapFactory.decodeFile(path, options);
        }
        image.setImageBitmap(thumb);
        return view;
    }
}
