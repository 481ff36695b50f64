package app.res.module.base.hair.color.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.res.module.base.hair.color.model.ColorItem;

import java.util.ArrayList;

/** The hair colour swatches; a tap reports the swatch's position. */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.Holder> {
    public final FragmentActivity activity;
    public final ArrayList<ColorItem> items;
    public OnColorSelectListener listener;

    public interface OnColorSelectListener {
        void onColorSelected(int position);
    }

    public ColorListAdapter(FragmentActivity activity, ArrayList<ColorItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(6, 6, 6, 6);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ColorItem item = items.get(position);
        holder.image.setImageResource(item.getDrawableRes());
        holder.image.setBackgroundColor(item.isSelected() ? Color.WHITE : Color.TRANSPARENT);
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
                if (position != RecyclerView.NO_POSITION && listener != null) listener.onColorSelected(position);
            });
        }
    }
}
