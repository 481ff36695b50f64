/*
 * Lists the image files in the assets' frames folder, sorted by the number in their names, as a
 * three-column grid in a dialog titled with the given tag. Each cell decodes its frame from assets
 * when bound. A tap hands the listener an asset URL and the cell's position, and then closes the
 * dialog. Without the context passed to the full constructor, the dialog closes as soon as it
 * builds its view.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The frames of one category as a grid; a tap reports the frame's URL and its position (the
 * frame's level) and closes the grid. The frames are bundled in the assets' frames folder.
 */
public class SelectFrameImageDialog extends DialogFragment {
    public static final String FOLDER = "frames";
    private Context context;
    private String tag;
    private Listener listener;

    public interface Listener {
        void onFrameImageSelected(String url, int position);
    }

    /** The framework rebuilds the dialog (after rotation) through this constructor, without its category or listener. */
    public SelectFrameImageDialog() {
    }

    /**
     * The context is used for assets and views, and the tag becomes the dialog title.
     */
    public SelectFrameImageDialog(Context context, AppCompatActivity activity, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The category's frames in order, as names in the frames folder. */
    public List<String> frames() {
        List<String> names = new ArrayList<>();
        try {
            // If listing fails, the list stays empty and the grid shows nothing.
            names.addAll(Arrays.asList(context.getAssets().list(FOLDER)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorts by number, so "frame2" comes before "frame10", where a plain text sort would put
        // it after. Names with equal numbers keep their listing order.
        names.sort((a, b) -> Integer.compare(number(a), number(b)));
        return names;
    }

    private static int number(String name) {
        // Joins every digit in the name, so "a1b2.png" gives 12; a name without digits counts as
        // 0.
        String digits = name.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt without its category and listener, the dialog would do nothing: it closes.
        if (context == null) {
            dismiss();
            return null;
        }
        if (getDialog() != null) getDialog().setTitle(tag);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        List<String> frames = frames();
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(context);
                // 96 dp converted to pixels; for example, a density of 2 gives 192 px.
                int size = (int) (96 * context.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = FOLDER + "/" + frames.get(position);
                // Decodes on every bind, on the main thread. If decoding fails, a recycled cell
                // keeps the image it showed before.
                try (InputStream in = context.getAssets().open(path)) {
                    ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.itemView.setOnClickListener(v -> {
                    // The position is the index in the sorted list, not a number taken from the
                    // file name.
                    if (listener != null) listener.onFrameImageSelected("file:///android_asset/" + path, position);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return frames.size();
            }
        });
        return grid;
    }
}
