/*
 * Draws a two-state toggle as a rounded track twice as wide as a slider bitmap, with the bitmap at
 * the left or right end. The bitmap's width, read once in init, sets both the measured size and
 * all drawing positions. Releasing a touch flips checked and reports the new value to the
 * listener. onDraw then picks the track color and thumb position from checked.
 */
package com.obravia.analyze.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.analyze.ColorRes;
import app.analyze.DrawableRes;

public class SwitchButton extends View {

	public Paint paint;

	public int thumbX;

	public Bitmap sliderBitmap;

	public int sliderWidth;

	public boolean checked = false;

	public OnStateChangeListener listener;

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The slider bitmap's width is the unit for every size: a 40-pixel-wide bitmap gives an 80x40
	 * view and track.
	 */
	public final void init() {
		sliderBitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.swich_slider_new);
		sliderWidth = sliderBitmap.getWidth();
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		thumbX = 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Corner radius is half the track height, so both ends are full semicircles.
		RectF rectF = new RectF(0, 0, sliderWidth * 2, sliderWidth);
		if (checked) {
			paint.setColor(getResources().getColor(ColorRes.button_background));
			// With a 40-pixel slider, thumbX is 39, so the bitmap ends at x=79, one pixel inside
			// the 80-pixel track.
			thumbX = sliderWidth - 1; // 旋转到右侧时滑块的起始点X坐标
		} else {
			paint.setColor(getResources().getColor(ColorRes.white));
			thumbX = 0;
		}
		canvas.drawRoundRect(rectF, sliderWidth / 2.0f, sliderWidth / 2.0f, paint);
		canvas.drawBitmap(sliderBitmap, thumbX, 1.5F, null);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Parent measure specs are overridden; the size is always two slider widths by one.
		setMeasuredDimension(sliderWidth * 2, sliderWidth);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP toggles. Returning true for every action keeps the gesture on this view
		// so the UP event arrives. Every event invalidates, so each one triggers a redraw.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				checked = !checked;
				listener.onStateChanged(checked);
				break;
		}
		invalidate();
		return true;
	}

	/**
	 * Stores the state without calling the listener; onDraw reads it on the next draw.
	 */
	public void setCurrentState(boolean currentState) {
		this.checked = currentState;
	}

	public interface OnStateChangeListener {

		void onStateChanged(boolean toggleState);
	}

	public void setOnSwitchButtonStateChangeListener(OnStateChangeListener l) {
		this.listener = l;
	}
}
