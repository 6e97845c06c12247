/*
 * Draws a circular water gauge: onDraw clips to a circle, paints two filled wave shapes with
 * drawWave, then strokes the border ring on top. The level and amplitude ratios are fractions of
 * the view height, and the shift ratio is a fraction of a wave length. Their setters redraw only
 * when a value changes, so an animator calling them every frame repaints only on real changes.
 * With showWave false only the ring is drawn, and with a zero border width nothing is drawn.
 */
package com.alsanex.main.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round "water" view: a circle filled up to the water level with two sine waves, the one behind a
 * quarter wave ahead of the one in front, and an optional border ring. WaveAnimator moves the waves
 * through the shift, level and amplitude ratios.
 */
public class WaveView extends View {
    /**
     * Wave height as a fraction of the view height.
     */
    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    /**
     * Fraction of the height that lies under water, counted from the bottom.
     */
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private float waveShiftRatio = 0f;
    private float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private boolean showWave;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        behindPaint.setStyle(Paint.Style.FILL);
        frontPaint.setStyle(Paint.Style.FILL);
        behindPaint.setColor(Color.parseColor("#28FFFFFF"));
        frontPaint.setColor(Color.parseColor("#3CFFFFFF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has a size.
        if (width == 0 || height == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        float cx = width / 2f;
        float cy = height / 2f;
        // Pulls the ring in by half its stroke, so the stroke, which is centred on the radius,
        // stays inside the view: in a 200-pixel view with a 10-pixel border, the ring's centre
        // line sits at 95.
        float radius = Math.min(width, height) / 2f - border / 2f;

        if (showWave) {
            canvas.save();
            clipPath.reset();
            // A further half border keeps the water inside the ring; in the same example the clip
            // radius is 90.
            clipPath.addCircle(cx, cy, Math.max(0f, radius - border / 2f), Path.Direction.CW);
            canvas.clipPath(clipPath);
            // Screen y grows downward, so a ratio of 0.5 in a 200-pixel view puts the still water
            // line at y = 100.
            float level = height * (1f - waterLevelRatio);
            float amplitude = height * amplitudeRatio;
            // Adding 0.25 wave length puts the behind wave a quarter period ahead; it is painted
            // first so the front wave covers it.
            drawWave(canvas, behindPaint, width, height, level, amplitude, waveShiftRatio + 0.25f);
            drawWave(canvas, frontPaint, width, height, level, amplitude, waveShiftRatio);
            canvas.restore();
        }
        if (border > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }

    /** One wave length across the view, moved left by shift wave lengths. */
    private void drawWave(Canvas canvas, Paint paint, int width, int height, float level,
                          float amplitude, float shift) {
        wavePath.reset();
        // The shape starts at the bottom-left corner, runs along the curve and closes at the
        // bottom-right, so the filled area is the water below the wave.
        wavePath.moveTo(0, height);
        // One full sine period spans the view width: with width 200, x = 50 and shift 0, the angle
        // is π/2 and y = level + amplitude, the lowest point on screen.
        double omega = 2 * Math.PI / width;
        for (int x = 0; x <= width; x += 2) {
            float y = (float) (level + amplitude * Math.sin(omega * x + 2 * Math.PI * shift));
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
