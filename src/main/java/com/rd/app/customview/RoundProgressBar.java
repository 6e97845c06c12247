package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Round progress ring of the product lists: a full ring in the circle colour (setCricleColor, then
 * invalidate) with the sold part drawn over it clockwise from the top in the progress colour. It
 * shares its attributes, colours and setters with BalanceProgressBar and only draws the ring
 * without the balance/frozen split.
 */
public class RoundProgressBar extends BalanceProgressBar {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float roundWidth = getRoundWidth();
        float center = Math.min(getWidth(), getHeight()) / 2f;
        float radius = center - roundWidth / 2;
        if (radius <= 0) {
            return;
        }
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(roundWidth);
        ringPaint.setColor(getCricleColor());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);

        int max = getMax();
        if (max > 0 && getProgress() > 0) {
            oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                    getWidth() / 2f + radius, getHeight() / 2f + radius);
            ringPaint.setColor(getCricleProgressColor());
            canvas.drawArc(oval, -90, 360f * getProgress() / max, false, ringPaint);
        }
    }
}
