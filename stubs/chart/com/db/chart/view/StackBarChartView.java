// Stand-in for WilliamChart (com.db.chart.view.StackBarChartView), with the members the chart
// screens (TabFrag, MonthDetailFrag, MonthLActivity) use: it draws the bar sets it is given stacked
// on each other, one column per label, grows them with the Animation passed to show, and tells its
// OnEntryClickListener which bar was tapped.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.BarSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;
import java.util.List;

public class StackBarChartView extends View {
    private final List<BarSet> data = new ArrayList<BarSet>();
    /** Drawn bars: [set][entry], null where a set has no bar. */
    private RectF[][] barRects = new RectF[0][0];

    private OnEntryClickListener entryClickListener;
    private float barSpacing;
    private float roundCorners;
    private boolean xAxis = true;
    private boolean yAxis = true;
    private AxisRenderer.LabelPosition xLabels = AxisRenderer.LabelPosition.OUTSIDE;
    private AxisRenderer.LabelPosition yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    private int labelsColor = Color.BLACK;
    private boolean hasThreshold;
    private float thresholdStart;
    private float thresholdEnd;
    private Paint thresholdPaint;

    private boolean shown;
    private Animation animation;
    private long animationStart;
    private boolean endActionDone;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public StackBarChartView(Context context) {
        super(context);
        init();
    }

