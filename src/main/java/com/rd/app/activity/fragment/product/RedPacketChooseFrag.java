/*
 * Lets the user pick a red packet for an investment and returns the choice to the calling screen.
 * The launching intent supplies the previously chosen ids, the investment money and the product
 * fields sent to invest/redEnvelopeList.html. Each 9999 response rebuilds redPackets and re-marks
 * the packets whose ids are in chosenIds. Taps then toggle each packet's choose flag, and the
 * confirm button turns those flags back into chosenIds and a money amount returned through
 * finishWithResult. Code 104 shows the dialog from showAccountLockedDialog.
 */
package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rd.act.adapter.RedpacketChooseAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.bean.s.SRedPacketChooseBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_redpacketchoose;

import java.util.ArrayList;
import java.util.List;

public class RedPacketChooseFrag extends BasicFragment<Frag_redpacketchoose> {

    private Dialog dialog;
    private RedpacketChooseAdapter adapter;
    private String borrowTimeType;
    private String money;
    private String uuid;
    private String timeLimit;
    private List<RRedpacketBean.RedPacket> redPackets = new ArrayList<RRedpacketBean.RedPacket>();
    /**
     * Replaced by the hbList extra in onActivityCreated; the confirm button clears it and refills
     * it with the current selection.
     */
    private ArrayList<Integer> chosenIds = new ArrayList<Integer>();
    private boolean firstLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "选择红包", null);
        chosenIds = getActivity().getIntent().getIntegerArrayListExtra("hbList");
        uuid = getActivity().getIntent().getStringExtra("uuid");
        timeLimit = getActivity().getIntent().getStringExtra("timeLimit");
        borrowTimeType = getActivity().getIntent().getStringExtra("borrowTimeType");
        money = getActivity().getIntent().getStringExtra("money");
        // Both the list container and the message start hidden, and the response decides which of
        // them to show.
        hideViews();
        initListView();
        loadRedPackets();
    }

    private void hideViews() {

        viewHolder.redpacketchoose_ll.setVisibility(View.GONE);
        viewHolder.redpacketchoose_tv.setVisibility(View.GONE);
    }

    private void initListView() {

        adapter = new RedpacketChooseAdapter(getActivity(), redPackets);
        viewHolder.redpacketchoose_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The flag is read before toggling so that it can be inverted.
                boolean choose = redPackets.get(position).isChoose();
                // a red packet can only be chosen when the invested amount reaches its minimum
                if (Integer.valueOf(money) >= redPackets.get(position).getUsecondAmountMin()) {
                    redPackets.get(position).setChoose(!choose);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("投资金额要大于" + redPackets.get(position).getUsecondAmountMin() + "才能投此红包");
                }
            }
        });
        viewHolder.redpacketchoose_lv.setAdapter(adapter);
        viewHolder.redpacketchoose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenIds.clear();
                // amount keeps the last chosen packet's amount and stays 0 when nothing is chosen,
                // so in that case an empty hbList comes back with money 0.
                int amount = 0;
                for (RRedpacketBean.RedPacket packet : redPackets) {
                    if (packet.isChoose()) {
                        chosenIds.add(packet.getId());
                        amount = Integer.valueOf("" + packet.getAmount());
                        packet.getUsecondAmountMin();
                    }
                }
                // With two or more choices only a toast appears and the screen stays open. With
                // one or none the screen finishes: one packet of amount 50 returns hbList holding
                // its id and money 50.
                if (chosenIds.size() > 1) {
                    ToastUtil.showToast("一次只能选择一张红包");
                } else {
                    Intent i = new Intent();
                    i.putExtra("hbList", chosenIds);
                    i.putExtra("money", amount);
                    ActivityUtils.finishWithResult(getActivity(), i);
                }
            }
        });
    }

    private void loadRedPackets() {

        SRedPacketChooseBean request = new SRedPacketChooseBean();
        // Asks for packets with status 0, filtered by the uuid, timeLimit and borrowTimeType taken
        // from the intent.
        request.setStatus(0);
        request.setBorrowTimeType(borrowTimeType);
        request.setUuid(uuid);
        request.setTimeLimit(timeLimit);
        ApiClient.postRequestWithCallback("invest/redEnvelopeList.html", request, RRedpacketBean.class, new JsonRequestTask<RRedpacketBean>(getActivity()) {

            @Override
            protected void onSuccess(RRedpacketBean bean, int code) {

                switch (code) {
                    // Codes 103 and 106 go through refreshUserToken, whose callback repeats this same
                    // request.
                    case 103:
                    case 106:
                        refreshUserToken(new BasicFragment.RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadRedPackets();
                            }
                        });
                        break;
                    case 104:
                        // The dialog is built only once and shown only when it is not already
                        // visible, so repeated 104 responses never stack dialogs.
                        if (dialog == null) {
                            dialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    case 9995:
                        // When no packets are usable, the list stays hidden and the message text
                        // is shown instead.
                        viewHolder.redpacketchoose_ll.setVisibility(View.GONE);
                        viewHolder.redpacketchoose_tv.setText("您没有满足使用条件的红包!");
                        viewHolder.redpacketchoose_tv.setVisibility(View.VISIBLE);
                        break;
                    case 9999:
                        // Clearing first keeps a repeated request, such as the one after a token
                        // refresh, from duplicating entries.
                        redPackets.clear();
                        for (RRedpacketBean.RedPacket packet : bean.getRed_envelope_list()) {
                            // keep previously chosen packets selected
                            if (chosenIds.contains(packet.getId())) {
                                packet.setChoose(true);
                            } else {
                                packet.setChoose(false);
                            }
                            // Each packet also receives the investment money, parsed as an
                            // integer.
                            packet.setUsecondmoney(Integer.valueOf(money));
                            redPackets.add(packet);
                        }
                        adapter.notifyDataSetChanged();
                        // The list container becomes visible only after the packets have been
                        // filled.
                        viewHolder.redpacketchoose_ll.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
}
