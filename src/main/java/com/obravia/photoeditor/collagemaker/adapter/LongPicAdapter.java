/*
 * Shows one thumbnail per picture in the list it holds, followed by one extra tile that starts
 * PickImageActivity for a result with LongpicActivity.pickRequestCode. A thumbnail's delete mark
 * passes its item to the listener's onDelete, then calls onFinish if the list is empty. The
 * adapter never removes items itself, so for onFinish to follow the last delete, onDelete must
 * remove the item from this same list.
 */
package com.obravia.photoeditor.collagemaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collagemaker.activity.LongpicActivity;
import com.obravia.photoeditor.collagemaker.model.ImageItem;
import com.photoeditor.ai.picart.R;

import java.util.ArrayList;

/** Thumbnails of the long picture's pictures, each with a delete mark, then a tile that adds one. */
public class LongPicAdapter extends RecyclerView.Adapter<LongPicAdapter.Holder> {
    /**
     * The list passed in is held by reference, so changes made elsewhere appear only after a
     * notify or setData.
     */
    private ArrayList<ImageItem> data;
    private final Activity activity;
    private OnItemListener listener;

    public LongPicAdapter(ArrayList<ImageItem> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile; an empty list gives a count of 1, just that tile.
        return data.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_pick_sew, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The add tile is the slot past the last picture: with 3 pictures it is position 3.
        boolean addTile = position == data.size();
        holder.delete.setVisibility(addTile ? View.GONE : View.VISIBLE);
        holder.add.setVisibility(addTile ? View.VISIBLE : View.GONE);
        // Holders are recycled, so every branch sets visibility, image and click listeners; null
        // clears a thumbnail left from an earlier use.
        holder.thumb.setImageBitmap(addTile ? null : data.get(position).getBitmap());
        if (addTile) {
            holder.itemView.setOnClickListener(v -> activity.startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setClass(activity, PickImageActivity.class),
                    LongpicActivity.pickRequestCode));
        } else {
            // Clears the picker listener a recycled add-tile holder may still carry.
            holder.itemView.setOnClickListener(null);
            holder.delete.setOnClickListener(v -> {
                // The holder's current position is read at click time, not the bound one, so the
                // right item is picked after earlier deletes shift the rows.
                listener.onDelete(data.get(holder.getAdapterPosition()));
                if (data.isEmpty()) {
                    listener.onFinish();
                }
            });
        }
    }

    public interface OnItemListener {
        void onDelete(ImageItem item);

        /** Every picture has been deleted. */
        void onFinish();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb, delete;
        final TextView add;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            delete = view.findViewById(R.id.iv_delete);
            add = view.findViewById(R.id.tv_add);
        }
    }
}
