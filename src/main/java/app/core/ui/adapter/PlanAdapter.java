/*
 * Inflates item_plan for each row and binds the AutoImage at that position, putting its resource
 * id into the image and its name into the label. Holder finds both views once, so binding only
 * sets their content.
 */
package app.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photoeditor.ai.picart.R;

import app.model2.AutoImage;

import java.util.List;

/**
 * The premium screen's strip of plan pictures: each item shows its image and name.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
    private final List<AutoImage> items;
    private final Context context;

    public PlanAdapter(List<AutoImage> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AutoImage item = items.get(position);
        holder.image.setImageResource(item.getResId());
        holder.name.setText(item.getNameImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // item_plan must contain both ids, or these fields are null and onBindViewHolder
            // throws.
            image = itemView.findViewById(R.id.item_plan_image);
            name = itemView.findViewById(R.id.item_plan_name);
        }
    }
}
