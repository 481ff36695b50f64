/*
 * Fills a layout with a file's name, parent folder, formatted size, last-modified date and pixel
 * size, and closes on OK. The pixel size comes from reading only the image header. The activity
 * and file come from the two-argument constructor and are not saved, so a rebuilt dialog has
 * neither and closes at once.
 */
package com.obravia.libappglobal.base.dialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.photoeditor.ai.picart.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/** A picture's name, path, size, date and pixel size. */
public class MakeBeautysDialogProperties extends DialogFragment {
    /**
     * Used only as the Context that formats the file size.
     */
    private FragmentActivity activity;
    private File file;

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its file. */
    public MakeBeautysDialogProperties() {
    }

    public MakeBeautysDialogProperties(FragmentActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.makebeautys_dialog_properties, container, false);
        // Rebuilt without its file, the dialog would do nothing: it closes.
        if (file == null) {
            dismiss();
            return view;
        }
        // With inJustDecodeBounds set, BitmapFactory reads only the header. It fills outWidth and
        // outHeight without allocating the pixels, so even a very large picture costs no bitmap
        // memory.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // If the file cannot be decoded, BitmapFactory leaves outWidth and outHeight at -1, and
        // the resolution line reads "-1 x -1".
        BitmapFactory.decodeFile(file.getPath(), bounds);
        ((TextView) view.findViewById(R.id.tv_name)).setText(file.getName());
        ((TextView) view.findViewById(R.id.tv_path)).setText(file.getParent());
        ((TextView) view.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(activity, file.length()));
        ((TextView) view.findViewById(R.id.tv_date)).setText(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
        ((TextView) view.findViewById(R.id.tv_resolution)).setText(bounds.outWidth + " x " + bounds.outHeight);
        // OK only closes the dialog; it reports nothing back.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
