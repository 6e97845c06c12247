/*
 * Lets the user pick one ticket from a list handed over in the starting Intent and sends the pick
 * back to the caller. onActivityCreated reads the preselected "ticketId" and the "bean" list,
 * flags the matching entry, then wires up the list and the confirm button. chosenTicket mirrors
 * the flagged entry and is what the confirm button reports, with "ticketId" 0 meaning nothing
 * chosen.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rd.act.adapter.TicketChooseAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.UpRate;
import com.rd.app.bean.UpRateListBean;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_redpacketchoose;

import java.util.ArrayList;
import java.util.List;

public class TicketChooseFrag extends BasicFragment<Frag_redpacketchoose> {
    private List<UpRate> upRates = new ArrayList<UpRate>();
    private TicketChooseAdapter adapter;
    private int ticketId;
    /**
     * Null means no ticket is picked. It is set from the starting ticketId and from the list's click handler.
     */
    private UpRate chosenTicket;

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        this.setTitleBar(true, "选择加息券", null);
        // A missing extra yields 0, the same value the confirm button sends back for no choice, so
        // 0 means nothing is preselected.
        ticketId = getActivity().getIntent().getIntExtra("ticketId", 0);
        upRates = ((UpRateListBean)getActivity().getIntent().getSerializableExtra("bean")).getList();
        // Runs before setupViews so the adapter's first drawing already shows the preselected
        // entry as flagged.
        markChosenTicket();
        setupViews();
    }

    /**
     * Does not clear other flags: if two entries share the id, both are flagged and the later one
     * becomes chosenTicket.
     */
    private void markChosenTicket() {
        for(UpRate upRate: upRates) {
            if(ticketId == upRate.getId()) {
                upRate.setChoose(true);
                chosenTicket = upRate;
            }
        }
    }

    private void setupViews() {
        adapter = new TicketChooseAdapter(this.getActivity(), upRates);
        viewHolder.redpacketchoose_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old flag is read before the loop clears every flag. Tapping the chosen row
                // therefore sets it false and nulls chosenTicket, while tapping any other row
                // leaves only that row flagged.
                boolean isChoose = upRates.get(position).isChoose();
                for(UpRate upRate:upRates){
                    upRate.setChoose(false);
                }
                upRates.get(position).setChoose(!isChoose);
                if(isChoose) {
                    chosenTicket = null;
                } else {
                    chosenTicket = upRates.get(position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewHolder.redpacketchoose_lv.setAdapter(adapter);
        viewHolder.redpacketchoose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                if (chosenTicket == null) {
                    Intent intent = new Intent();
                    intent.putExtra("ticketId", 0);
                    ActivityUtils.finishWithResult(getActivity(), intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ticketId", chosenTicket.getId());
                    intent.putExtra("upApr", chosenTicket.getUp_apr());
                    ActivityUtils.finishWithResult(getActivity(), intent);
                }
            }
        });
    }
}
