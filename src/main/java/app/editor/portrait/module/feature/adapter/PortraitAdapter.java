package app.editor.portrait.module.feature.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.portrait.data.links.ImageLinks;
import app.editor.portrait.module.feature.adapter.listener.PortraitSelectListener;
import app.editor.portrait.module.feature.model.PortraitItem;

import java.util.ArrayList;

/** The portrait images; a tap reports the position. */
public class PortraitAdapter extends RecyclerView.Adapter<PortraitAdapter.Holder> {
    public final ArrayList<PortraitItem> items;
    public final Context context;
    public PortraitSelectListener listener;
    public int selected;

    public PortraitAdapter(ArrayList<PortraitItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectListener(PortraitSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(6, 6, 6, 6);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setBackgroundColor(position == selected ? Color.DKGRAY : Color.TRANSPARENT);
        Glide.with(context).load(ImageLinks.resolve(items.get(position).getImagePath())).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView view) {
            super(view);
            image = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selected = position;
                notifyDataSetChanged();
                if (listener != null) listener.onPortraitSelected(position);
            });
        }
    }
}
