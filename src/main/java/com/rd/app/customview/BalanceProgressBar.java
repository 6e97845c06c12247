/*
 * Draws a ring chart of progress out of max, starting at the top and running clockwise. When
 * progress is above balanceProgress, a blue arc covers the balance and an orange arc covers the
 * rest up to progress; otherwise a single blue arc covers progress. Stroke width scales with
 * screen width, and arc colors come from resources on every draw. Only setProgress triggers a
 * redraw, so set the balance first.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.alsanex.main.R;
import com.alsanex.main.StyleableAttrs;

public class BalanceProgressBar extends View {

    // 画笔&属性
    private Paint paint = new Paint();
    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private int balanceProgress;
    private int freezingProgress;
    private float roundWidth;
    // 控制属性
    private int max;
    private int progress;
    private boolean showText;
    private int style;

    public BalanceProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获取自定义属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.styleable.RoundProgressBar);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 获取屏幕宽,用于动态设置圆圈大小,以320为基准

        cricleColor = mTypedArray.getColor(0,
            getResources().getColor(R.color.app_white));
        cricleProgressColor = (int) (getResources().getColor(R.color.cricle_in_color));
        textColor = (int) (getResources().getColor(R.color.common_tv_color));
        roundWidth = (int) (2 * width / 320);
        // This later value is the one kept: a 320 px wide screen gives 10, and a 720 px one gives
        // 7200/320 = 22 after integer division.
        roundWidth = (int) (10 * width / 320);

        max = 100;
        showText = mTypedArray.getBoolean(6, true);
        style = mTypedArray.getInt(8, 0);
        mTypedArray.recycle();
    }

    /**
     * 绘制圆
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = getWidth() / 2; // 获取圆心的x坐标
        // Insetting by half the stroke keeps the ring's outer edge inside the view; width 200 and
        // stroke 22 give center 100 and radius 89, so the stroke spans 78 to 100.
        int radius = (int) (center - roundWidth / 2); // 圆环的半径
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        paint.setStyle(Paint.Style.STROKE);
        int circle = (int) (center - roundWidth / 2);
        // 用于定义的圆弧的形状和大小的界限
        paint.setStrokeWidth(roundWidth);
        RectF oval = new RectF(center - circle, // 左上角的x坐标
                center - circle, // 左上角的y坐标
                center + circle, center + circle); // 根据圆心计算出右下角的x,y坐标
        // With max 100, balance 30 and progress 70, blue sweeps 108 degrees from -90, and orange
        // starts at 108-90+1 = 19 and sweeps 252-110 = 142 to end at 161, leaving a 1 degree gap
        // at each end of the orange arc; integer division truncates the angles.
        if (progress > balanceProgress) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.account_balance_blue));
            canvas.drawArc(oval, -90, balanceProgress * 360 / max, false, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.account_freez_orange));
            canvas.drawArc(oval, (balanceProgress * 360 / max)-90+1, progress * 360
                    / max - (balanceProgress * 360 / max+2), false, paint);
        } else {
            paint.setColor(getResources().getColor(R.color.account_balance_blue));
            canvas.drawArc(oval, -90, progress * 360 / max, false, paint); // 圆弧，-90是因为以y轴最顶端为零度起始点
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // A max of 0 is accepted; only negative values are rejected.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Rejects negatives and clamps values above max to max, so the second check always passes;
     * postInvalidate lets this be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getBalanceProgress() {
        return balanceProgress;
    }

    /**
     * Only stores the value; the ring changes on the next draw, for example after setProgress.
     */
    public void setBalanceProgress(int balanceProgress) {
        this.balanceProgress = balanceProgress;
    }

    public int getFreezingProgress() {
        return freezingProgress;
    }

    public void setFreezingProgress(int freezingProgress) {
        this.freezingProgress = freezingProgress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
