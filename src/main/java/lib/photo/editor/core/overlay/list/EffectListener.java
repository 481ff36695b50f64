/*
 * Shows the light_ray_filters names as text rows and keeps one marked index, drawn in yellow. A
 * tap sets the mark and redraws every row so the old mark turns white. It then reports the
 * position to the callback, if one is set.
 */
package lib.photo.editor.core.overlay.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.ai.picart.R;

/**
 * The light-ray sticker's filter types (opacity, hue, contrast ...): a tap marks one and reports
 * its position, which the editor turns into the one-based filter type its slider drives.
 */
public class EffectListener extends RecyclerView.Adapter<EffectListener.Holder> {
    public interface Callback {
        void onPositionChanged(int position);
    }

    public final String[] names;
    public Callback callback;
    /**
     * Starts at 0, so the first filter shows as marked before any tap; it is never checked against
     * the array length.
     */
    public int selected;

    public EffectListener(Context context, Callback callback) {
        this.names = context.getResources().getStringArray(R.array.light_ray_filters);
        this.callback = callback;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 16, 24, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(names[position]);
        holder.text.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selected = position;
                // The whole list is redrawn because the row of the previous mark is not
                // remembered.
                notifyDataSetChanged();
                // Reported after the redraw, zero-based, e.g. a tap on the third row reports 2.
                if (callback != null) callback.onPositionChanged(position);
            });
        }
    }
}
