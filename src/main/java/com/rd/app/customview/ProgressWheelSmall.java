/*
 * Draws a spinner centred in the view and sized to its smaller side: a full faint rim, then a
 * 90-degree arc whose position comes from the uptime clock. Because the position is taken from
 * time and not from a frame count, the speed stays the same when frames are dropped. Each draw
 * asks for another frame while the view is visible, which keeps the arc turning.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small spinning wheel: a faint rim with a short arc turning round it (one turn a second) while
 * the view is shown.
 */
public class ProgressWheelSmall extends View {
	private static final int ARC_LENGTH = 90;
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();

	public ProgressWheelSmall(Context context) {
		super(context);
		init();
	}

	public ProgressWheelSmall(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Both strokes are 2 dp wide.
		float width = 2 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(width);
		rimPaint.setColor(Color.parseColor("#33000000"));
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(width);
		barPaint.setStrokeCap(Paint.Cap.ROUND);
		barPaint.setColor(Color.parseColor("#FFF46C6C"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = barPaint.getStrokeWidth();
		float size = Math.min(getWidth(), getHeight());
		// Nothing is drawn when the view is too small to hold the two stroke widths.
		if (size <= stroke * 2) {
			return;
		}
		// The oval is inset by the stroke width so the stroke stays inside the view: a 150x100
		// view with a 2 px stroke gives size 100 and an oval from (27,2) to (123,98).
		float left = (getWidth() - size) / 2 + stroke;
		float top = (getHeight() - size) / 2 + stroke;
		bounds.set(left, top, left + size - stroke * 2, top + size - stroke * 2);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		// Milliseconds within the current second map to 0-360 degrees, so 250 ms gives 90. The -90
		// below starts the arc at the top of the circle when the second begins.
		float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
		canvas.drawArc(bounds, start - 90, ARC_LENGTH, false, barPaint);
		if (getVisibility() == VISIBLE) {
			postInvalidateOnAnimation();
		}
	}
}
