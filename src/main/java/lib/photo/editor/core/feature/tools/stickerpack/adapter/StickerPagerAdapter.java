/*
 * Builds one text tab per page of the linked ViewPager, titled by the pager adapter's page titles.
 * The tab at the indicator position is yellow and the rest are grey. A tap moves the pager to that
 * page. The base RecyclerTabLayout.Adapter supplies viewPager and currentIndicatorPosition.
 */
package lib.photo.editor.core.feature.tools.stickerpack.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;

/** The tabs of a sticker pager: one per pack, named by the pager's page titles. */
public class StickerPagerAdapter extends RecyclerTabLayout.Adapter<StickerPagerAdapter.Holder> {
    public final Context context;

    public StickerPagerAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(24, 12, 24, 12);
        return new Holder(tab);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Expects the pager to have an adapter; getItemCount returns 0 without one, so no row is
        // bound then.
        holder.tab.setText(viewPager.getAdapter().getPageTitle(position));
        holder.tab.setTextColor(position == currentIndicatorPosition ? Color.YELLOW : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        // The tab count follows the pager's page count, so added pages show as tabs only after
        // this adapter is notified.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView tab;

        Holder(TextView tab) {
            super(tab);
            this.tab = tab;
            tab.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Taps on a row that is being removed are dropped.
                if (position != RecyclerView.NO_POSITION) viewPager.setCurrentItem(position);
            });
        }
    }
}
