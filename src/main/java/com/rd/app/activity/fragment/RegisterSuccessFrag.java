/*
 * Shows the screen that follows registration: the cancel control goes back, and the main button
 * opens the lock setup screen with the extra lock_setup set to 2, passed through
 * ActivityUtils.startActivityAndFinish.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.lock.LockSetupAct;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_register_success;

public class RegisterSuccessFrag extends BasicFragment<Frag_register_success> {

	@Override
	public void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		setTitleBar(true, "示例理财", null);
		
		viewHolder.include_tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});;

		viewHolder.registersuccess_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				Intent paramBundle = new Intent();
				paramBundle.putExtra("lock_setup", 2);
				ActivityUtils.startActivityAndFinish(getActivity(), LockSetupAct.class,paramBundle);
			}
		});

	}
}
