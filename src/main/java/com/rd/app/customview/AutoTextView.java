/*
 * Text switcher that changes its single line of text with a combined slide and fade: the old view
 * moves away by up to half the switcher's height while fading out, and the new one moves in from
 * the other side while fading in. The switcher builds its own text views through makeView. The
 * forward pair of animations is installed at construction, a pair with the opposite direction is
 * built alongside, and resetAnimations puts the forward pair back.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

	private Context context;
	private FlipAnimation inAnimation;
	private FlipAnimation outAnimation;
	
	private FlipAnimation reverseInAnimation;
	private FlipAnimation reverseOutAnimation;

	 public AutoTextView(Context context) {
	  this(context, null);
	  }
	 
	 public AutoTextView(Context context, AttributeSet attrs) {
	  super(context, attrs);
	  this.context=context;
	  initAnimations();
	 }
	
	 private void initAnimations(){	  
		 // The factory must be set before any text is shown, since the switcher asks makeView for
		 // the views it alternates between.
		 setFactory(this);
		 inAnimation=createAnimation(-90,0,true,true);
		 outAnimation=createAnimation(0,90,false,true);
		 reverseInAnimation=createAnimation(90,0,true,false);
		 reverseOutAnimation=createAnimation(0,-90,false,false);
		 setInAnimation(inAnimation);  
		 setOutAnimation(outAnimation);
	 }
	  
	 /**
	  * Each animation lasts 800 ms and speeds up as it goes; fillAfter is false, so no offset or
	  * fade remains once it ends.
	  */
	 private FlipAnimation createAnimation(float start,float end,boolean turnIn, boolean turnUp){
		  FlipAnimation rotation=new FlipAnimation(start,end,turnIn,turnUp);
		  rotation.setDuration(800);
		  rotation.setFillAfter(false);
		  rotation.setInterpolator(new AccelerateInterpolator());
		  return rotation;
	 }
	  
	 /**
	  * Each child fills the switcher, shows 12 sp dark grey text on one line, and is centered
	  * vertically.
	  */
	 public View makeView(){  
		 TextView tv=new TextView(context);  
		 tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);//由左边开始显示  
		 tv.setLayoutParams(new FrameLayout.LayoutParams(  
				 FrameLayout.LayoutParams.FILL_PARENT,  
				 FrameLayout.LayoutParams.FILL_PARENT));  
		 tv.setTextSize(12);  
		 tv.setTextColor(0xff333333); 
		 tv.setSingleLine();
		 return tv;  
	 }

	 /** 恢复默认的进出动画 */
	 public void resetAnimations(){
		 // Compares references and re-sets only when some other animation has been installed in
		 // place of the forward one.
		 if(getInAnimation()!=inAnimation){
			 setInAnimation(inAnimation);
		 }
		 if(getOutAnimation()!=outAnimation){
			 setOutAnimation(outAnimation);
		 }
	 }

	 /**
	  * Animation that shifts the view vertically through a Camera and fades it; entering picks
	  * fade-in and the start offset, positiveDirection picks the sign of the shift.
	  */
	 class FlipAnimation extends Animation{
	  private float pivotY;
	  private float pivotX;
	  private float fromAlpha;
	  private float toAlpha;
	  private Camera camera;
	  private final boolean entering;
	  private final boolean positiveDirection; 
	  public FlipAnimation(float fromDegree,float toDegree, boolean entering, boolean positiveDirection){
		   this.entering=entering;
		   this.positiveDirection=positiveDirection;
	  }
	  
	  @Override 
	  public void initialize(int width,int height,int parentWidth,int parentHeight){
		   super.initialize(width,height,parentWidth,parentHeight);
		   camera=new Camera();//获得镜头视角
		   // Animation declares no getWidth or getHeight, so these calls resolve to the enclosing
		   // AutoTextView, and the pivot is half of the switcher's size.
		   this.pivotY=getHeight()/2;
		   this.pivotX=getWidth()/2;//获得中心点
	  }
	  
	  @Override 
	  protected void applyTransformation(float interpolatedTime, Transformation transformation){
		   float centerX=pivotX;
		   float centerY=pivotY;
		   Camera camera=this.camera;
		   int direction=positiveDirection?1:-1;
		   Matrix matrix=transformation.getMatrix();
		   camera.save();
		   if(entering){
			// Entering goes from -direction*pivotY at time 0 to 0 at time 1; with height 40,
			// pivotY is 20, so at time 0.5 with direction 1 the offset is -10.
			camera.translate(0,direction*pivotY*(interpolatedTime-1f),0);
			fromAlpha=0;
			toAlpha=1;	 
		   }else{
			// Leaving goes from 0 to direction*pivotY, so the reverse pair moves to the opposite
			// side.
			camera.translate(0,direction*pivotY*interpolatedTime,0);
			fromAlpha=1;
			toAlpha=0;
		   }
		   // The save/restore pair keeps the camera from keeping this frame's translation into the
		   // next frame.
		   camera.getMatrix(matrix);
		camera.restore();
		   matrix.preTranslate(-centerX,-centerY);
		   matrix.postTranslate(centerX,centerY);
		   // Alpha follows the interpolated time, which the accelerate interpolator has already
		   // curved, so the fade also starts slowly.
		   transformation.setAlpha(fromAlpha+(toAlpha-fromAlpha)*interpolatedTime);
		  
	  }
	 }
	}
