/*
 * Holds five fixed adjustments, each a rule template with a slider range and a current value, and
 * shows their names as rows. Tapping a row selects it, recolours the rows and passes the item to
 * AdjustListener. getSelectedFilter fills every template with its current value and joins them
 * into one rule string, so all five apply together in list order, not just the selected one.
 */
package app.photo.editor.core.tools.panels.adjust;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The adjustments, one per row; a tap selects one. Together they make one filter rule string. */
public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.Holder> {
    public final Context context;
    public final AdjustListener listener;
    public final List<AdjustItem> items = new ArrayList<>();
    /**
     * Index into items; it starts at 0, which is Brightness.
     */
    public int selected;

    public static class AdjustItem {
        public String name;
        public String rule;
        public float minValue, currentValue, maxValue;

        public AdjustItem(String name, String rule, float minValue, float currentValue, float maxValue) {
            this.name = name;
            this.rule = rule;
            this.minValue = minValue;
            this.currentValue = currentValue;
            this.maxValue = maxValue;
        }
    }

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
        // Each default is neutral in render: brightness 0, contrast and saturation 1, sharpen 0
        // and whitebalance 0 leave pixels unchanged.
        items.add(new AdjustItem("Brightness", "@adjust brightness %s", -1f, 0f, 1f));
        items.add(new AdjustItem("Contrast", "@adjust contrast %s", 0.5f, 1f, 1.5f));
        items.add(new AdjustItem("Saturation", "@adjust saturation %s", 0f, 1f, 2f));
        // render ignores the trailing "1" as a stray token.
        items.add(new AdjustItem("Sharpen", "@adjust sharpen %s 1", 0f, 0f, 10f));
        items.add(new AdjustItem("Warmth", "@adjust whitebalance %s 1", -1f, 0f, 1f));
    }

    public String getSelectedFilter() {
        StringBuilder rule = new StringBuilder();
        for (AdjustItem item : items) {
            // Float.toString always writes '.' as the decimal mark, which parseFloat needs. The
            // defaults give "@adjust brightness 0.0 @adjust contrast 1.0 @adjust saturation 1.0
            // @adjust sharpen 0.0 1 @adjust whitebalance 0.0 1".
            rule.append(String.format(item.rule, Float.toString(item.currentValue))).append(' ');
        }
        return rule.toString().trim();
    }

    public AdjustItem getCurrentAdjustModel() {
        return items.get(selected);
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
        holder.text.setText(items.get(position).name);
        // The selected row shows in yellow.
        holder.text.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
                // Rebinding every row clears the old row's highlight as well as setting the new
                // one.
                notifyDataSetChanged();
                listener.onAdjustSelected(items.get(position));
            });
        }
    }
}
