/*
 * Builds each item in code as a vertical LinearLayout with a square image above a name, fills it
 * from a list of StoryUser objects, and forwards taps to a Listener. Profile images are read from
 * the app's assets: the asset URL prefix is stripped from each profile URL and the stream is
 * decoded. The constructor keeps the caller's list itself, so later changes to it need a notify
 * call before the view reflects them.
 */
package app.photo.story.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libstoryviewer.data.StoryUser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The home's story strip: each user's profile picture (an asset URL) and name. A tap reports the
 * position, which is the story's FeatureType.Kind ordinal.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.Holder> {
    /**
     * Stripped from profile URLs to turn them into paths AssetManager.open accepts; a URL without
     * this prefix is passed on unchanged.
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public interface Listener {
        void onStoryOptionSelected(int kind);
    }

    private final ArrayList<StoryUser> users;
    private final Context context;
    private final Listener listener;

    public StoryAdapter(ArrayList<StoryUser> users, Context context, Listener listener) {
        this.users = users;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 72dp converted to pixels. For example, at density 2.0 it is 144 px, giving 18 px of
        // padding on each side.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(size / 8, size / 8, size / 8, size / 8);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item, image, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StoryUser user = users.get(position);
        holder.name.setText(user.getName());
        // Any failure, including a missing asset, clears the image so a recycled holder does not
        // keep the previous user's picture.
        try (InputStream in = context.getAssets().open(user.getProfileUrl().replace(ASSET_PREFIX, ""))) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            holder.image.setImageBitmap(null);
        }
        // The position is read when the tap happens, not at bind time, so it follows moved items;
        // it is NO_POSITION (-1) if the holder has been removed.
        holder.itemView.setOnClickListener(v -> listener.onStoryOptionSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(LinearLayout item, ImageView image, TextView name) {
            super(item);
            this.image = image;
            this.name = name;
        }
    }
}
