/*
 * Lists fixed crop aspect ratios as icons in a RecyclerView and tracks which one is chosen.
 * selectedPosition and selectedRatio both start at index 0. A tap on a different item changes them
 * together, notifies the optional OnRatioSelectedListener and rebinds every row so only the chosen
 * item shows its selected icon. setSelectedPosition moves just the highlight.
 */
package crop.aspectratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Drawables;
import app.res.IdRes;
import app.res.LayoutIds;

import java.util.Arrays;
import java.util.List;

public class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.AspectRatioViewHolder> {

    public List<AspectRatio> ratios;
    public AspectRatio selectedRatio;

    public int selectedPosition;

    public AspectRatioAdapter() {
        // Ten entries; the first, 10 by 10 with the free-crop icons, is the default selection.
        ratios = Arrays.asList(
            new AspectRatio(10, 10, Drawables.crop_free, Drawables.crop_free_click),
            new AspectRatio(1, 1, Drawables.ratio_1_1, Drawables.ratio_1_1_click),
            new AspectRatio(4, 3, Drawables.ratio_4_3, Drawables.ratio_4_3_click),
            new AspectRatio(3, 4, Drawables.ratio_3_4, Drawables.ratio_3_4_click),
            new AspectRatio(5, 4, Drawables.ratio_5_4, Drawables.ratio_5_4_click),
            new AspectRatio(4, 5, Drawables.ratio_4_5, Drawables.ratio_4_5_click),
            new AspectRatio(3, 2, Drawables.ratio_3_2, Drawables.ratio_3_2_click),
            new AspectRatio(2, 3, Drawables.ratio_2_3, Drawables.ratio_2_3_click),
            new AspectRatio(9, 16, Drawables.ratio_9_16, Drawables.ratio_9_16_click),
            new AspectRatio(16, 9, Drawables.ratio_16_9, Drawables.ratio_16_9_click));
        // Matches selectedPosition's default of 0, so the first entry is both highlighted and
        // reported as selected.
        selectedRatio = ratios.get(0);
    }
    /**
     * Stays null until set; onClick checks for null before calling it.
     */
    public OnRatioSelectedListener listener;
    public AspectRatioAdapter(boolean needFitWizard){
        // the flag does not change the list: the fixed ratios without free crop
        ratios = Arrays.asList(
                new AspectRatio(1, 1, Drawables.ratio_1_1, Drawables.ratio_1_1_click),
                new AspectRatio(4, 3, Drawables.ratio_4_3, Drawables.ratio_4_3_click),
                new AspectRatio(3, 4, Drawables.ratio_3_4, Drawables.ratio_3_4_click),
                new AspectRatio(5, 4, Drawables.ratio_5_4, Drawables.ratio_5_4_click),
                new AspectRatio(4, 5, Drawables.ratio_4_5, Drawables.ratio_4_5_click),
                new AspectRatio(3, 2, Drawables.ratio_3_2, Drawables.ratio_3_2_click),
                new AspectRatio(2, 3, Drawables.ratio_2_3, Drawables.ratio_2_3_click),
                new AspectRatio(9, 16, Drawables.ratio_9_16, Drawables.ratio_9_16_click),
                new AspectRatio(16, 9, Drawables.ratio_16_9, Drawables.ratio_16_9_click));
        // Here index 0 is the 1:1 entry, so that ratio is the default.
        selectedRatio = ratios.get(0);
    }

    public void setOnRatioSelectedListener(OnRatioSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRatioSelectedListener {
        /**
         * Typed with the base ratio class; the crop subclass passed here still carries its icon
         * ids.
         */
        void onRatioSelected(@NonNull app.ratio.model.AspectRatio selectedRatio);
    }

    @Override
    public void onBindViewHolder(@NonNull AspectRatioViewHolder holder, int i) {
        AspectRatio ratio = ratios.get(i);
        // Picks the icon variant per row; one branch or the other always resets a recycled row.
        if (i == selectedPosition)
            holder.preview.setImageResource(ratio.getSelectedIcon());
        else
            holder.preview.setImageResource(ratio.getIcon());
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    /**
     * Changes only the highlight index: selectedRatio keeps its value and nothing is rebound until
     * the caller notifies the adapter.
     */
    public void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    @NonNull
    @Override
    public AspectRatioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AspectRatioViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.item_aspect_ratio, viewGroup, false));
    }

    public class AspectRatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView preview;

        public AspectRatioViewHolder(@NonNull View itemView) {
            super(itemView);
            preview = itemView.findViewById(IdRes.aspect_ratio_preview);
            preview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the already-selected item does nothing, so the listener is not called twice
            // for the same ratio.
            if (selectedPosition != getAdapterPosition()) {
                selectedRatio = ratios.get(getAdapterPosition());
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    listener.onRatioSelected(selectedRatio);
                }
                // Rebinds all rows so the previously selected item falls back to its normal icon.
                notifyDataSetChanged();
            }
        }
    }
}
