/*
 * Binds effect names and icon resources, matched by index, into a scrolling list where one row at
 * a time is marked as selected. Tapping a row stores its position, tells the listener and rebinds
 * every row so the check mark and text colours move to the new choice. Row 0 starts selected.
 */
package app.effect.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.EffectAttrIds;
import app.effect.EffectLayoutIds;
import app.effect.EffectViewIds;
import app.effect.listener.OnEffectSelectedListener;
import app.image.FeatureType;

import java.util.List;

/**
 * 滤镜界面Adapter
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public Context context;
    /**
     * Indexed by row position while the row count comes from names, so it must hold at least as
     * many entries as names.
     */
    public int[] iconResIds;
    public List<String> names;
    public DisplayMetrics displayMetrics;
    public OnEffectSelectedListener listener;
    /**
     * Adapter position of the marked row, starting with the first.
     */
    public int selectedPosition = 0;

    public EffectAdapter(Context context, List<String> names, int[] iconResIds) {
        this.context = context;
        this.names = names;
        this.iconResIds = iconResIds;
        displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    }

    public void setListener(OnEffectSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(context).inflate(EffectLayoutIds.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, final int position) {
        // The selected row shows the check icon and takes the colour resolved for colorMain. Every
        // other row hides the icon and takes the colour for colorMainSelected.
        if (position == selectedPosition) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(FeatureType.getAttrColor(context, EffectAttrIds.colorMain));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(FeatureType.getAttrColor(context, EffectAttrIds.colorMainSelected));
        }
        holder.thumbnail.setImageResource(iconResIds[position]);
        holder.nameText.setText(names.get(position));

        // The lambda captures the position from this bind. setListener must have been called
        // before any tap, because the listener is invoked without a null check.
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = position;
            listener.onEffectSelected(position);
            // A full rebind is needed because the previously selected row must lose its check
            // mark, and its position is not kept anywhere.
            notifyDataSetChanged();
        });
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView thumbnail, checkIcon;
        public RelativeLayout itemLayout;

        public EffectViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(EffectViewIds.tv_name);
            thumbnail = (ImageView) itemView.findViewById(EffectViewIds.img_main);
            checkIcon = (ImageView) itemView.findViewById(EffectViewIds.img_main1);
            itemLayout = (RelativeLayout) itemView.findViewById(EffectViewIds.layout);
        }
    }
}
