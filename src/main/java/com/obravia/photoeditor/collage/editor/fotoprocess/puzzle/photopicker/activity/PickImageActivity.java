package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo picker: a grid of the image files in shared storage's DCIM and Pictures folders,
 * newest first. Tapping one opens the editor with its path and the feature it was asked for, or,
 * for a tool that asked for a photo, hands the path back as the result.
 */
public class PickImageActivity extends AppCompatActivity {
    public static final String TYPE_FEATURE = "TYPE_FEATURE";
    public static final String SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EDITOR = "com.obravia.photoeditor.collage.main.activity.EditImageActivity";
    /** Set by a tool that asks for a photo: the path goes back as the result instead. */
    public static final String FOR_RESULT = "FOR_RESULT";
    /** The result key that each asking tool reads, by its type. */
    static final java.util.Map<Integer, String> RESULT_KEYS = new java.util.HashMap<>();

    static {
        RESULT_KEYS.put(142, "selectImageSky");
    }

    public final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<File> files = new ArrayList<>();
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            paths.add(file.getPath());
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ThumbAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> openEditor(paths.get(position)));
        setContentView(grid);
    }

    private static void listImages(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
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
        if (getIntent().getBooleanExtra(FOR_RESULT, false)) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEYS.get(getIntent().getIntExtra(TYPE_FEATURE, 0)), path));
            finish();
            return;
        }
        Intent intent = new Intent().setClassName(this, EDITOR);
        intent.putExtra(SELECTED_PHOTOS, path);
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
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PickImageActivity.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 300;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(position), options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
            return view;
        }
    }
}
