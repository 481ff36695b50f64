/*
 * Lets the user place, select, move, scale, turn and flip stickers drawn over the layout's
 * children. Touches are taken from the children while editing is allowed. Each touch converts view
 * points into content space with toContent. It keeps a snapshot of the selected sticker's matrix,
 * centre, finger distance and angle from the moment the gesture began, and then rebuilds the
 * matrix from that snapshot on every move. Subclasses change the mapping by overriding
 * getContentMatrix and getContentSize. They draw their own layers through drawOverlay. The
 * listener is told about selection, taps, drags and scale or rotate changes.
 */
package com.obravia.photoeditor.collage.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import lib.photo.editor.core.feature.sticker.Sticker;
import lib.photo.editor.core.feature.sticker.StickerIcon;

/**
 * A layout that draws stickers over its children. One finger on a sticker selects and moves it,
 * two fingers scale and turn it, and the icons at the selected sticker's corners run their
 * actions (delete, scale, flip, align ...). Stickers live in content space, which
 * {@link #getContentMatrix()} maps to the screen.
 */
public class StickerView extends RelativeLayout {
    /**
     * Callbacks fired from onTouchEvent, zoomAndRotateCurrentSticker, flipCurrentSticker and
     * editCurrentSticker; all of them run on the thread that delivers touch events.
     */
    public interface StickerListener {
        void onBlankTap();

        void onStickerEdit(Sticker sticker);

        void onStickerDeselected(Sticker sticker);

        void onStickerTap(Sticker sticker);

        void onStickerDoubleTap(Sticker sticker);

        void onStickerDrag(Sticker sticker);

        void onStickerFlip(Sticker sticker);

        void onStickerUp(Sticker sticker);

        /**
         * Receives the total offset from where the finger went down, in content units, not the
         * step since the last move.
         */
        void onStickerMove(float dx, float dy);

        void onStickerSelected(Sticker sticker);

        /**
         * The view passes the angle change since the gesture began, in degrees, as the first value
         * and 0 as the second.
         */
        void onStickerRotate(float degrees, float unused);

        void onStickerScale(float sx, float sy);
    }

    /**
     * Touch modes: NONE means the touch began on empty space, DRAG on a sticker, ZOOM a two-finger
     * gesture, and ICON a touch on one of the selected sticker's icons.
     */
    static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;
    public final List<Sticker> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    /**
     * lastHandlingSticker outlives a deselection, so the sticker can be shown and selected again
     * after it has been edited.
     */
    public Sticker handlingSticker, lastHandlingSticker;
    public StickerIcon currentIcon;
    public StickerListener listener;
    public boolean locked, constrained, stickersVisible = true, editable = true;
    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * downMatrix, downPoint, midPoint, downDistance and downAngle are the snapshot taken when a
     * gesture starts; every move is measured against them, so small errors do not add up.
     */
    final Matrix downMatrix = new Matrix();
    PointF downPoint = new PointF(), midPoint = new PointF();
    float downDistance, downAngle;
    int mode = NONE;
    boolean moved;
    /**
     * The time of the last finger lift on a sticker and the sticker lifted from, used to spot a
     * double tap.
     */
    long lastTapTime;
    Sticker lastTapSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /** Maps content space (where stickers are placed) to this view. */
    public Matrix getContentMatrix() {
        // The identity by default, so content space is the view itself.
        return new Matrix();
    }

    /** Width and height of the content space; new stickers are centred in it. */
    public float[] getContentSize() {
        // This is 0 by 0 before layout.
        return new float[]{getWidth(), getHeight()};
    }

