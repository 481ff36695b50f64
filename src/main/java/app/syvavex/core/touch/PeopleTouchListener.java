/*
 * Handles touch on a view it is attached to: one finger moves the view, two fingers scale it and,
 * if rotate is set, turn it. Drags are measured in raw screen coordinates and turned into changes
 * of translation. Pinches are measured in the parent's coordinates, relative to the scale and
 * rotation saved when the second finger went down. The fields keep that state from one event to
 * the next.
 */
package app.syvavex.core.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two; with rotate set, two fingers
 * also turn it.
 */
public class PeopleTouchListener implements View.OnTouchListener {
    private final boolean rotate;
    /**
     * lastX is NaN after a second finger lifts; until the next move sets it again, drags are
     * skipped.
     */
    private float lastX, lastY, startSpan, startScale, startAngle, startRotation;

    public PeopleTouchListener(boolean rotate) {
        this.rotate = rotate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A copy of the event mapped by the view's matrix into its parent's coordinates, so span
        // and angle do not change as the view itself scales and turns.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(parentEvent);
                startScale = view.getScaleX();
                // Start values are saved here and each move is applied to them, not to the last
                // frame, so error does not build up.
                startAngle = angle(parentEvent);
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Stops the remaining finger from jumping the view on its first move: that move
                // only stores fresh coordinates.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // A start span of 10 px or less is never divided by; for a larger one, e.g.
                    // span 200 growing to 300 from scale 1, the scale becomes 1.5.
                    if (startSpan > 10f) {
                        float scale = startScale * span(parentEvent) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    if (rotate) {
                        // For example, rotation 10 with the finger angle going from 30 to 75 gives
                        // 55.
                        view.setRotation(startRotation + angle(parentEvent) - startAngle);
                    }
                } else {
                    if (!Float.isNaN(lastX)) {
                        // Raw coordinates do not shift as the view moves under the finger, so the
                        // difference is the true drag.
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        // No case returns early, so the copy is recycled on every event.
        parentEvent.recycle();
        // Every event is consumed, so the view keeps getting the rest of the gesture.
        return true;
    }

    private static float span(MotionEvent event) {
        // Uses only pointers 0 and 1; a third finger is ignored.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
