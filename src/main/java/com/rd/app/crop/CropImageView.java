/*
 * Shows an image with crop rectangles (HighlightView) drawn over it, keeping each rectangle's
 * matrix in step with the image's zoom and pan. setCropImage must run before any touch, since
 * onTouchEvent reads the shared CropState; setCropBitmap loads the image and installs a centred
 * square crop. While waitingToPick is set, touches only move focus, and lifting the finger commits
 * the focused rectangle to CropState.crop. Otherwise a drag moves or resizes the active rectangle,
 * and the view pans and zooms to keep it visible.
 */
package com.rd.app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ImageViewTouchBase {
	public ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
	/**
	 * These fields live across one gesture: DOWN sets them, MOVE reads and updates the touch
	 * point, and UP clears activeView.
	 */
	HighlightView activeView = null;
	int hitType;
	float touchX;
	float touchY;
	private CropState cropState;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// With no image loaded there is nothing to align the rectangles with, so only the base
		// layout runs.
		if (CropHelper.getImage() == null)
			return;

		for (HighlightView hv : highlightViews) {
			hv.matrix.set(getImageMatrix());
			hv.invalidate();
			if (hv.focused) {
				zoomToView(hv);
			}
		}
	}

	/**
	 * 缩放的时候，裁剪图的跟着一起动
	 */
	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
		for (HighlightView hv : highlightViews) {
			hv.matrix.set(getImageMatrix());
			hv.invalidate();
		}
	}

	/**
	 * 移动的时候，裁剪图的跟着一起动
	 */
	@Override
	protected void postTranslate(float dx, float dy) {
		super.postTranslate(dx, dy);
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			// Posting the same delta to each overlay keeps it aligned with the image without
			// recopying the whole matrix.
			hv.matrix.postTranslate(dx, dy);
			hv.invalidate();
		}
	}

	private void selectViewAt(MotionEvent event) {
		// Focus is cleared everywhere first, so at most one rectangle ends up focused.
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			hv.setFocus(false);
			hv.invalidate();
		}

		// 1: the touch point is outside this view
		for (int j = 0; j < highlightViews.size(); j++) {
			HighlightView hv = highlightViews.get(j);
			if (hv.getHit(event.getX(), event.getY()) != 1) {
				if (!hv.hasFocus()) {
					hv.setFocus(true);
					hv.invalidate();
				}
				// The first rectangle hit wins, so earlier list entries take priority where
				// rectangles overlap.
				break;
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While saving, touches are refused and not consumed.
		if (cropState.saving) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (cropState.waitingToPick) {
				selectViewAt(event);
			} else {
				for (int i = 0; i < highlightViews.size(); i++) {
					HighlightView hv = highlightViews.get(i);
					int edge = hv.getHit(event.getX(), event.getY());
					if (edge != 1) {
						hitType = edge;
						activeView = hv;
						touchX = event.getX();
						touchY = event.getY();
						// 32: the touch point is inside the crop area
						activeView
								.setMode(((edge == 32) ? HighlightView.ModifyMode.Move
										: HighlightView.ModifyMode.Grow));
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (cropState.waitingToPick) {
				for (int i = 0; i < highlightViews.size(); i++) {
					HighlightView hv = highlightViews.get(i);
					if (hv.hasFocus()) {
						// Commits the focused rectangle, hides all others and leaves pick mode;
						// the early return skips the recentering below.
						cropState.crop = hv;
						for (int j = 0; j < highlightViews.size(); j++) {
							if (j == i) {
								continue;
							}
							highlightViews.get(j).setHidden(true);
						}
						zoomToView(hv);
						cropState.waitingToPick = false;
						return true;
					}
				}
			} else if (activeView != null) {
				zoomToView(activeView);
				activeView.setMode(HighlightView.ModifyMode.None);
			}
			activeView = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (cropState.waitingToPick) {
				selectViewAt(event);
			} else if (activeView != null) {
				// Only the movement since the last event is passed; storing the new point makes
				// the next MOVE a fresh delta, and keepViewInside then pans if the rectangle left
				// the view.
				activeView.handleMotion(hitType, event.getX() - touchX, event.getY()
						- touchY);
				touchX = event.getX();
				touchY = event.getY();
				keepViewInside(activeView);
			}
			break;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
		case MotionEvent.ACTION_MOVE:
			center(true, true);
			break;
		}

		return true;
	}

	private void keepViewInside(HighlightView hv) {
		Rect r = hv.drawRect;

		// Each delta is the overhang on one side, positive for left/top and negative for
		// right/bottom, with left/top winning when both are nonzero; e.g. r.left -20 with
		// getLeft() 0 gives panDeltaX 20.
		int panDeltaX1 = Math.max(0, this.getLeft() - r.left);
		int panDeltaX2 = Math.min(0, this.getRight() - r.right);
		int panDeltaY1 = Math.max(0, this.getTop() - r.top);
		int panDeltaY2 = Math.min(0, this.getBottom() - r.bottom);

		int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
		int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;

		if (panDeltaX != 0 || panDeltaY != 0) {
			panBy(panDeltaX, panDeltaY);
		}
	}

	private void zoomToView(HighlightView hv) {
		Rect r = hv.drawRect;

		float width = r.width();
		float height = r.height();
		// The target scale fits the rectangle into 60% of the view on its tighter axis, relative
		// to the current scale and never below 1; e.g. a 200x200 rectangle in a 1000x1600 view at
		// scale 1 gives min(3, 4.8) = 3.
		float maxZoom = Math.max(1F,
				Math.min(this.getWidth() / width * 0.6F, this.getHeight()
						/ height * 0.6F)
						* this.getScale());

		float currentZoom = this.getScale();
		// Zoom is animated only when the target differs from the current scale by more than 10%.
		if (Math.abs(maxZoom - currentZoom) / maxZoom > .1) {
			float center[] = new float[] { hv.cropRect.centerX(),
					hv.cropRect.centerY() };

			// The crop centre is in image coordinates and is mapped to screen coordinates to serve
			// as the zoom pivot.
			this.getImageMatrix().mapPoints(center);
			animateZoomTo(maxZoom, center[0], center[1], 300F);
		}

		keepViewInside(hv);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < highlightViews.size(); i++) {
			highlightViews.get(i).draw(canvas);
		}
	}

	public void replaceHighlight(HighlightView hv) {
		highlightViews.clear();
		highlightViews.add(hv);
		invalidate();
	}

	public void setCropImage(CropState cropState) {
		this.cropState = cropState;
	}

	public void setCropBitmap(Bitmap bitmap) {
		this.setImageBitmap(bitmap);
		this.setImageBitmapResetBase(bitmap, true);
		this.setImageMatrix(getImageViewMatrix());

		int imageW = CropHelper.getImageWidth();
		int imageH = CropHelper.getImageHeight();
		Rect imageRect = new Rect(0, 0, imageW, imageH);

		// The default crop is a centred square four fifths of the shorter side; e.g. a 1000x600
		// image gives cropW 480, x 260, y 60.
		int cropW = Math.min(imageW, imageH) * 4 / 5;

		int x = (imageW - cropW) / 2;
		int y = (imageH - cropW) / 2;

		RectF cropRect = new RectF(x, y, x + cropW, y + cropW);
		HighlightView hv = new HighlightView(this);
		hv.setup(getImageViewMatrix(), imageRect, cropRect, false, true);
		hv.setFocus(true);
		this.replaceHighlight(hv);
		zoomToView(hv);
		hv.setMode(HighlightView.ModifyMode.None);
		center(true, true);
		this.invalidate();
	}
}
