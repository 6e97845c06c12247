/*
 * Fragment that fills its TabChartPage holder with a twelve-bar chart. On activity creation it
 * sets the title bar's right text with itself as the click handler, then styles, loads and
 * animates the chart. When the animation ends, refreshTask schedules a further runnable 500 ms
 * later.
 */
package com.rd.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.db.chart.Tools;
import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.BarSet;
import com.db.chart.renderer.AxisRenderer.LabelPosition;
import com.rd.app.activity.fragment.BasicFragment;

public class TabFrag extends  BasicFragment <TabChartPage>
        implements OnClickListener {


    /**
     * The twelve labels pair by position with the twelve values of chartData[0], so both lengths
     * and the animation order array must stay equal.
     */
    private final String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private final float[][] chartData ={{1,2,3,1,2,3,1,2,3,1,2,3}};

    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBarRightText(true, "TAB", "立即注册", this);
        setupChart(refreshTask);
    }
    
    public void setupChart( Runnable action){
        // The entry click listener is attached only on API 16 and up; older devices draw the same
        // chart without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            ((TabChartPage) viewHolder).chart.setOnEntryClickListener(new OnEntryClickListener() {
                @SuppressLint("NewApi")
				@Override
                public void onClick(int setIndex, int entryIndex, Rect rect) {
                   
                }
            });
        }
        
        // This dashed, anti-aliased paint with a 0.75 dp stroke is used only for the value
        // threshold set on the chart below.
        Paint gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#dad8d6"));
        // The dash pattern draws 10 pixels, then skips 20, starting at offset 0.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(Tools.fromDpToPx(.75f)); 

      //初始化数据
        BarSet set = new BarSet(labels, chartData[0]);
        set.setColor(Color.parseColor("#a1d949"));
        set.setVisible(true);
        ((TabChartPage) viewHolder).chart.addData(set);
        ((TabChartPage) viewHolder).chart.setBarSpacing(Tools.fromDpToPx(15));
        ((TabChartPage) viewHolder).chart.setRoundCorners(Tools.fromDpToPx(1));   
        
        ((TabChartPage) viewHolder).chart.setYAxis(false)
           .setXLabels(LabelPosition.OUTSIDE)
           .setXAxis(false)
           .setYLabels(LabelPosition.NONE)
           .setValueThreshold(89f, 89f, gridPaint); 
        	
        //动画
        Animation anim = new Animation()
            .setOverlap(0.5f, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11})
            .setEndAction(action);

        ((TabChartPage) viewHolder).chart.show(anim);  
    }

    
    /**
     * Passed to setupChart as the animation's end action, so it runs once after the chart has
     * finished showing. The inner runnable is posted on a Handler bound to the current thread's
     * looper.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                	
                }
            }, 500);
        }
    };

    
    
}
