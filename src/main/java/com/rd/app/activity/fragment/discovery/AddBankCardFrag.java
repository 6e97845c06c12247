/*
 * An add-bank-card screen that sets an empty title bar and then runs its view setup step and its
 * listener setup step, in that order.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_addbankcard;

public class AddBankCardFrag extends BasicFragment<Frag_addbankcard> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "", null);
		initViews();
		initListeners();
	}

	private void initViews() {
	}
	
	private void initListeners(){
	}	
}
