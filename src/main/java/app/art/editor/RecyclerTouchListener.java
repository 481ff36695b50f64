/*
 * Feeds the list's touch events to a GestureDetector while letting them pass on. A completed tap
 * reports onClick for the item under the up event, and a long press reports onLongClick for the
 * item under the press.
 */
package app.art.editor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Reports taps and long presses on a list's items with the item's position. */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;
    private final ClickListener listener;

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on the up event of a single tap makes detector.onTouchEvent
                // return true there, and that return value is what triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events that land over an item. A
        // position can be RecyclerView.NO_POSITION if the child is being removed.
        if (child != null && detector.onTouchEvent(e)) listener.onClick(child, rv.getChildAdapterPosition(child));
        // Returning false never takes over the gesture, so scrolling and the items' own handlers
        // keep working.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
