/*
 * Fills the shared lists when the screen opens: onCreate walks the two public folders, sorts what
 * it finds and keeps their paths. Then it picks single or multiple mode from the intent. The paths
 * list feeds ThumbAdapter and every click handler, while the selected list is shared by the toggle
 * handler, the Done label, the adapter's dimming and openLongPicture. Thumbnails are decoded
 * again, downsampled, each time the grid asks for a cell.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collagemaker.activity.LongpicActivity;
import com.photoeditor.ai.picart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo picker: a grid of the image files in shared storage's DCIM and Pictures folders,
 * newest first. Tapping one opens the editor with its path and the feature it was asked for.
 * Asked for several (KEY_LIMIT_MAX_IMAGE above 1), taps select up to that many, and Done, once at
 * least KEY_LIMIT_MIN_IMAGE are selected, opens the long picture with their paths. Asked to get
 * content (ACTION_GET_CONTENT), the photo tapped goes back to the caller as the result's data and
 * under the key that the asking tool's type reads.
 */
public class PickImageActivity extends AppCompatActivity {
    public static final String TYPE_FEATURE = "TYPE_FEATURE";
    public static final String SELECTED_PHOTOS = "SELECTED_PHOTOS";
    /**
     * The editor is started by this class-name string through setClassName, so it needs no
     * compile-time reference to that class.
     */
    static final String EDITOR = "com.obravia.photoeditor.collage.main.activity.EditImageActivity";
    /** The result key that each asking tool reads, by its type. */
    static final java.util.Map<Integer, String> RESULT_KEYS = new java.util.HashMap<>();

    static {
        // A feature type missing from this map gives a null key, and then the result carries only
        // its data.
        RESULT_KEYS.put(142, "selectImageSky");
        RESULT_KEYS.put(99, "selectAddImage");
        RESULT_KEYS.put(115, "selectImageLocalArtImage");
        RESULT_KEYS.put(141, "selectImage");
        RESULT_KEYS.put(143, "selectImageColor");
        RESULT_KEYS.put(144, "selectImageLocalDouble");
        RESULT_KEYS.put(888, "selectImageCutout");
        RESULT_KEYS.put(999, "selectImageAddPeople");
    }

    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";

    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * Paths in the order they were tapped; they are removed again when tapped a second time.
     */
    public final ArrayList<String> selected = new ArrayList<>();
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<File> files = new ArrayList<>();
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        // Comparing b before a sorts in descending order of modification time. Collections.sort is
        // stable, so files with equal times keep their listing order.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            paths.add(file.getPath());
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ThumbAdapter());
        // A missing extra defaults to 1, which selects the single-photo mode in the else branch.
        int max = getIntent().getIntExtra(KEY_LIMIT_MAX_IMAGE, 1);
        if (max > 1) {
            int min = getIntent().getIntExtra(KEY_LIMIT_MIN_IMAGE, 1);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            doneButton = new Button(this);
            doneButton.setOnClickListener(v -> {
                // The check repeats the button's enabled state, so a click below the minimum does
                // nothing.
                if (selected.size() >= min) openLongPicture();
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                String path = paths.get(position);
                // remove returns true when the path was already selected, which deselects it.
                // Otherwise the path is added only while below max, so with max 3 and 3 selected,
                // tapping a fourth photo changes nothing.
                if (!selected.remove(path) && selected.size() < max) {
                    selected.add(path);
                }
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                showCount(min, max);
            });
            // This sets the label and the enabled state before any tap; with min 1 the button
            // starts disabled at 0/max.
            showCount(min, max);
            column.addView(doneButton);
            // A height of 0 with weight 1 lets the grid fill all the space below the button.
            column.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(column);
        } else {
            grid.setOnItemClickListener((parent, view, position, id) -> openEditor(paths.get(position)));
            setContentView(grid);
        }
    }

    private void showCount(int min, int max) {
        // The label is the pick_done string followed by a count such as "2/5".
        doneButton.setText(getString(R.string.pick_done) + " " + selected.size() + "/" + max);
        doneButton.setEnabled(selected.size() >= min);
    }

    /** Opens the long picture with the selected photos, in the order they were picked. */
    void openLongPicture() {
        Intent intent = new Intent(this, LongpicActivity.class);
        // Paths are passed in the order they were tapped, under the key "pick_sew_result".
        intent.putExtra("pick_sew_result", selected);
        startActivity(intent);
        // finish removes the picker, so going back from the long picture does not return here.
        finish();
    }

    private static void listImages(File dir, ArrayList<File> out) {
        // listFiles returns null for a folder that is missing or cannot be read, and such a folder
        // is skipped.
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Lower-casing lets names such as IMG.JPG pass the extension test. Subfolders are
            // searched at every depth.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                listImages(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(child);
            }
        }
    }

    /** The one place the editor is started from the picker. */
    void openEditor(String path) {
        // When the picker was opened to get content, the photo goes back as the result and the
        // editor is not started.
        if (Intent.ACTION_GET_CONTENT.equals(getIntent().getAction())) {
            // The asking screen reads the photo as the result's data, or under its type's key.
            Intent result = new Intent().setData(Uri.fromFile(new File(path)));
            // TYPE_FEATURE defaults to 0, and a type missing from RESULT_KEYS leaves only the Uri
            // in the result.
            String key = RESULT_KEYS.get(getIntent().getIntExtra(TYPE_FEATURE, 0));
            if (key != null) result.putExtra(key, path);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        Intent intent = new Intent().setClassName(this, EDITOR);
        intent.putExtra(SELECTED_PHOTOS, path);
        // The feature type is passed on unchanged, or as 0 when the picker got none.
        intent.putExtra(TYPE_FEATURE, getIntent().getIntExtra(TYPE_FEATURE, 0));
        startActivity(intent);
        finish();
    }

    private class ThumbAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled ImageView is reused, so its size, scale type and alpha are all set again
            // below.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PickImageActivity.this);
            // Each cell is a third of the grid's width, for three columns; before layout, when the
            // width is still 0, it uses 300.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 300;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image's size, without allocating pixels, so that a
            // sample size can be chosen.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(position), options);
            // For example, a 4000 by 3000 photo in a 360 pixel cell gives 4000 / 360 = 11.
            // Math.max keeps the value at least 1, for example for an image smaller than the cell.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
            // Selected photos are dimmed to 40% opacity; the toggle handler refreshes this through
            // notifyDataSetChanged.
            view.setAlpha(selected.contains(paths.get(position)) ? 0.4f : 1f);
            return view;
        }
    }
}
