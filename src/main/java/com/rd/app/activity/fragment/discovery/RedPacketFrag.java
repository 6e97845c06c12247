/*
 * Loads the user's red packet list from the server once the activity is created and shows it
 * through RedpacketAdapter in a list view. The packets list is shared with the adapter, so a
 * response refills it in place and then notifies the adapter. Other response codes lead to a token
 * refresh and retry, an account-locked dialog, or an empty-state message.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.rd.act.adapter.RedpacketAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.bean.s.SRedPacketBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_redpacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class RedPacketFrag extends BasicFragment<Frag_redpacket> {

	private RedpacketAdapter adapter;
	private List<RRedpacketBean.RedPacket> packets = new ArrayList<>();
	private Dialog lockedDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setupList must run first so the adapter exists when the response callback calls
		// notifyDataSetChanged.
		setupList();
		loadPackets();
	}

	private void setupList() {
		adapter = new RedpacketAdapter(getActivity(), packets);
		viewHolder.redpacket_lv.setAdapter(adapter);
	}

	private void loadPackets() {
		ApiClient.postRequestWithCallback(
				"account/redEnvelopeList.html",
				new SRedPacketBean(),
				RRedpacketBean.class,
				new JsonRequestTask<RRedpacketBean>(getActivity()) {
					@Override
					protected void onSuccess(RRedpacketBean response, int code) {
						switch (code) {
							case 9999:
								// Cleared before refilling so a repeated load, such as the retry
								// after a token refresh, does not duplicate entries.
								packets.clear();
								for (RRedpacketBean.RedPacket redPacket : response
										.getRed_envelope_list()) {
									packets.add(redPacket);
								}
								adapter.notifyDataSetChanged();
								break;
							case 103:
							case 106:
								refreshUserToken(new RefreshCallback() {
									@Override
									public void onRefreshed() {
										loadPackets();
									}
								});
								break;
							case 104:
								// The dialog is built once and reused; the isShowing check keeps
								// repeated responses from showing it twice.
								if (lockedDialog == null) {
									lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
								}
								if (!lockedDialog.isShowing()) {
									lockedDialog.show();
								}
								break;
							case 9995:
								// An empty result hides the list and shows the text view with a
								// no-red-packet message in its place.
								viewHolder.redpacket_lv.setVisibility(View.GONE);
								viewHolder.redpacket_tv.setText("您还没有红包");
								viewHolder.redpacket_tv.setVisibility(View.VISIBLE);
							default:
								break;
						}
					}
				});
	}

}
