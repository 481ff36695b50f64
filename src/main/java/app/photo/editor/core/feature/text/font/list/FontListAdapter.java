/*
 * Builds each row in code: a LinearLayout holding a name that takes the spare width and a yellow
 * "Download" label. Binding sets only the name from the FontItem list. A tap on the label passes
 * the row's current adapter position to the OnItemClickListener, which maps it back to fonts. The
 * list is kept by reference, so the caller's changes show once the adapter is notified.
 */
package app.photo.editor.core.feature.text.font.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.core.model.FontItem;

import java.util.ArrayList;

/** The fonts that can be downloaded, one row each with a Download button. */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.Holder> {
    public final ArrayList<FontItem> fonts;
    public final Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onDownloadClick(int position);
    }

    public FontListAdapter(ArrayList<FontItem> fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // RecyclerView.LayoutParams are used because the parent is the RecyclerView.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, not dp.
        row.setPadding(24, 16, 24, 16);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(fonts.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return fonts == null ? 0 : fonts.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView name, download;

        Holder(LinearLayout row) {
            super(row);
            name = new TextView(row.getContext());
            name.setTextColor(Color.WHITE);
            // Width 0 with weight 1 lets the name fill the space the label leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            download = new TextView(row.getContext());
            download.setText("Download");
            download.setTextColor(Color.YELLOW);
            download.setPadding(16, 8, 16, 8);
            row.addView(download);
            download.setOnClickListener(v -> {
                // The position is read at click time, so it stays right after rows move.
                int position = getAdapterPosition();
                // NO_POSITION, for a row being removed or not yet laid out, and a missing listener
                // are both ignored.
                if (position != RecyclerView.NO_POSITION && listener != null) listener.onDownloadClick(position);
            });
        }
    }
}
