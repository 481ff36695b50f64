/*
 * Inflates item_advance_option rows that show each AdvanceOption's name and value. Both texts take
 * the selected or normal theme colour from the option's isSelected flag at bind time, so the rows
 * must be rebound after selection changes. A tap passes the row's adapter position to the
 * AdvanceOptionListener.
 */
package app.photo.editor.main.skye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.main.R;
import app.photo.editor.main.skye.model.AdvanceOption;

import java.util.ArrayList;

/** The sky's advanced options: name and value; the selected one in the selected colour. */
public class AdvanceOptionAdapter extends RecyclerView.Adapter<AdvanceOptionAdapter.Holder> {
    private final ArrayList<AdvanceOption> options;
    private final Context context;
    private AdvanceOptionListener listener;

    public interface AdvanceOptionListener {
        void onAdvanceOptionSelected(int position);
    }

    public AdvanceOptionAdapter(ArrayList<AdvanceOption> options, Context context) {
        this.options = options;
        this.context = context;
    }

    public void setListener(AdvanceOptionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_advance_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdvanceOption option = options.get(position);
        // The colour is chosen on every bind, so a recycled row never keeps an earlier row's
        // highlight.
        int color = context.getResources().getColor(option.isSelected()
                ? R.color.main_color_selected_theme : R.color.main_color_theme);
        holder.name.setText(option.getName());
        // String.valueOf renders the value whatever its type.
        holder.value.setText(String.valueOf(option.getValue()));
        holder.name.setTextColor(color);
        holder.value.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        final TextView name, value;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_option_name);
            value = view.findViewById(R.id.tv_option_value);
            // The listener is read on each click, so setListener can be called after holders
            // exist.
            view.setOnClickListener(v -> listener.onAdvanceOptionSelected(getAdapterPosition()));
        }
    }
}
