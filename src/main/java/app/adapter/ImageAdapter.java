/*
 * Shows a fixed set of six drawables in a RecyclerView and passes item clicks to one optional
 * listener. Each holder sets its click handler once, when it is created. That handler reads the
 * adapter's listener at click time, so setOnItemClickListener takes effect whether it is called
 * before or after binding.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.ai.picart.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    public int[] imageResIds = {
            R.drawable.eh, R.drawable.eg, R.drawable.ej, R.drawable.ek, R.drawable.el, R.drawable.ei
    };

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ef, parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // position indexes imageResIds directly, so getItemCount must keep returning the array
        // length or binding goes out of range.
        holder.imageView.setImageResource(imageResIds[position]);
        holder.imageView.setTag(position); // Gán vị trí cho ImageView
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click is dropped. getAdapterPosition can return
                    // NO_POSITION (-1) if the item was removed before layout ran.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition()); // Gọi hàm từ giao diện với vị trí
                    }
                }
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
