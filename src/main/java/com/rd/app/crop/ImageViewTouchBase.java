package com.rd.app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its bitmap through two matrices: the base matrix fits the whole bitmap
 * into the view, the supplementary one holds the user's zoom and pan. Subclasses zoom, pan and
 * centre the picture; the picture is kept from leaving gaps at the edges while it is larger than
 * the view, and centred while it is smaller.
 */
public abstract class ImageViewTouchBase extends ImageView {
	private static final float MAX_ZOOM = 4f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final Handler handler = new Handler();
	private Bitmap bitmap;
	private boolean baseNeedsLayout;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Shows the bitmap fitted into the view; with resetSupp the user's zoom and pan are dropped.
	 */
	public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
		this.bitmap = bitmap;
		super.setImageBitmap(bitmap);
		if (getWidth() <= 0) {
			baseNeedsLayout = true;
		} else {
			fitBase();
		}
		if (resetSupp) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (bitmap != null && (baseNeedsLayout || changed)) {
			baseNeedsLayout = false;
			fitBase();
			setImageMatrix(getImageViewMatrix());
		}
	}

	private void fitBase() {
		baseMatrix.reset();
		if (bitmap == null) {
			return;
		}
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		float scale = Math.min(Math.min(viewWidth / w, 2f), Math.min(viewHeight / h, 2f));
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
	}

	/** The matrix the picture is drawn with: base then supplementary. */
	protected Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** The user's zoom (1 = fitted). */
	protected float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Moves the picture so that it is centred where it is smaller than the view and leaves no gap
	 * at an edge where it is larger.
	 */
	protected void center(boolean horizontal, boolean vertical) {
		if (bitmap == null) {
			return;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		float deltaX = 0;
		float deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight) {
				deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth) {
				deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/** Zooms to the given scale around a point of the view. */
	protected void zoomTo(float scale, float centerX, float centerY) {
		if (scale > MAX_ZOOM) {
			scale = MAX_ZOOM;
		}
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/** Zooms to the given scale around a point of the view over durationMs milliseconds. */
	protected void animateZoomTo(final float scale, final float centerX, final float centerY,
								 final float durationMs) {
		final float incrementPerMs = (scale - getScale()) / durationMs;
		final float oldScale = getScale();
		final long startTime = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			public void run() {
				long now = SystemClock.uptimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);
				zoomTo(oldScale + incrementPerMs * currentMs, centerX, centerY);
				if (currentMs < durationMs) {
					handler.postDelayed(this, 16);
				}
			}
		});
	}

	protected void postTranslate(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
	}

	/** Moves the picture by the given pixels. */
	protected void panBy(float dx, float dy) {
		postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}
}
