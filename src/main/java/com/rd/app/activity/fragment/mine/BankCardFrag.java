/*
 * Lists the user's bank cards, fully reloaded on each successful response, and opens the phone
 * dialer from a layout row. onActivityCreated sets the title, creates the empty list and adapter,
 * then requests the list. Token-expiry codes refresh the token and repeat the request, and the
 * locked-account code shows one reused dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rd.act.adapter.BankCardAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.BankCardBean;
import com.rd.app.bean.r.RBankCardBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_bankcard;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理
 */
public class BankCardFrag extends BasicFragment<Frag_bankcard> {

	private Dialog lockedDialog;
	private List<BankCardBean> cards;
	private BankCardAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setTitleBar(true, "\u94f6\u884c\u5361\u7ba1\u7406", null);
		initList();
		loadData();
	}

	private void initList(){
		// The list and adapter are created here, so loadData must run after initList.
		cards = new ArrayList<BankCardBean>();
		adapter = new BankCardAdapter(getActivity(),cards);
		viewHolder.bankcard_lv.setAdapter(adapter);
		viewHolder.bankcard_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000")));
			}
		});
	}

	private void loadData(){
		// This task is built with the activity only, unlike the paged lists that also pass their
		// list view.
		ApiClient.postRequestWithCallback("account/banklist.html", new STokenBean(), RBankCardBean.class, new JsonRequestTask<RBankCardBean>(getActivity()) {
			protected void onSuccess(RBankCardBean bean,int code) {
				switch (code) {
				case 103:	//token过期
				case 106:
					refreshUserToken(new RefreshCallback() { //更新Token
						@Override
						public void onRefreshed() {
							loadData();
						}
					});
					break;
				case 104:
					if (lockedDialog == null) {
						lockedDialog = dialogBuilder.showAccountLockedDialog(BankCardFrag.this.getActivity());
					}
					if (!lockedDialog.isShowing()) {
						lockedDialog.show();
					}
					break;
				case 9999:
					// No paging: each success clears the cards and adds every card from the
					// response, so repeated loads do not duplicate entries.
					cards.clear();
					for (BankCardBean card : bean.getBanklist()) {
						cards.add(card);
					}
					adapter.notifyDataSetChanged();
					break;
				}
			}
		});
	}

}
