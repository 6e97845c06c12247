/*
 * Crops a bitmap to a circle cut from its centred square, and encodes a bitmap as PNG bytes,
 * optionally recycling it.
 */
package com.rd.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public final class BitmapUtil {

	/** 裁成圆形 (取中间的正方形) */
	public static Bitmap processBitmap(Bitmap bitmap) {
		// Side of the largest centred square: a 200x100 bitmap gives 100.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		android.graphics.Matrix matrix = new android.graphics.Matrix();
		// Shifts the source so its centre square lines up with the output; for 200x100 the shift
		// is (-50, 0).
		matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		// Only the inscribed circle is painted, so the corners of the ARGB_8888 output stay
		// transparent.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}

	/** PNG 字节 (分享缩略图), needRecycle 为 true 时回收原图 */
	public static byte[] toByteArray(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			// Recycling comes after compress, which needs the pixels; the bytes already written to
			// the stream are unaffected.
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
