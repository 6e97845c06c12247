/*
 * Draws a 1 dp light blue dashed vertical line down the left edge (x = 0) of the view, from top to
 * bottom.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {
	
	private Paint paint;
	private Context context;

	public DashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dpToPx(1));
		paint.setColor( 0xff94cff7);
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(0, this.getHeight()); 
		// Repeats 5 px dash and 5 px gap; phase 1 shifts where the pattern starts by 1 px.
		DashPathEffect effects = new DashPathEffect(new float[]{5,5,5,5}, 1);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);
	}
	
	private int dpToPx(int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// For example, density 2 gives 2 px; the cast truncates fractions.
		return (int)(dp * density);
	}
}
