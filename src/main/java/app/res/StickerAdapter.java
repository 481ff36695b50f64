/*
 * Builds each pack's page in code. download copies images on a background thread into a folder
 * under the app's files directory, then posts the outcome to the main thread, where success
 * reaches onStickerSelected and notifyDataSetChanged rebuilds every page. open resolves image
 * links for both the copy and the grid's decoding, and grid taps pass the decoded bitmap to
 * onBitmapSelected.
 */
package app.res;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import app.sticker.kit.core.pack.StickerPack;

/**
 * One page per sticker pack. A downloaded pack shows its images in a grid, and a tap hands the
 * image over; a pack not yet downloaded shows a Download button, which copies its images into the
 * kind's folder and then reports the pack so the caller can load it from there.
 */
public class StickerAdapter extends PagerAdapter {
    public interface Listener {
        void onBitmapSelected(Bitmap bitmap, StickerKind.StickerKindEnum kind);

        void onStickerSelected(String name, int position, StickerKind.StickerKindEnum kind);
    }

    public final ArrayList<StickerPack> packs;
    public final Context context;
    public final Activity activity;
    public final StickerKind.StickerKindEnum kind;
    /**
     * May be null; each callback checks it first. It is read when a callback fires, so a listener
     * set later still receives results.
     */
    public Listener listener;

    public StickerAdapter(ArrayList<StickerPack> packs, Context context, Activity activity, StickerKind.StickerKindEnum kind) {
        this.packs = packs;
        this.context = context;
        this.activity = activity;
        this.kind = kind;
    }

    public void setStickerListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return packs.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and re-create every page on notifyDataSetChanged,
     * so each page reflects the pack's current selected flag.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        StickerPack pack = packs.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        // The selected flag alone picks the page: true shows the image grid, false the download
        // button. download leaves the flag unchanged.
        if (pack.selected) {
            RecyclerView grid = new RecyclerView(container.getContext());
            grid.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            grid.setAdapter(new ImagesAdapter(pack.getImages()));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            page.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        } else {
            Button download = new Button(container.getContext());
            download.setText(StringRes.download_pack);
            download.setOnClickListener(v -> {
                // Disabling the button stops a second tap from starting a parallel copy of the
                // same pack.
                v.setEnabled(false);
                download(pack, position);
            });
            page.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        // PagerAdapter expects instantiateItem to add the page itself; the same view is returned
        // as the key that isViewFromObject compares by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Copies the pack's images into files/&lt;kind folder&gt;/&lt;pack name&gt;/ off the main thread. */
    void download(StickerPack pack, int position) {
        // Bound to the main looper, so the posted result runs on the UI thread, where the Toast,
        // the listener and notifyDataSetChanged belong.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = true;
            // The files dir, the kind folder and the pack name are joined as plain strings, so any
            // separators come only from dirOf's result.
            File dir = new File(context.getFilesDir() + StickerKind.dirOf(kind) + pack.getName());
            // If mkdirs fails, the FileOutputStream below throws and ok turns false.
            dir.mkdirs();
            // Stops at the first failed image; files already written stay. Images are saved as
            // 0.png, 1.png and so on, in list order.
            for (int i = 0; i < pack.getImages().size() && ok; i++) {
                try (InputStream in = open(pack.getImages().get(i));
                     OutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (Exception e) {
                    ok = false;
                }
            }
            // A final copy of ok, because the lambda can capture only effectively final locals.
            boolean done = ok;
            main.post(() -> {
                if (!done) {
                    Toast.makeText(context, StringRes.download_fail, Toast.LENGTH_SHORT).show();
                } else if (listener != null) {
                    listener.onStickerSelected(pack.getName(), position, kind);
                }
                // Runs on both success and failure. The rebuilt page has a fresh, enabled button,
                // so a failed pack can be tried again.
                notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Handles three link forms: an asset URL loses its prefix and goes to AssetManager, a path
     * starting with / is read as a file, and anything else is opened as a java.net.URL, which
     * throws MalformedURLException when there is no known protocol.
     */
    InputStream open(String link) throws Exception {
        String assets = "file:///android_asset/";
        if (link.startsWith(assets)) return context.getAssets().open(link.substring(assets.length()));
        if (link.startsWith("/")) return new java.io.FileInputStream(link);
        return new URL(link).openStream();
    }

    /**
     * Shows one pack's image links, decoded as they are bound; it uses the outer adapter's
     * listener and kind.
     */
    class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<String> paths;

        ImagesAdapter(ArrayList<String> paths) {
            this.paths = paths;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 64dp in pixels, for example 128 px at density 2.0; the padding of 8 is in raw
            // pixels, not dp.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setPadding(8, 8, 8, 8);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Decoding happens on each bind. A failure leaves the cell empty and makes taps on it
            // do nothing, because bitmap is null.
            Bitmap bitmap = decode(paths.get(position));
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null && bitmap != null) listener.onBitmapSelected(bitmap, kind);
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid rather than a NullPointerException.
            return paths == null ? 0 : paths.size();
        }

        Bitmap decode(String path) {
            try (InputStream in = open(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
