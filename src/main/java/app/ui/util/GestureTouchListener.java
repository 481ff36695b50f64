/*
 * Turns raw touch events on a view into tap, long-press and vertical-swipe callbacks. onTouch
 * first runs the onPreTouch hook, then records the down position and time, and reports a tap
 * itself on release. Every event then goes to a GestureDetector, whose inner listener maps flings
 * to onSwipeUp or onSwipeDown and long presses to onLongClick. The callback methods do nothing by
 * default.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GestureTouchListener implements View.OnTouchListener {

	public final GestureDetector gestureDetector;
	public float lastX, lastY;
	public long downTime;

	public GestureTouchListener(Activity context) {
		Intrinsics.checkNotNullParameter(context, "context");
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	static {
		new Companion(null);
	}

	public void onClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
	}

	public void onSwipeUp() {
	}

	public boolean onPreTouch(View view, MotionEvent event) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(event, "event");
		return false;
	}

	public void onSwipeDown() {
	}

	public void onLongClick() {
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(event, "event");
		// A true result from onPreTouch consumes the event and skips the handling below.
		if (onPreTouch(view, event)) {
			return true;
		}
		int action = event.getAction();
		// 0 is ACTION_DOWN and 1 is ACTION_UP; any other action only reaches the detector.
		if (action == 0) {
			downTime = currentTime();
			lastX = event.getX();
			lastY = event.getY();
		} else if (action == 1) {
			float x = event.getX();
			float y = event.getY();
			if (isTap(lastX, x, lastY, y)) {
				onClick(view);
			}
		}
		// The detector sees every event, so one fast short release can fire both onClick and a
		// swipe callback.
		return gestureDetector.onTouchEvent(event);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			Intrinsics.checkNotNullParameter(e1, "e1");
			Intrinsics.checkNotNullParameter(e2, "e2");
			try {
				float diffY = e2.getY() - e1.getY();

				// A fling counts only if vertical travel exceeds 100 px and vertical speed exceeds
				// 100 px/s. Screen y grows downward, so a positive diffY is a swipe down.
				if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
					if (diffY > 0) {
						GestureTouchListener.this.onSwipeDown();
					} else
						GestureTouchListener.this.onSwipeUp();
					return true;
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			return false;
		}

		@Override
		public void onLongPress(MotionEvent event) {
			GestureTouchListener.this.onLongClick();
		}

		@Override
		public boolean onDown(MotionEvent e) {
			Intrinsics.checkNotNullParameter(e, "e");
			// Reporting the down event as consumed keeps the view delivering the rest of the
			// gesture to this listener.
			return true;
		}
	}

	/**
	 * Down at (10,10) and up at (100,60) after 150 ms gives 90 + 50 = 140 px, which is under 150,
	 * so it counts as a tap.
	 */
	public final boolean isTap(float startX, float endX, float startY, float endY) {
		boolean isAMomentAgo = currentTime() - downTime < 200;
		boolean isNoRealMove = (Math.abs(endX - startX) + Math.abs(endY - startY)) < 150;
		return isAMomentAgo && isNoRealMove;
	}

	public final long currentTime() {
		return System.currentTimeMillis();
	}
}
