/*
 * Keeps a crop box that can be moved and resized over a picture. setup copies the view matrix and
 * records the box's starting aspect ratio. getHit sorts a touch into edges, inside or outside, and
 * handleMotion turns finger movement in view pixels into bitmap units before moving or growing
 * cropRect. After each change the box is pushed back inside imageRect, and drawRect is recomputed
 * as the box mapped through matrix and rounded; draw uses drawRect to shade everything around the
 * box. cropRect is held by reference, so the caller's RectF moves with it, and the owner must call
 * invalidate() after changing matrix.
 */
package com.rd.app.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop box drawn over a CropImageView. cropRect is the box in bitmap coordinates, matrix maps
 * it onto the view (drawRect). A touch hits an edge (to grow the box), the inside (to move it) or
 * nothing; the box stays inside the picture and keeps its aspect ratio when asked to.
 */
public class HighlightView {
	/** getHit: the touch is outside the box. */
	public static final int GROW_NONE = 1;
	/**
	 * Each edge flag is its own bit, so getHit can or them together; a touch near the top-left
	 * corner yields GROW_LEFT_EDGE | GROW_TOP_EDGE = 10.
	 */
	public static final int GROW_LEFT_EDGE = 2;
	public static final int GROW_RIGHT_EDGE = 4;
	public static final int GROW_TOP_EDGE = 8;
	public static final int GROW_BOTTOM_EDGE = 16;
	/** getHit: the touch is inside the box. */
	public static final int MOVE = 32;

	/**
	 * How far from an edge, in view pixels, a touch may land and still grab that edge; the band
	 * along the edge is stretched by the same amount.
	 */
	private static final float HYSTERESIS = 20f;
	/**
	 * Smallest width the box can shrink to, in bitmap units; with a fixed ratio the smallest
	 * height is derived from it.
	 */
	private static final float MIN_SIZE = 25f;

	public enum ModifyMode {
		None, Move, Grow
	}

	public Matrix matrix;
	public Rect drawRect;
	public RectF cropRect;
	public boolean focused;

	private final View context;
	private RectF imageRect;
	private boolean hidden;
	private boolean circle;
	private boolean maintainAspectRatio;
	private float initialAspectRatio;
	private ModifyMode mode = ModifyMode.None;

	private final Paint focusPaint = new Paint();
	private final Paint noFocusPaint = new Paint();
	private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HighlightView(View context) {
		this.context = context;
	}

	public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
		// A circle always keeps its starting proportions while growing.
		if (circle) {
			maintainAspectRatio = true;
		}
		// The matrix is copied, so later changes to the view's matrix are not seen here until a
		// new one is assigned. cropRect is not copied and is moved in place.
		this.matrix = new Matrix(m);
		this.cropRect = cropRect;
		this.imageRect = new RectF(imageRect);
		this.circle = circle;
		this.maintainAspectRatio = maintainAspectRatio;
		// Ratio of the box at setup: a 200x100 box gives 2, and growBy keeps later sizes to that
		// ratio.
		this.initialAspectRatio = cropRect.width() / cropRect.height();
		this.drawRect = computeLayout();

