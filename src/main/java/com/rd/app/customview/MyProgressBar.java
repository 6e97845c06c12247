/*
 * Progress bar that shows a popup label with the percent done above the bar's current position.
 * Each setProgress call updates the label and either shows the popup or moves it; it is dismissed
 * when the view leaves its window.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsanex.main.R;

public class MyProgressBar extends ProgressBar {

    private TextView textView;
    private PopupWindow popupWindow;

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPopup(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup(context);
    }

    public MyProgressBar(Context context) {
        super(context);
        initPopup(context);
    }

    private void initPopup(Context context) {
        // The inflated layout's root is the TextView itself, used both as popup content and for
        // the label.
        View contentView = textView = (TextView) LayoutInflater.from(context).inflate(R.layout.progressbar_textview,
                null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (popupWindow != null) {
            // Progress 50 of max 200 gives 25; with a 400 px wide bar the label is placed at x =
            // 25*400/100 = 100.
            int pro = (int) (100 * ((float) progress / (float) getMax()));
            textView.setText(pro + "%");
            textView.setVisibility(View.VISIBLE);
            System.out.println("progress_tv.getWidth()" + textView.getMeasuredWidth());
            if (!popupWindow.isShowing()) {
                // 设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
                if (pro == 100) {
                    // At 100 percent the label shifts 60 px left so it stays near the bar's end;
                    // the negative y offset lifts it above the bar by its height plus the text
                    // size plus 20.
                    popupWindow.showAsDropDown(MyProgressBar.this, pro * getWidth() / 100 - 60,
                            -(int) (getHeight() + textView.getTextSize() + 20));
                } else {
                    popupWindow.showAsDropDown(MyProgressBar.this, pro * getWidth() / 100,
                            -(int) (getHeight() + textView.getTextSize() + 20));
                }
            } else {
                popupWindow.update(MyProgressBar.this, pro == 100 ? pro * getWidth() / 100 - 60 : pro * getWidth() / 100,
                        -(int) (getHeight() + textView.getTextSize() + 20), -1, -1);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow != null) {
            // Dismisses first so the popup doesn't stay on screen after its anchor view has left
            // the window.
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
