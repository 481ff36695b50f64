/*
 * Robolectric test that drives the sticker pager the way a user does. Two packs go into a
 * StickerAdapter used as a ViewPager adapter, with a RecyclerTabLayout tied to the pager through
 * StickerPagerAdapter. A tab click must change the page. On the first page the download button
 * must report the pack name and position through onStickerSelected and leave three files in that
 * pack's folder. Once those files are set as the pack's images and the pack is marked selected,
 * the page shows a grid, and tapping its first cell must hand over a bitmap through
 * onBitmapSelected. The listener writes into the two fields, which the test polls and checks.
 */
package app.res;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.photoeditor.collage.ToolHost;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import app.sticker.kit.core.pack.StickerPack;
import app.sticker.kit.data.links.ImageLinks;
import lib.photo.editor.core.feature.tools.stickerpack.adapter.StickerPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerAdapterTest {
    /**
     * Set by the listener to name plus position once a download ends; it stays null until then,
     * which is what the wait below checks.
     */
    String downloaded;
    Bitmap picked;

    @Test
    public void aPackIsDownloadedIntoItsFolderThenATapHandsOverItsImage() throws Exception {
        AppCompatActivity activity = ToolHost.host();
        ArrayList<StickerPack> packs = new ArrayList<>();
        packs.add(new StickerPack("StickerAvatar", ImageLinks.AVATAR, true, false));
        packs.add(new StickerPack("StickerBaby", ImageLinks.BABY, true, false));
        StickerAdapter adapter = new StickerAdapter(packs, activity, activity, StickerKind.StickerKindEnum.STICKER);
        adapter.setStickerListener(new StickerAdapter.Listener() {
            @Override
            public void onBitmapSelected(Bitmap bitmap, StickerKind.StickerKindEnum kind) {
                picked = bitmap;
            }

            @Override
            public void onStickerSelected(String name, int position, StickerKind.StickerKindEnum kind) {
                // Joining name and position lets one string check both, so the first pack at
                // position 0 gives StickerAvatar0.
                downloaded = name + position;
            }
        });
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        RecyclerTabLayout tabs = new RecyclerTabLayout(activity);
        tabs.setUpWithAdapter(new StickerPagerAdapter(pager, activity));
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT; the fixed heights of 100 and 600 give the tabs and the pages real
        // sizes so they lay out and bind.
        root.addView(tabs, new ViewGroup.LayoutParams(-1, 100));
        root.addView(pager, new ViewGroup.LayoutParams(-1, 600));
        activity.setContentView(root);
        ToolHost.idle();

        // The tab row needs the layout pass from the idle above, or the holder for position 1
        // would not exist yet.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        ToolHost.idle();
        assertEquals(1, pager.getCurrentItem());
        // Goes back to the first pack without animation, so page 0 is ready as soon as the looper
        // idles.
        pager.setCurrentItem(0, false);
        ToolHost.idle();

        // On a pack that is not yet downloaded, the first child of the page is taken to be its
        // download button.
        Button download = (Button) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        download.performClick();
        // The download ends asynchronously, so the test waits for the listener instead of checking
        // right after the click.
        ToolHost.waitFor(() -> downloaded != null);
        assertEquals("StickerAvatar0", downloaded);
        // The parts are joined as plain strings with no separator added, so STICKER_DIR supplies
        // its own separators.
        File dir = new File(activity.getFilesDir() + StickerKind.STICKER_DIR + "StickerAvatar");
        assertEquals(3, dir.listFiles().length);

        ArrayList<String> paths = new ArrayList<>();
        for (File f : dir.listFiles()) paths.add(f.getPath());
        // listFiles gives no fixed order, so sorting makes the image order, and so the first grid
        // cell, the same on every run.
        java.util.Collections.sort(paths);
        packs.get(0).setImages(paths);
        packs.get(0).setSelected(true);
        adapter.notifyDataSetChanged();
        ToolHost.idle();
        RecyclerView grid = null;
        // After the data change the selected pack's page holds a RecyclerView in place of the
        // button, so the loop finds whichever page has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            if (child instanceof RecyclerView) grid = (RecyclerView) child;
        }
        assertNotNull(grid);
        // Measuring and laying out the grid at 400 by 400 by hand creates its cells, so child 0
        // exists and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);
        grid.getChildAt(0).performClick();
        // The tapped image must reach the listener as a bitmap whose pixel (24, 24) is rgb(230,
        // 40, 40).
        assertEquals(Color.rgb(230, 40, 40), picked.getPixel(24, 24));
    }
}
