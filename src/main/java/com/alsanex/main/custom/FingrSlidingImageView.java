/*
 * An ImageView that also carries one boolean, set with setXh and read with getXh; nothing in the
 * class reads it for drawing or touch handling.
 */
package com.alsanex.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FingrSlidingImageView extends ImageView{

	private boolean checked = false;
	public void setXh(boolean value){
		checked = value;
	}
	
	public boolean getXh(){
		return checked;
	}
	
	public FingrSlidingImageView(Context context) {
        super(context);

        }

        /**
         * Passes defStyle 0 to the three-argument constructor.
         */
        public FingrSlidingImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FingrSlidingImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }
}
