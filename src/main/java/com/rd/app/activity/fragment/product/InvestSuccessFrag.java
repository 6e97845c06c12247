/*
 * Shows the purchase-success screen. After the activity is created, it sets the title bar and
 * wires both buttons. Either button finishes the host activity, so "continue" and "got it" have
 * the same effect.
 */
package com.rd.app.activity.fragment.product;

import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_investsuccess;

/**
 * 购买成功界面
 *
 */
public class InvestSuccessFrag extends BasicFragment<Frag_investsuccess> {


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "云帆理财", null);
        bindButtons();
    }

    /**
     * The two listeners are independent, so sending one button elsewhere means changing only that
     * button's listener.
     */
    private void bindButtons() {
        viewHolder.investsuccess_btn_continue
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ActivityUtils.finishActivity(getActivity());
                    }
                });
        viewHolder.investsuccess_btn_know.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(getActivity());
            }
        });
    }

}
