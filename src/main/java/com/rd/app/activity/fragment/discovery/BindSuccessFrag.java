/*
 * A success screen whose text and button action follow the integer type extra, which is read once
 * into the type field and is 0 when absent.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_bindsuccess;

public class BindSuccessFrag extends BasicFragment<Frag_bindsuccess> {
	private int type;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "", null);	
		type=getActivity().getIntent().getIntExtra("type",0);
		updateViews();
	}

	private void updateViews(){
		// Only type 1 gets the icon drawn below the text; every other type leaves the text empty.
		if(type==1){
			viewHolder.bind_tv.setText("第三方资金账户开通成功");
			viewHolder.bind_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.pic_ktkb);
			viewHolder.bindsuccess_btn.setText("");
		}
		else{
			viewHolder.bind_tv.setText("");
		}
		viewHolder.bindsuccess_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 1 closes this screen, type 3 closes it and returns the launching intent as
				// the result, and any other value opens the main tab screen.
				if(type==1){
					ActivityUtils.finishActivity(getActivity());
				}
				else if(type==3){
					ActivityUtils.finishWithResult(getActivity(), getActivity().getIntent());
				}
				else{
					ActivityUtils.startActivity(getActivity(), MainTabAct.class);
				}
			}
		});		
	}
}
