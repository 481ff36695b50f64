/*
 * Robolectric test for the colour list, with a helper shared by the brush test. Clicking row 0
 * must report the transparent colour and clicking row 2 must report mColors.get(2) and move
 * selectedPosition to 2. A second adapter built without the flag must have one entry fewer.
 */
package app.sticker.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.IdRes;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ColorAdapterTest {
    /**
     * Puts the adapter in a horizontal list, makes that list the content view and idles so rows
     * are laid out; findViewHolderForAdapterPosition returns null for rows that have not been laid
     * out yet.
     */
    static RecyclerView list(AppCompatActivity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        host.setContentView(list);
        ToolHost.idle();
        return list;
    }

    @Test
    public void aColourRowHandsOnItsColourAndTheTransparentOneComesFirst() {
        AppCompatActivity host = ToolHost.host();
        List<String> picked = new ArrayList<>();
        // The true argument is the case where the transparent entry sits at position 0, as the
        // assertions below expect.
        ColorAdapter adapter = new ColorAdapter(host, picked::add, true);
        RecyclerView list = list(host, adapter);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes.color).performClick();
        ToolHost.idle();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(IdRes.color).performClick();

        assertEquals("#00000000", picked.get(0));
        assertEquals(adapter.mColors.get(2), picked.get(1));
        // Only the later click counts, so the selection ends on row 2.
        assertEquals(2, adapter.selectedPosition);
        // a second adapter gets a palette of its own, without the transparent entry
        assertEquals(adapter.mColors.size() - 1, new ColorAdapter(host, picked::add).getItemCount());
    }
}
