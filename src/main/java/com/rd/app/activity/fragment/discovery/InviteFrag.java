/*
 * Sets the title bar and opens InviteRecordAct when the record button is tapped.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.discovery.InviteRecordAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_invite;

public class InviteFrag extends BasicFragment<Frag_invite> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true,"我的邀请",null);
        setupListeners();
    }

    private void setupListeners(){
        // The only listener set here; it starts the invite-record screen.
        viewHolder.invite_btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(),InviteRecordAct.class);
            }
        });
    }
}
