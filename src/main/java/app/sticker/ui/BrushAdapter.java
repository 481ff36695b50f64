/*
 * Shows a row of magic brush icons in a RecyclerView and reports the one the user taps. The brush
 * list is static and is filled once by loadBrushes, so every adapter instance shares it, and the
 * constructor just picks it up. Each row binds an icon and a border, and the border width is
 * non-zero only at selectedPosition. A tap stores the new position, passes that brush to the
 * BrushSelectListener, then rebinds all rows so the old border is cleared.
 */
package app.sticker.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.model.MagicBrush;
import app.editor.util.DimenUtils;
import app.res.Drawables;
import app.res.IdRes;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class BrushAdapter  extends RecyclerView.Adapter<BrushAdapter.BrushViewHolder> {

    /**
     * Shared by all instances and filled on first load; getItemCount and clicks index straight
     * into it.
     */
    public static List<MagicBrush> brushes = new ArrayList<>();
    public Context context;
    /**
     * Starts at 0, so the first brush is drawn with a border before any tap.
     */
    public int selectedPosition;
    /**
     * Border width for the selected icon, set in the constructor from DimenUtils.dpToPx(context,
     * 2).
     */
    public int borderWidth = 0;
    public BrushSelectListener listener;

    public BrushAdapter(Context context, BrushSelectListener wrapper) {
        this.context = context;
        this.borderWidth = DimenUtils.dpToPx(context,2);
        listener = wrapper;
        // Returns the already-filled static list if an earlier adapter loaded it, so the context
        // passed here is then not used to build brushes.
        brushes = loadBrushes(context);
    }

    @NonNull
    @Override
    public BrushAdapter.BrushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.magic_brush_item_lib_editor, parent, false);
        return new BrushAdapter.BrushViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrushAdapter.BrushViewHolder holder, int position) {
        holder.brushImage.setImageResource(brushes.get(position).getImageResource());
        // Rows are recycled, so the border must be reset to 0 for unselected positions or an old
        // highlight would stay.
        if (selectedPosition == position) {
            holder.brushImage.setBorderWidth(borderWidth);
        } else {
            holder.brushImage.setBorderWidth(0);
        }
    }

    @Override
    public int getItemCount() {
        return brushes.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class BrushViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView brushImage;

        public BrushViewHolder(@NonNull View view) {
            super(view);

            brushImage = view.findViewById(IdRes.magicBrush);
            // Without the image view no click listener is set, so that row can't change the
            // selection.
            if (brushImage == null) {
                Log.d("MagicBrushAdapter_TAG", "magicBrush is null");
            } else {
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPosition = getAdapterPosition();
                        listener.onBrushSelected(brushes.get(selectedPosition));
                        // Rebinds every row because both the old and the new selected row change
                        // their border.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public static List<MagicBrush> loadBrushes(Context context){
        // A non-empty list means the brushes were already built; returning early stops a second
        // adapter from appending the ten brushes again.
        if (brushes != null && ! brushes.isEmpty()) { // already loaded brushes
            return brushes;
        }
        ArrayList<Integer> items;
        items = new ArrayList<>();
        // Each brush pairs an icon drawable with a list of drawable ids; ten brushes are added in
        // the order they appear in the row.
        items.add(Drawables.b4); items.add(Drawables.b5); items.add(Drawables.b6); items.add(Drawables.b7);
        items.add(Drawables.b8); items.add(Drawables.b9); items.add(Drawables.b10); items.add(Drawables.b11);
        items.add(Drawables.b12); items.add(Drawables.b13); items.add(Drawables.b14); items.add(Drawables.b15);
        brushes.add(new MagicBrush(Drawables.butterfly, items, true, context));
        // A new list per brush keeps the brushes apart; clearing and reusing one list would give
        // any brush that keeps the reference the last brush's items.
        items = new ArrayList<>(); items.add(Drawables.magic21); items.add(Drawables.magic22);
        items.add(Drawables.magic23); items.add(Drawables.magic24);
        brushes.add(new MagicBrush(Drawables.heart_1, items, true, context));
        items = new ArrayList<>(); items.add(Drawables.f1); items.add( Drawables.f1);
        brushes.add(new MagicBrush(Drawables.f1_icon, items, true, context));
        items = new ArrayList<>(); items.add(Drawables.s1); items.add( Drawables.s1);
        brushes.add(new MagicBrush(Drawables.s1_icon, items, true, context));
        items = new ArrayList<>();
        items.add(Drawables.b1); items.add( Drawables.b2); items.add(Drawables.b3);
        brushes.add(new MagicBrush(Drawables.b1_icon, items, true, context));
        items = new ArrayList<>();
        items.add(Drawables.f3); items.add( Drawables.f7); items.add(Drawables.f5); items.add(Drawables.f6);
        brushes.add(new MagicBrush(Drawables.f2_icon, items, true, context));
        items = new ArrayList<>();
        items.add(Drawables.m1); items.add(Drawables.m2); items.add(Drawables.m3); items.add(Drawables.m4);
        brushes.add(new MagicBrush(Drawables.bb2_icon, items, true, context));
        items = new ArrayList<>();
        items.add(Drawables.ss1); items.add(Drawables.ss2);
        items.add(Drawables.ss3); items.add(Drawables.ss5);
        brushes.add(new MagicBrush(Drawables.f3_icon, items, true, context));
        items = new ArrayList<>(); items.add(Drawables.s17); items.add( Drawables.s17);
        brushes.add(new MagicBrush(Drawables.smile_icon1, items, true, context));
        items = new ArrayList<>(); items.add(Drawables.s21); items.add( Drawables.s21);
        brushes.add(new MagicBrush(Drawables.smile_icon2, items, true, context));
        return brushes;
    }

}
