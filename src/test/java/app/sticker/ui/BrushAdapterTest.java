/*
 * Robolectric test for the brush list: the adapter holds 10 brushes, and clicking the brush view
 * in row 1 must pass BrushAdapter.brushes.get(1) to the listener and give that row the adapter's
 * border width while row 0 has none.
 */
package app.sticker.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.model.MagicBrush;
import app.res.IdRes;

import de.hdodenhof.circleimageview.CircleImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BrushAdapterTest {
    @Test
    public void aBrushRowHandsOnItsBrushAndTakesTheBorder() {
        AppCompatActivity host = ToolHost.host();
        // A one-element array because the lambda can only capture effectively final locals, yet it
        // must record the brush.
        MagicBrush[] picked = {null};
        BrushAdapter adapter = new BrushAdapter(host, brush -> picked[0] = brush);
        // Reuses the list helper in ColorAdapterTest, which lays the rows out so their holders can
        // be found.
        RecyclerView list = ColorAdapterTest.list(host, adapter);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(IdRes.magicBrush).performClick();
        ToolHost.idle();

        assertEquals(10, adapter.getItemCount());
        assertSame(BrushAdapter.brushes.get(1), picked[0]);
        CircleImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes.magicBrush);
        CircleImageView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(IdRes.magicBrush);
        assertEquals(0, first.getBorderWidth());
        assertEquals(adapter.borderWidth, second.getBorderWidth());
    }
}
