/*
 * ImageView that draws its image as a circle, scaled to fill the view inset by the border width
 * and centered, with an optional border ring around it. Each image setter turns the image into a
 * bitmap and marks the view dirty; onDraw rebuilds the shader, radius and matrix on the first draw
 * after any change, so changes to image, size and border all take effect then. Only the
 * CENTER_CROP scale type is accepted.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    /**
     * Fixed scale type; getScaleType always reports it, whatever was requested.
     */
    private static final ScaleType scaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    private float radius;
    /**
     * Dirty flag checked in onDraw; set by every change to size, image or border.
     */
    private boolean needsUpdate = false;

    public CircleImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CircleImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        // Calls super because the override below only validates and never sets the type on the
        // ImageView.
        super.setScaleType(scaleType);
        borderWidth = 0;
        borderColor = Color.BLACK;
        needsUpdate = true;
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 判断传进来的scaleType是否与你需要的scaleType相同
        if (scaleType != CircleImageView.scaleType) {
            // Any type other than CENTER_CROP throws; passing CENTER_CROP does nothing, since it
            // was set in the constructor.
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Android 系统进行View绘制的时候会去调用该方法,传进来的参数为绘图所用的画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) { // 如果没有要绘制的drawable,则直接返回
            return;
        }
        // Rebuilds the shader at most once per batch of changes, on the next draw.
        if (needsUpdate == true) {
            updateShader();
            needsUpdate = false;
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, imagePaint);
        if (borderWidth > 0) {
            // The stroke is centered on radius + borderWidth/2, so it covers radius to radius +
            // borderWidth; with radius 46 and border 4 it spans 46 to 50.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + borderWidth / 2f, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The image rectangle and radius depend on the view size, so a resize needs a rebuild.
        needsUpdate = true;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // An unchanged color returns early, so no rebuild is queued.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        needsUpdate = true;
    }

    /**
     * Return the border width, in pixels
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Sets the border width, in pixels.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        needsUpdate = true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setCurrentBitmap(bm);
        needsUpdate = true;
    }

    @Override
    public void setImageDrawable(Drawable image) {
        super.setImageDrawable(image);
        // BitmapDrawable images give their own bitmap; other drawables are drawn into a new one.
        setCurrentBitmap(drawableToBitmap(image));
        needsUpdate = true;
    }

    private void setCurrentBitmap(Bitmap b) {
        bitmap = b;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads getDrawable after super has resolved the resource, so the bitmap matches what
        // ImageView holds.
        setCurrentBitmap(drawableToBitmap(getDrawable()));
        this.needsUpdate = true;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        // A zero size gives no bitmap; a drawable with no size reports -1, passes this check, and
        // Math.max turns it into 1.
        if ((drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)) {
            return null;
        }
        try {

            Bitmap sbm = null;
            if (drawable instanceof ColorDrawable) {
                // A color is drawn into a single pixel, and the CLAMP shader spreads that pixel
                // over the whole circle.
                sbm = Bitmap.createBitmap(1, 1,
                        CircleImageView.bitmapConfig);
            } else {
                int bitmapWidth = Math.max(1, drawable.getIntrinsicWidth());
                int bitmapHeight = Math.max(1, drawable.getIntrinsicHeight());
                sbm = Bitmap
                        .createBitmap(bitmapWidth, bitmapHeight,
                                CircleImageView.bitmapConfig);
            }

            Canvas canvas = new Canvas(sbm);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return sbm;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private void updateShader() {
        // With no bitmap the previous shader and radius stay in place.
        if (bitmap == null) {
            return;
        }
        // Create the shader
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 消除画图的锯齿
        imagePaint.setAntiAlias(true);
        imagePaint.setColor(0xFFFFFFFF);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // A 100x100 view with border 4 gives the rectangle 4,4 to 96,96: a 92 square and radius
        // 46.
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth,
                viewRect.height() - borderWidth);
        radius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // 将设置好的宽度，高度缩放到我们设置好的半径大小
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        // Set our converted values
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting rounds toward zero, so dx -50 becomes (int)-49.5 = -49; the
        // border offset then moves the image inside the ring.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);

        // Apply our new matrix
        shader.setLocalMatrix(shaderMatrix);
    }
}
