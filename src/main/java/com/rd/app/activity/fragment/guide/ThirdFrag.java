/*
 * Adds one action to the BasicFragment typed with Frag_third: tapping the ther view closes the
 * host activity, opens MainTabAct and sets the run flag in LocalDataStore.
 */
package com.rd.app.activity.fragment.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.custom.LocalDataStore;
import com.rd.htxd.viewholder.Frag_third;

public class ThirdFrag extends BasicFragment<Frag_third> {
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		viewHolder.ther.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() only schedules the close, so getActivity() still supplies the context
				// for the Intent built right after it.
				getActivity().finish();
				Intent intent=new Intent(getActivity(), MainTabAct.class);
				startActivity(intent);
				LocalDataStore.getInstance().setRun(true);
			}
		});
	}
}
