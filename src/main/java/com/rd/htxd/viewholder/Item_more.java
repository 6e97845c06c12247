/*
 * Binds one row of a settings-style list from a VItemBean. setData pushes the bean's drawable id,
 * title, top and bottom flags, and right-hand text into the @FieldId views. The other public
 * methods each change one part of the row and can also be called alone. All of them dereference
 * the view fields, so the fields must already hold their views, or each call throws a
 * NullPointerException.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.bean.VItemBean;
import com.rd.app.custom.MyApplication;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_more extends BaseFragment2 {

	/**
	 * The pad and line Views around the title are switched between VISIBLE and GONE by setTop and
	 * setBottom to draw group edges.
	 */
	@FieldId(id=R.id.moreitem_topad)
	public View moreitem_topad;
	@FieldId(id=R.id.moreitem_bompad)
	public View moreitem_bompad;
	@FieldId(id=R.id.moreitem_bomline)
	public View moreitem_bomline;
	@FieldId(id=R.id.moreitem_bompadline)
	public View moreitem_bompadline;
	@FieldId(id=R.id.moreitem_topline)
	public View moreitem_topline;
	
	@FieldId(id=R.id.moreitem_tv_title)
	public TextView moreitem_tv_title;
	@FieldId(id=R.id.moreitem_tv_hint)
	public TextView moreitem_tv_hint;

	@Override
	public int getRId() {
		return R.layout.item_more;
	}
	
	

	/**
	 * The bean must be non-null. Since setTextDraw and setRightText can leave earlier state in
	 * place, a reused row may show leftovers from its previous bean when the new one has -1 or
	 * null.
	 */
	public void setData(VItemBean vItemBean) {
		setTextDraw(vItemBean.getDrawImageId());
		setTitle(vItemBean.getTitle());
		setBottom(vItemBean.isBottom());
		setTop(vItemBean.isTop());
		setRightText(vItemBean.getRightText(),vItemBean.isArrow());
	}

	// -1 means no left drawable
	public  void setTextDraw(int imageId) {
		// Any other id sets this drawable on the left and clears the top, right and bottom
		// compound drawables. For -1 the title keeps whatever drawables it already had.
		if(imageId!=-1){
			moreitem_tv_title.setCompoundDrawablesWithIntrinsicBounds(MyApplication.getInstance().getResources().getDrawable(imageId),null, null, null);
		}
		
	}

	public void setTitle(String title) {
		moreitem_tv_title.setText(title);
	}

	/**
	 * Both top views move together: true shows the pad and line, and false removes both from
	 * layout.
	 */
	public void setTop(boolean isTop) {
		if(isTop){
			moreitem_topad.setVisibility(View.VISIBLE);
			moreitem_topline.setVisibility(View.VISIBLE);
		}else{
			moreitem_topad.setVisibility(View.GONE);
			moreitem_topline.setVisibility(View.GONE);
		}
	}

	/**
	 * Exactly one bottom style shows. With true, bomline and bompad are VISIBLE and bompadline is
	 * GONE; with false, the reverse.
	 */
	public void setBottom(boolean isBottom) {
		if(isBottom){
			moreitem_bomline.setVisibility(View.VISIBLE);
			moreitem_bompad.setVisibility(View.VISIBLE);
			moreitem_bompadline.setVisibility(View.GONE);
		}else{
			moreitem_bomline.setVisibility(View.GONE);
			moreitem_bompad.setVisibility(View.GONE);
			moreitem_bompadline.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * With null text, nothing changes, not even the arrow. With non-null text and isArrow true,
	 * the arrow_right drawable goes on the right; with false, all compound drawables are cleared.
	 */
	public void setRightText(String text,boolean isArrow){
		if(text!=null){
			moreitem_tv_hint.setText(text);
			if(isArrow){
				moreitem_tv_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, MyApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right), null);
			}else{
				moreitem_tv_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

}