		focusPaint.setColor(Color.argb(0x7d, 0, 0, 0));
		noFocusPaint.setColor(Color.argb(0x32, 0, 0, 0));
		outlinePaint.setStrokeWidth(3f);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(Color.parseColor("#FFFF8A00"));
		mode = ModifyMode.None;
	}

	public boolean hasFocus() {
		return focused;
	}

	public void setFocus(boolean focused) {
		this.focused = focused;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setMode(ModifyMode mode) {
		// Redraws only on a real change; draw shows the grow handles only in Grow mode.
		if (mode != this.mode) {
			this.mode = mode;
			context.invalidate();
		}
	}

	/** Recomputes where the box is drawn, after the matrix or the box changed. */
	public void invalidate() {
		drawRect = computeLayout();
	}

	private Rect computeLayout() {
		// Maps the bitmap-space box through matrix into view space and rounds each side to whole
		// pixels.
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
	}

	/**
	 * What a touch at (x, y) on the view hits: GROW_NONE, MOVE, or GROW_*_EDGE flags or-ed.
	 */
	public int getHit(float x, float y) {
		Rect r = computeLayout();
		int hit = 0;
		// A touch counts for the left or right edge only within the box's height widened by
		// HYSTERESIS on both ends, and likewise for the top and bottom edges.
		boolean verticalCheck = y >= r.top - HYSTERESIS && y < r.bottom + HYSTERESIS;
		boolean horizontalCheck = x >= r.left - HYSTERESIS && x < r.right + HYSTERESIS;
		// With the box's left side at 100, a touch at x=110 gives |100-110| = 10 < 20, so the left
		// edge is hit.
		if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck) {
			hit |= GROW_LEFT_EDGE;
		}
		if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck) {
			hit |= GROW_RIGHT_EDGE;
		}
		if (Math.abs(r.top - y) < HYSTERESIS && horizontalCheck) {
			hit |= GROW_TOP_EDGE;
		}
		if (Math.abs(r.bottom - y) < HYSTERESIS && horizontalCheck) {
			hit |= GROW_BOTTOM_EDGE;
		}
		// With no edge near the touch, a point inside the drawn box means a move and anything else
		// is GROW_NONE.
		if (hit == 0) {
			hit = r.contains((int) x, (int) y) ? MOVE : GROW_NONE;
		}
		return hit;
	}

	/**
	 * A finger moved by (dx, dy) view pixels after hitting edge (a getHit result).
	 */
	public void handleMotion(int edge, float dx, float dy) {
		Rect r = computeLayout();
		// A drawn box of zero size would divide by zero in the scales below, so the motion is
		// ignored.
		if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
			return;
		}
		// View-to-bitmap scale: a box 400 units wide drawn 200 pixels wide gives 2, so a 10-pixel
		// drag becomes 20 bitmap units.
		float xScale = cropRect.width() / r.width();
		float yScale = cropRect.height() / r.height();
		if (edge == MOVE) {
			moveBy(dx * xScale, dy * yScale);
			return;
		}
		// Only movement across a grabbed edge counts, so dragging the left edge drops any vertical
		// motion.
		if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
			dx = 0;
		}
		if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
			dy = 0;
		}
		float xDelta = dx * xScale;
		float yDelta = dy * yScale;
		// Dragging the left or top edge outward gives a negative dx or dy, so the sign is flipped
		// to mean growth; growBy spreads the growth over both sides.
		growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * xDelta,
				((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * yDelta);
	}

	private void moveBy(float dx, float dy) {
		cropRect.offset(dx, dy);
		// After the offset, the box is pushed back inside imageRect, first past the left and top
		// sides, then past the right and bottom sides.
		cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
		cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
		drawRect = computeLayout();
		context.invalidate();
	}

	/** Grows the box by dx on both sides and dy at top and bottom (shrinks when negative). */
	private void growBy(float dx, float dy) {
		// With a fixed ratio, the axis that moved drives the other one: dx 20 at ratio 2 gives dy
		// 10.
		if (maintainAspectRatio) {
			if (dx != 0) {
				dy = dx / initialAspectRatio;
			} else if (dy != 0) {
				dx = dy * initialAspectRatio;
			}
		}
		RectF r = new RectF(cropRect);
		// Growth is capped so the box is never wider than the image: a box 300 wide in an image
		// 400 wide asking for dx 80 gets dx 50.
		if (dx > 0 && r.width() + 2 * dx > imageRect.width()) {
			dx = (imageRect.width() - r.width()) / 2;
			if (maintainAspectRatio) {
				dy = dx / initialAspectRatio;
			}
		}
		if (dy > 0 && r.height() + 2 * dy > imageRect.height()) {
			dy = (imageRect.height() - r.height()) / 2;
			if (maintainAspectRatio) {
				dx = dy * initialAspectRatio;
			}
		}
		// A negative inset grows the box, moving each side out by dx and dy.
		r.inset(-dx, -dy);
		// A box that became too narrow is widened back to MIN_SIZE, evenly on both sides.
		if (r.width() < MIN_SIZE) {
			r.inset(-(MIN_SIZE - r.width()) / 2, 0);
		}
		// With a fixed ratio the minimum height is MIN_SIZE divided by the ratio (12.5 at ratio
		// 2), so the smallest box keeps its shape.
		float minHeight = maintainAspectRatio ? MIN_SIZE / initialAspectRatio : MIN_SIZE;
		if (r.height() < minHeight) {
			r.inset(0, -(minHeight - r.height()) / 2);
		}
		// The box is slid back inside the image rather than cut, so the new size is kept.
		if (r.left < imageRect.left) {
			r.offset(imageRect.left - r.left, 0);
		} else if (r.right > imageRect.right) {
			r.offset(-(r.right - imageRect.right), 0);
		}
		if (r.top < imageRect.top) {
			r.offset(0, imageRect.top - r.top);
		} else if (r.bottom > imageRect.bottom) {
			r.offset(0, -(r.bottom - imageRect.bottom));
		}
		cropRect.set(r);
		drawRect = computeLayout();
		context.invalidate();
	}

	public void draw(Canvas canvas) {
		if (hidden) {
			return;
		}
		// Shading is darker while focused. The four rectangles cover the view above, below, left
		// and right of the box, leaving the box itself clear.
		Paint shade = focused ? focusPaint : noFocusPaint;
		int width = context.getWidth();
		int height = context.getHeight();
		canvas.drawRect(0, 0, width, drawRect.top, shade);
		canvas.drawRect(0, drawRect.bottom, width, height, shade);
		canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, shade);
		canvas.drawRect(drawRect.right, drawRect.top, width, drawRect.bottom, shade);
		if (circle) {
			canvas.drawOval(new RectF(drawRect), outlinePaint);
		} else {
			canvas.drawRect(drawRect, outlinePaint);
		}
		// Small squares at the midpoint of each edge are drawn only while the focused box is being
		// grown.
		if (focused && mode == ModifyMode.Grow) {
			float half = 6f;
			float[][] handles = {
					{drawRect.left, drawRect.centerY()}, {drawRect.right, drawRect.centerY()},
					{drawRect.centerX(), drawRect.top}, {drawRect.centerX(), drawRect.bottom}};
			for (float[] h : handles) {
				canvas.drawRect(h[0] - half, h[1] - half, h[0] + half, h[1] + half, outlinePaint);
			}
		}
	}
}
