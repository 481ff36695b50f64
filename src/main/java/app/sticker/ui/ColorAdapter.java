/*
 * Shows the ColorPalette colours as circles in a RecyclerView and reports the tapped one as its
 * hex string. Each bind sets fill and stroke to the entry's colour. It then styles the background
 * by whether the row is selected and whether the entry is the transparent "#00000000". A tap
 * stores the position, calls the ColorSelectListener and rebinds all rows.
 */
package app.sticker.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pavlospt.CircleView;

import app.editor.util.ColorPalette;
import app.image.FeatureType;
import app.res.BitmapUtils;
import app.res.Drawables;
import app.res.IdRes;
import app.res.LayoutIds;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public List<String> mColors;
    public ColorSelectListener listener;
    /**
     * Starts at 0, so the first entry is shown selected at first; that is the transparent one when
     * it was inserted.
     */
    public int selectedPosition;
    public Context context;

    public ColorAdapter(Context context, ColorSelectListener wrapper) {
        this.mColors = ColorPalette.getColors();
        this.context = context;
        this.listener = wrapper;
    }
    /**
     * When the flag is true, this constructor inserts "#00000000" at index 0, which
     * moves every palette colour down one position.
     */
    public ColorAdapter(Context context, ColorSelectListener wrapper, boolean withTransparent) {
        this.mColors = ColorPalette.getColors();
        this.context = context;
        this.listener = wrapper;

        if (withTransparent) {
            mColors.add(0,"#00000000");
        }
    }
    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.colorView.setFillColor(Color.parseColor(mColors.get(position)));
        // The stroke is reset on every bind because a recycled view may still carry the theme
        // stroke set for a selected transparent entry.
        holder.colorView.setStrokeColor(Color.parseColor(mColors.get(position)));
        if (selectedPosition == position) {
            // The transparent entry has no visible fill, so when selected its stroke switches to
            // the theme colour read from the BitmapUtils.colorMainSelected attribute to mark it.
            if(mColors.get(position).equals("#00000000")){
                holder.colorView.setBackgroundColor(Color.parseColor("#00000000"));
                holder.colorView.setStrokeColor(FeatureType.getAttrColor(context, BitmapUtils.colorMainSelected));
            } else {
                holder.colorView.setBackgroundColor(Color.WHITE);
            }

        } else {
            if(mColors.get(position).equals("#00000000")){
                holder.colorView.setBackground(context.getDrawable(Drawables.none));
                holder.colorView.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                // Unselected colours get a background equal to their own colour, so only the
                // selected one shows the white background.
                holder.colorView.setBackgroundColor(Color.parseColor(mColors.get(position)));
            }

        }
    }

    @Override
    public int getItemCount() {
        return mColors.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public CircleView colorView;

        public ColorViewHolder(@NonNull View view) {
            super(view);

            colorView = view.findViewById(IdRes.color);

            colorView.setOnClickListener(antiSpam -> {
                // The stored position drives the next bind; notifyDataSetChanged then restyles the
                // old and new selected rows.
                selectedPosition = getAdapterPosition();
                listener.onColorSelected(mColors.get(selectedPosition));
                notifyDataSetChanged();
            });
        }
    }

}
