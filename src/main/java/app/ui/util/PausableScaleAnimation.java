package app.ui.util;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tạm dừng/tiếp tục Hoạt ảnh:
 * gọi <code>pause()</code> để tạm dừng animation,
 * gọi <code>resume()</code> để tiếp tục animation.
 */
public final class PausableScaleAnimation extends ScaleAnimation {
	public long pauseOffset;
	public boolean paused;

	public PausableScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
		super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
	}

	/**
	 * Tạm dừng Hoạt Ảnh.
	 */
	public final void pause() {
		if (paused) {
			return;
		}
		// A zero offset marks that the next frame must capture the elapsed time.
		pauseOffset = 0;
		paused = true;
	}

	/**
	 * Tiếp tục Hoạt Ảnh.
	 */
	public final void resume() {
		paused = false;
	}

	@Override
	public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
		Intrinsics.checkNotNullParameter(outTransformation, "outTransformation");
		// The first frame after pause() records how far the animation had run.
		if (paused && pauseOffset == 0) {
			pauseOffset = currentTime - getStartTime();
		}
		if (paused) {
			// Moving the start time keeps elapsed time fixed, which freezes the scale. For
			// example, start 1000 and pause at 1300 give offset 300, and at frame 2000 the start
			// becomes 1700.
			setStartTime(currentTime - pauseOffset);
		}
		return super.getTransformation(currentTime, outTransformation, scale);
	}
}