    public StackBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.entryClickListener = listener;
    }

    public void setBarSpacing(float spacing) {
        this.barSpacing = spacing;
    }

    public void setRoundCorners(float radius) {
        this.roundCorners = radius;
    }

    /** Adds a set on top of the ones already given. All sets need as many entries as the first. */
    public void addData(BarSet set) {
        if (!data.isEmpty() && data.get(0).size() != set.size()) {
            throw new IllegalArgumentException("a set must have as many entries as the others");
        }
        data.add(set);
    }

    public StackBarChartView setXAxis(boolean show) {
        this.xAxis = show;
        return this;
    }

    public StackBarChartView setYAxis(boolean show) {
        this.yAxis = show;
        return this;
    }

    public StackBarChartView setXLabels(AxisRenderer.LabelPosition position) {
        this.xLabels = position;
        return this;
    }

    public StackBarChartView setYLabels(AxisRenderer.LabelPosition position) {
        this.yLabels = position;
        return this;
    }

    /** A line from startValue at the left to endValue at the right, drawn when inside the scale. */
    public StackBarChartView setValueThreshold(float startValue, float endValue, Paint paint) {
        this.hasThreshold = true;
        this.thresholdStart = startValue;
        this.thresholdEnd = endValue;
        this.thresholdPaint = paint;
        return this;
    }

    public StackBarChartView setLabelsColor(int color) {
        this.labelsColor = color;
        return this;
    }

    /** Shows the data, growing the bars as the animation says. */
    public void show(Animation animation) {
        this.shown = true;
        this.animation = animation;
        this.animationStart = SystemClock.uptimeMillis();
        this.endActionDone = false;
        invalidate();
    }

    /** Takes the data off the chart. */
    public void dismiss() {
        shown = false;
        animation = null;
        data.clear();
        barRects = new RectF[0][0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || data.isEmpty()) {
            return;
        }
        int entries = data.get(0).size();
        if (entries == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + 10 * density;
        float bottom = getHeight() - getPaddingBottom();
        if (xLabels != AxisRenderer.LabelPosition.NONE) {
            bottom -= labelPaint.getTextSize() + 6 * density;
        }
        if (yLabels != AxisRenderer.LabelPosition.NONE) {
            left += labelPaint.measureText("0000");
        }
        if (right <= left || bottom <= top) {
            return;
        }

        float max = 0f;
        for (int e = 0; e < entries; e++) {
            float sum = 0f;
            for (BarSet set : data) {
                if (set.isVisible()) {
                    sum += Math.max(0f, set.getValue(e));
                }
            }
            max = Math.max(max, sum);
            for (BarSet set : data) {
                if (set.isVisible() && e < set.getLineValues().size()) {
                    max = Math.max(max, set.getLineValues().get(e));
                }
            }
        }
        if (max <= 0f) {
            max = 1f;
        }
        float scale = (bottom - top) / max;

        long elapsed = SystemClock.uptimeMillis() - animationStart;
        float slot = (right - left) / entries;
        float barWidth = Math.max(1f, slot - barSpacing);
        barRects = new RectF[data.size()][entries];
        labelPaint.setColor(labelsColor);

        for (int e = 0; e < entries; e++) {
            float progress = animation == null ? 1f : animation.progressOf(e, entries, elapsed);
            float x0 = left + slot * e + (slot - barWidth) / 2;
            float base = bottom;
            for (int s = 0; s < data.size(); s++) {
                BarSet set = data.get(s);
                float value = set.isVisible() ? Math.max(0f, set.getValue(e)) : 0f;
                if (value <= 0f) {
                    continue;
                }
                float h = value * scale * progress;
                RectF r = new RectF(x0, base - h, x0 + barWidth, base);
                barPaint.setColor(set.getColor());
                canvas.drawRoundRect(r, roundCorners, roundCorners, barPaint);
                barRects[s][e] = new RectF(x0, base - value * scale, x0 + barWidth, base);
                base -= h;
            }
            if (xLabels != AxisRenderer.LabelPosition.NONE) {
                canvas.drawText(data.get(0).getLabel(e), left + slot * e + slot / 2,
                        bottom + 4 * density + labelPaint.getTextSize(), labelPaint);
            }
        }

        for (BarSet set : data) {
            List<Float> line = set.getLineValues();
            if (!set.isVisible() || line.isEmpty()) {
                continue;
            }
            linePaint.setColor(set.getColor());
            Path path = new Path();
            boolean started = false;
            for (int e = 0; e < entries && e < line.size(); e++) {
                float v = line.get(e);
                if (v <= 0f) {
                    continue;
                }
                float progress = animation == null ? 1f : animation.progressOf(e, entries, elapsed);
                float cx = left + slot * e + slot / 2;
                float cy = bottom - v * scale * progress;
                if (started) {
                    path.lineTo(cx, cy);
                } else {
                    path.moveTo(cx, cy);
                    started = true;
                }
                canvas.drawCircle(cx, cy, 3 * density, barPaint);
            }
            canvas.drawPath(path, linePaint);
        }

        if (xAxis) {
            canvas.drawLine(left, bottom, right, bottom, axisPaint);
        }
        if (yAxis) {
            canvas.drawLine(left, top, left, bottom, axisPaint);
        }
        // In this stub the Y axis gets only two labels, 0 at the bottom and the rounded maximum at
        // the top, whereas WilliamChart labels a series of steps along the axis.
        if (yLabels != AxisRenderer.LabelPosition.NONE) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("0", left - 4 * density, bottom, labelPaint);
            canvas.drawText(String.valueOf(Math.round(max)), left - 4 * density,
                    top + labelPaint.getTextSize(), labelPaint);
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (hasThreshold && thresholdStart <= max && thresholdEnd <= max
                && thresholdStart >= 0 && thresholdEnd >= 0) {
            // WilliamChart fills a band between two different threshold values and draws a
            // horizontal line only when they are equal; this stub always draws one straight line,
            // sloped when startValue and endValue differ.
            canvas.drawLine(left, bottom - thresholdStart * scale, right,
                    bottom - thresholdEnd * scale, thresholdPaint);
        }

        if (animation != null && !endActionDone) {
            if (elapsed < animation.getDuration()) {
                postInvalidateOnAnimation();
            } else {
                endActionDone = true;
                if (animation.getEndAction() != null) {
                    post(animation.getEndAction());
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryClickListener == null || !shown) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                for (int s = 0; s < barRects.length; s++) {
                    for (int e = 0; e < barRects[s].length; e++) {
                        RectF r = barRects[s][e];
                        if (r != null && r.contains(downX, downY) && r.contains(event.getX(), event.getY())) {
                            Rect rect = new Rect();
                            r.round(rect);
                            entryClickListener.onClick(s, e, rect);
                            return true;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
