/*
 * Draws a fixed indicator panel: a translucent rounded rectangle over the whole view, then either
 * a white glyph with up to seven stepped bars or, when the level is -1, a centered count, and
 * always a caption line along the bottom. Callers drive it only through a(level, count), which
 * stores both values and requests a redraw. onDraw reads the stored values on every pass and
 * rebuilds all of its paints, so no drawing state is kept between frames.
 */
package com.pgyersdk.h;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.pgyersdk.b.b;
import com.pgyersdk.e.a_2;
import com.pgyersdk.g.f;

public class t extends View {
    /**
     * Current level, read by onDraw. It starts at 0, so the first frame shows the glyph with no
     * bars; -1 switches the panel to the count display.
     */
    private int b_3 = 0;
    /**
     * Count shown while the level is -1; onDraw writes 0 back here if it finds a negative value.
     */
    private int c = 10;
    /**
     * Result of a_2.h for the construction context, compared in onDraw against "mdpi" and "hdpi"
     * to choose the caption text size.
     */
    private String d;
    private Context a;

    public t(Context context) {
        super(context);
        this.a = context;
        d = a_2.h(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int SIGNAL_HEAD_LEFT_OFFSET = 18; // 信号组件距离其父布局左边距（dp）
        final int SIGNAL_NECK_LEFT_OFFSET = 13; // 信号组件颈部距离其父布局左边距（dp）
        final int SIGNAL_SIGNAL_LEFT_OFFSET = 5; // 信号组件信号条距离其父布局左边距（dp）

        Paint mLevelPaint = new Paint();
        // ARGB hex with alpha 0x5f over black, giving a semi-transparent dark background.
        mLevelPaint.setColor(Color.parseColor("#5f000000"));
        Paint mSignalPaint = new Paint();
        mSignalPaint.setColor(Color.WHITE);
        mSignalPaint.setStyle(Paint.Style.STROKE);
        mSignalPaint.setStrokeWidth(2);
        mSignalPaint.setAntiAlias(true);

        int TEXTHEIGHT = f.a(a, 15);
        int SIGNAL_HEAD_LEFT_OFFSET1 = f.a(a, SIGNAL_HEAD_LEFT_OFFSET);
        int SIGNAL_NECK_LEFT_OFFSET1 = f.a(a, SIGNAL_NECK_LEFT_OFFSET);
        RectF buttonRect = new RectF(0, 0, getWidth(), getHeight());
        // 绘制矩形，背景色
        RectF rect = new RectF(-f.a(a, SIGNAL_HEAD_LEFT_OFFSET1), TEXTHEIGHT, getHeight() - TEXTHEIGHT * 2 - SIGNAL_HEAD_LEFT_OFFSET1, getHeight() - TEXTHEIGHT);
        // This rectangle spans the view's full width and height, so its size follows layout, while
        // the glyph and bars below use fixed positions.
        canvas.drawRoundRect(buttonRect, f.a(a, 10), f.a(a, 10), mLevelPaint);

        if (b_3 != -1) {
            Paint mRectPaint = new Paint();
            mRectPaint.setColor(Color.WHITE);
            mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mRectPaint.setStrokeWidth(2);
            mRectPaint.setAntiAlias(true);

            // 绘制信号组件的头部
            RectF rec = new RectF(SIGNAL_HEAD_LEFT_OFFSET1, TEXTHEIGHT, SIGNAL_HEAD_LEFT_OFFSET1 + f.a(a, 10), TEXTHEIGHT + f.a(a, 24));
            canvas.drawRoundRect(rec, f.a(a, 5), f.a(a, 5), mRectPaint);
            // 绘制信号组件的颈部
            RectF rect2 = new RectF(SIGNAL_NECK_LEFT_OFFSET1, f.a(a, 25), SIGNAL_NECK_LEFT_OFFSET1 + f.a(a, 20), f.a(a, 45));
            canvas.drawArc(rect2, 0, 180, false, mSignalPaint);
            canvas.drawLine(f.a(a, 23), f.a(a, 45), f.a(a, 23), f.a(a, 53), mSignalPaint);
            canvas.drawLine(f.a(a, 18), f.a(a, 53), f.a(a, 28), f.a(a, 53), mSignalPaint);
            // 绘制信号强度组件

            int offsite = f.a(a, 6);
            // offsite is the vertical gap between bars and offsite2 the extra length each higher
            // bar gets. Bar k (1 to 7) sits offsite*(k-1) above the base line at f.a(a, 53) and
            // ends offsite2*(k-1) further right, so the bars climb upward and lengthen.
            int offsite2 = f.a(a, 2.5f);
            int offsite3 = f.a(a, SIGNAL_SIGNAL_LEFT_OFFSET);
            // The checks are cumulative, not exclusive: level 3 draws bars 1, 2 and 3, level 0
            // draws none, and any level above 7 draws all seven.
            if (b_3 >= 1) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53), f.a(a, 40) + offsite3, f.a(a, 53), mSignalPaint);
            }
            if (b_3 >= 2) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite, f.a(a, 40) + offsite3 + offsite2, f.a(a, 53) - offsite, mSignalPaint);
            }
            if (b_3 >= 3) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite * 2, f.a(a, 40) + offsite3 + offsite2 * 2, f.a(a, 53) - offsite * 2, mSignalPaint);
            }
            if (b_3 >= 4) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite * 3, f.a(a, 40) + offsite3 + offsite2 * 3, f.a(a, 53) - offsite * 3, mSignalPaint);
            }
            if (b_3 >= 5) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite * 4, f.a(a, 40) + offsite3 + offsite2 * 4, f.a(a, 53) - offsite * 4, mSignalPaint);
            }
            if (b_3 >= 6) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite * 5, f.a(a, 40) + offsite3 + offsite2 * 5, f.a(a, 53) - offsite * 5, mSignalPaint);
            }
            if (b_3 >= 7) {
                canvas.drawLine(f.a(a, 35) + offsite3, f.a(a, 53) - offsite * 6, f.a(a, 40) + offsite3 + offsite2 * 6, f.a(a, 53) - offsite * 6, mSignalPaint);
            }
        } else {
            Paint mSignalPaint2 = new Paint();
            mSignalPaint2.setColor(Color.WHITE);
            // setTextSize takes pixels, and 80 is not passed through f.a as the positions are.
            mSignalPaint2.setTextSize(80);
            String countString = c + "";
            // A negative count is shown as 0 and also stored back into c.
            if (c <= 0) {
                c = 0;
                countString = "0";
            }
            float countLen = mSignalPaint2.measureText(countString);
            Paint.FontMetrics fm = mSignalPaint2.getFontMetrics();
            float ts = fm.bottom - fm.top;
            // (height - ts) / 2 is the margin that centers a text box of height ts, so height
            // minus that margin is the box's bottom, and subtracting fm.bottom turns it into a
            // baseline before the final f.a(a, 5) offset. For height 200 and ts 100, the box
            // bottom is at 150.
            float y = this.getHeight() - (this.getHeight() - ts) / 2 - fm.bottom - f.a(a, 5);
            // (width - countLen) / 2 centers the number horizontally.
            canvas.drawText(countString, (this.getWidth() - countLen) / 2, y, mSignalPaint2);
        }

        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        // Sizes are raw pixels chosen by d; any other value, including null, gets 17, since the
        // equals calls are made on the literals.
        if ("mdpi".equals(d)) {
            mTextPaint.setTextSize(13);
        } else if ("hdpi".equals(d)) {
            mTextPaint.setTextSize(14);
        } else {
            mTextPaint.setTextSize(17);
        }

        String text = b.a(1076);
        float textLen = mTextPaint.measureText(text);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float ts = fm.bottom - fm.top;
        // The baseline is one text height above the bottom edge plus f.a(a, 2), which keeps the
        // caption along the bottom of the panel.
        float y = this.getHeight() - ts + f.a(a, 2);
        canvas.drawText(text, (this.getWidth() - textLen) / 2, y, mTextPaint);
    }

    /**
     * @param level 强度级别，为 -1 时显示倒计时
     * @param count 倒计时
     */
    public void a(int level, int count) {
        this.b_3 = level;
        this.c = count;
        // postInvalidate can be called from any thread; the new values take effect on the next
        // onDraw.
        postInvalidate();
    }
}
