/*
 * Shows the eleven ratios from RATIOS as square labels, 56 dp a side, with the marked one on the
 * clicked background. A tap moves the mark, redraws only the old and new rows and passes the new
 * index into RATIOS to the listener, if one is set.
 */
package lib.photo.mirror.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.photo.mirror.R;

/**
 * The list of width:height ratios of the mirror canvas; a tap hands the ratio's index to the
 * listener.
 */
public class MirrorEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String[] RATIOS = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7", "16:9", "9:16"};
    private OnItemSelectedListener listener;
    /**
     * Index into RATIOS; 0 means 1:1 is marked at start.
     */
    private int selected = 0;

    public MirrorEffectAdapter() {
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return RATIOS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // 56 dp converted to pixels, e.g. a density of 2.0 gives 112.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        label.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        label.setText(RATIOS[position]);
        label.setBackgroundResource(position == selected ? R.drawable.ic_item_spiral_click : R.drawable.ic_item_spiral);
        label.setOnClickListener(v -> {
            int previous = selected;
            // Read from the holder at tap time rather than from the bound position, since the row
            // may have moved since it was bound.
            selected = holder.getAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selected);
            if (listener != null) {
                listener.onItemSelected(selected);
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
