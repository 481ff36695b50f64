// Stand-in for ColorPickerView (com.github.duanhong169:colorpicker, not on Maven Central): a hue and
// saturation wheel; touching it picks the colour under the finger.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    int color = Color.WHITE;
    float pickX = -1, pickY = -1;
    Bitmap wheel;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    /** The colour at (x, y): hue by angle, saturation by distance from the centre; 0 outside. */
    int colorAt(float x, float y) {
        float r = Math.min(getWidth(), getHeight()) / 2f, dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float d = (float) Math.hypot(dx, dy);
        if (r <= 0 || d > r) return 0;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return Color.HSVToColor(new float[]{hue, d / r, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wheel == null || wheel.getWidth() != getWidth() || wheel.getHeight() != getHeight()) {
            if (getWidth() == 0 || getHeight() == 0) return;
            wheel = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < getHeight(); y++) for (int x = 0; x < getWidth(); x++) wheel.setPixel(x, y, colorAt(x, y));
        }
        canvas.drawBitmap(wheel, 0, 0, null);
        if (pickX >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(pickX, pickY, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int picked = colorAt(event.getX(), event.getY());
        if (picked != 0) {
            color = picked;
            pickX = event.getX();
            pickY = event.getY();
            invalidate();
        }
        return true;
    }
}