    public void addSticker(Sticker sticker) {
        float[] size = getContentSize();
        // Fits the sticker into half of the content on its tighter side; Math.max(1, ...) avoids
        // dividing by zero. For example, content 1000x800 and sticker 400x200 give min(500/400,
        // 400/200) = 1.25.
        float scale = Math.min(size[0] / 2f / Math.max(1, sticker.getWidth()), size[1] / 2f / Math.max(1, sticker.getHeight()));
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        // Centres the scaled sticker: with the numbers above, it is 500x250 and moves by (250,
        // 275).
        sticker.matrix.postTranslate((size[0] - sticker.getWidth() * scale) / 2f, (size[1] - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        setHandlingSticker(sticker);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        // Passing null deselects but keeps lastHandlingSticker.
        if (sticker != null) lastHandlingSticker = sticker;
        handlingSticker = sticker;
        invalidate();
    }

    /** Shows again the sticker that was last selected (hidden while it is edited) and selects it. */
    public void showLastHandlingSticker() {
        if (lastHandlingSticker == null) return;
        lastHandlingSticker.setVisible(true);
        setHandlingSticker(lastHandlingSticker);
    }

    /** Puts the given (changed) sticker in place of the selected one, keeping its placement. */
    public void replaceSticker(Sticker sticker) {
        if (handlingSticker == null || sticker == null) return;
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) return;
        // The new sticker takes the old one's matrix, so it appears in the same place, size and
        // angle.
        if (sticker != handlingSticker) sticker.matrix.set(handlingSticker.matrix);
        stickers.set(index, sticker);
        setHandlingSticker(sticker);
    }

    public void refreshStickerView() {
        invalidate();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setStickersVisible(boolean visible) {
        stickersVisible = visible;
        invalidate();
    }

    /** Whether touches select and move stickers. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void removeCurrentSticker() {
        if (handlingSticker == null) return;
        stickers.remove(handlingSticker);
        handlingSticker.release();
        // The removed sticker can no longer be restored by showLastHandlingSticker; no listener
        // callback is sent.
        if (lastHandlingSticker == handlingSticker) lastHandlingSticker = null;
        handlingSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        PointF c = handlingSticker.getMappedCenterPoint();
        // Mirrors horizontally about the sticker's own centre in content space, so the sticker
        // stays where it is.
        handlingSticker.matrix.postScale(-1, 1, c.x, c.y);
        if (listener != null) listener.onStickerFlip(handlingSticker);
        invalidate();
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && listener != null) listener.onStickerEdit(handlingSticker);
    }

    public void alignCurrentSticker() {
        if (handlingSticker == null) return;
        // Moves only horizontally, putting the sticker's centre on the content's vertical middle
        // line.
        handlingSticker.matrix.postTranslate(getContentSize()[0] / 2f - handlingSticker.getMappedCenterPoint().x, 0);
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre so that its corner follows the touch. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // This relies on midPoint, downDistance, downAngle and downMatrix having been set when an
        // icon was touched in ACTION_DOWN.
        if (handlingSticker == null) return;
        PointF p = toContent(event.getX(), event.getY());
        // Scale is the touch's current distance from the centre over its distance at the start.
        // For example, 120 over 80 gives 1.5.
        float scale = distance(midPoint, p) / Math.max(1f, downDistance);
        float angle = angle(midPoint, p) - downAngle;
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        handlingSticker.matrix.postRotate(angle, midPoint.x, midPoint.y);
        if (listener != null) {
            listener.onStickerScale(scale, scale);
            listener.onStickerRotate(angle, 0);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While editing is allowed, every touch goes to this view and none reaches the children.
        return editable && !locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || locked) return super.onTouchEvent(event);
        // Converts the touch to content space once, so drag offsets and hit tests match the
        // stickers' matrices.
        PointF p = toContent(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downPoint = p;
                // Icons are looked for only around a visible selected sticker, and in view
                // coordinates, where the icons are drawn.
                currentIcon = handlingSticker == null || !stickersVisible || !handlingSticker.visible ? null : findIcon(event.getX(), event.getY());
                if (currentIcon != null) {
                    mode = ICON;
                    midPoint = handlingSticker.getMappedCenterPoint();
                    downDistance = distance(midPoint, p);
                    downAngle = angle(midPoint, p);
                    downMatrix.set(handlingSticker.matrix);
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionDown(this, event);
                } else {
                    // Touching a different sticker selects it right away; touching nothing leaves
                    // the selection until the finger lifts.
                    Sticker touched = findSticker(p.x, p.y);
                    if (touched != null) {
                        mode = DRAG;
                        setHandlingSticker(touched);
                        downMatrix.set(touched.matrix);
                        if (listener != null) listener.onStickerSelected(touched);
                    } else {
                        mode = NONE;
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns any gesture on the selected sticker into ZOOM, pinned
                // about the midpoint between the first two pointers.
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    PointF a = toContent(event.getX(0), event.getY(0)), b = toContent(event.getX(1), event.getY(1));
                    midPoint = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
                    downDistance = distance(a, b);
                    downAngle = angle(a, b);
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has gone more than 3 content units from where it went down, the
                // lift counts as a drag, not a tap.
                if (distance(downPoint, p) > 3) moved = true;
                if (mode == DRAG && handlingSticker != null) {
                    // Restoring the start matrix and then translating by the whole offset keeps
                    // the sticker under the finger without drift.
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(p.x - downPoint.x, p.y - downPoint.y);
                    if (constrained) constrain(handlingSticker);
                    if (listener != null) listener.onStickerMove(p.x - downPoint.x, p.y - downPoint.y);
                } else if (mode == ZOOM && handlingSticker != null && event.getPointerCount() >= 2) {
                    PointF a = toContent(event.getX(0), event.getY(0)), b = toContent(event.getX(1), event.getY(1));
                    // For example, fingers 100 apart at the start and 150 apart now give a scale
                    // of 1.5; the rotation is the change in the fingers' angle.
                    float scale = distance(a, b) / Math.max(1f, downDistance);
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    handlingSticker.matrix.postRotate(angle(a, b) - downAngle, midPoint.x, midPoint.y);
                    if (listener != null) listener.onStickerScale(scale, scale);
                } else if (mode == ICON && currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (mode == DRAG && handlingSticker != null) {
                    if (listener != null) {
                        if (moved) {
                            listener.onStickerDrag(handlingSticker);
                        } else if (lastTapSticker == handlingSticker && event.getEventTime() - lastTapTime < 300) {
                            listener.onStickerDoubleTap(handlingSticker);
                        } else {
                            listener.onStickerTap(handlingSticker);
                        }
                        listener.onStickerUp(handlingSticker);
                    }
                    lastTapSticker = handlingSticker;
                    lastTapTime = event.getEventTime();
                } else if (mode == NONE) {
                    // Clears the field directly, not through setHandlingSticker, so
                    // lastHandlingSticker still points to the old selection.
                    Sticker previous = handlingSticker;
                    handlingSticker = null;
                    if (listener != null) {
                        if (previous != null) listener.onStickerDeselected(previous);
                        listener.onBlankTap();
                    }
                }
                // A gesture that ends in ZOOM fires no tap, drag or up callbacks.
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // After a two-finger gesture the mode stays ZOOM, so the finger that remains does
                // not start dragging.
                if (mode != ZOOM) mode = NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing order: children, the overlay, the stickers in content space, and then the frame
        // and icons in view space, so the frame and icons keep their screen size at any zoom.
        super.dispatchDraw(canvas);
        drawOverlay(canvas);
        if (!stickersVisible) return;
        Matrix content = getContentMatrix();
        canvas.save();
        canvas.concat(content);
        for (Sticker sticker : stickers) {
            if (sticker.visible) sticker.draw(canvas);
        }
        canvas.restore();
        if (handlingSticker == null || locked || !handlingSticker.visible) return;
        // The sticker's four corners as eight numbers, mapped to the screen; corners 0 and 3 are
        // opposite each other, as the four lines show.
        float[] c = handlingSticker.getMappedBoundPoints();
        content.mapPoints(c);
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (StickerIcon icon : icons) {
            // The icon's gravity picks the corner it sits on, clamped to 0 to 3.
            int g = Math.max(0, Math.min(3, icon.gravity));
            icon.drawAt(canvas, c[2 * g], c[2 * g + 1]);
        }
    }

    /** Drawn between the children and the stickers; subclasses draw their layers here. */
    protected void drawOverlay(Canvas canvas) {
    }

    Sticker findSticker(float x, float y) {
        // Searches from the end of the list, because later stickers are drawn on top and should be
        // hit first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.visible && sticker.contains(x, y)) return sticker;
        }
        return null;
    }

    StickerIcon findIcon(float x, float y) {
        for (StickerIcon icon : icons) {
            float dx = icon.x - x, dy = icon.y - y;
            // Accepts touches within the radius times the square root of 1.5. For example, radius
            // 20 reaches out to about 24.5.
            if (dx * dx + dy * dy <= icon.radius * icon.radius * 1.5f) return icon;
        }
        return null;
    }

    /** Keeps the sticker's centre inside the content. */
    void constrain(Sticker sticker) {
        PointF c = sticker.getMappedCenterPoint();
        float[] size = getContentSize();
        // Pulls only the centre back inside. For example, with content width 1000 and centre x
        // 1100, the sticker moves by -100; a centre already inside does not move.
        sticker.matrix.postTranslate(Math.max(0, Math.min(size[0], c.x)) - c.x, Math.max(0, Math.min(size[1], c.y)) - c.y);
    }

    public PointF toContent(float x, float y) {
        Matrix inverse = new Matrix();
        // If the content matrix cannot be inverted, inverse stays the identity, and points come
        // back unchanged.
        getContentMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    static float angle(PointF a, PointF b) {
        // Angle in degrees, from -180 to 180. Because screen y points down, a point straight below
        // gives 90.
        return (float) Math.toDegrees(Math.atan2(b.y - a.y, b.x - a.x));
    }
}
