package app.editor.photo.core.tools.views.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.photo.data.links.ImageLinks;

/** The splash shapes; a tap reports the shape's mask, its content and its index. */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.Holder> {
    public final Context context;
    public final ItemListener listener;
    public final boolean isPro;
    public int selected;

    public interface ItemListener {
        void onSplashItemSelected(String maskPath, String contentPath, int usageCount);
    }

    public SplashAdapter(Context context, ItemListener listener, boolean isPro) {
        this.context = context;
        this.listener = listener;
        this.isPro = isPro;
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
        Glide.with(context).load(ImageLinks.buildUrl(ImageLinks.maskPaths[position])).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return ImageLinks.maskPaths.length;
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
                String[] contents = isPro ? ImageLinks.proContentPaths : ImageLinks.contentPaths;
                listener.onSplashItemSelected(ImageLinks.maskPaths[position], contents[position], position);
            });
        }
    }
}
