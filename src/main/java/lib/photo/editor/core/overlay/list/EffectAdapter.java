/*
 * Lists the editor's tools as white text rows, matching each name from the editor_tools string
 * array to the TOOLS entry at the same index. A tap sends the TOOLS entry at the row's position to
 * the callback. Only as many rows as the shorter of the two arrays are shown, so if their lengths
 * differ the tail is hidden, and neither array is indexed past its end.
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

/** The editor's tool list: one named tool per row; a tap hands its feature to the editor. */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {
    public interface ItemCallback {
        void onToolSelected(AdFeatureType type);
    }

    /** The tools in list order; res/values/arrays_editor.xml editor_tools names them in the same order. */
    public static final AdFeatureType[] TOOLS = {
            AdFeatureType.BRUSH, AdFeatureType.TEXT, AdFeatureType.ADJUST, AdFeatureType.FILTER, AdFeatureType.SPIRAL,
            AdFeatureType.STICKER, AdFeatureType.STICKER_TATTOO, AdFeatureType.OVERLAY, AdFeatureType.INSTA, AdFeatureType.ADDPEOPLE,
            AdFeatureType.ADDIMAGE, AdFeatureType.SPLASH, AdFeatureType.BLUR, AdFeatureType.MOSAIC, AdFeatureType.COLOR,
            AdFeatureType.CROP, AdFeatureType.COLORIZE, AdFeatureType.CHANGE_HAIR, AdFeatureType.SKY, AdFeatureType.REMOVE_OFJECT,
            AdFeatureType.GLITCH, AdFeatureType.CUT_OUT, AdFeatureType.REMOVE_BACKGROUND, AdFeatureType.SMOOTHER, AdFeatureType.DOUBLE,
            AdFeatureType.MOTION, AdFeatureType.COLOR_SP, AdFeatureType.FRAMES, AdFeatureType.BEAUTY, AdFeatureType.DRIP,
            AdFeatureType.PORTRAIT, AdFeatureType.MOTION_EFFECT, AdFeatureType.LIGHT_RAY, AdFeatureType.DISPERSION, AdFeatureType.ART_IMAGE,
            AdFeatureType.MIRROR, AdFeatureType.SKETCH, AdFeatureType.ENHANCER, AdFeatureType.SKETCH_OUTLINE_IMAGE, AdFeatureType.PIXEL,
            AdFeatureType.CARTOON_EFFECT};
    /**
     * Read once in the constructor, so the names follow the locale in force when the adapter was
     * created.
     */
    public final String[] names;
    public final ItemCallback callback;

    public EffectAdapter(Context context, ItemCallback callback) {
        this.names = context.getResources().getStringArray(R.array.editor_tools);
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        // E.g. 41 tools and 40 names give 40 rows, and the last tool gets no row.
        return Math.min(TOOLS.length, names.length);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The callback is final and used with no null check, so the constructor must be
                // given one.
                if (position != RecyclerView.NO_POSITION) callback.onToolSelected(TOOLS[position]);
            });
        }
    }
}
