/*
 * Draws a list of Graphic objects over a camera preview and keeps the factors that scale
 * camera-frame coordinates to the canvas size. One lock guards the list and the camera size.
 * Callers on other threads use clearGraphics and setCameraInfo, which redraw through
 * postInvalidate.
 */
package com.obravia.analyze.views.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.analyze.overlay.Graphic;

import java.util.ArrayList;
import java.util.List;

public class GraphicOverlay extends View {

	public final Object lock = new Object();
	public int cameraWidth;
	public int cameraHeight;
	/**
	 * The scales stay 1 until a nonzero camera size has been set and a draw has happened.
	 */
	public float widthScale = 1;
	public float heightScale = 1;
	public final List<Graphic> graphics = new ArrayList<>();

	public GraphicOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clearGraphics() {
		synchronized (lock) {
			graphics.clear();
		}
		postInvalidate();
	}

	public float getHeightScaleValue() {
		return heightScale;
	}

	public float getWidthScaleValue() {
		return widthScale;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		synchronized (lock) {
			if ((cameraWidth != 0) && (cameraHeight != 0)) {
				// Example: a 1080-pixel-wide canvas over a 480-pixel-wide frame gives a widthScale
				// of 2.25.
				widthScale = ((float) canvas.getWidth()) / cameraWidth;
				heightScale = ((float) canvas.getHeight()) / cameraHeight;
			}
			// Graphics are drawn while the lock is held, so the list cannot change mid-iteration.
			for (Graphic graphic : graphics) {
				graphic.draw(canvas);
			}
		}
	}

	public void setCameraInfo(int previewWidth, int previewHeight) {
		synchronized (lock) {
			cameraWidth = previewWidth;
			cameraHeight = previewHeight;
		}
		postInvalidate();
	}
}
