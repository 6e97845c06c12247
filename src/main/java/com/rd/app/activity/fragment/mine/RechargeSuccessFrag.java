/*
 * Shows the recharge success message and image, with a button that finishes the hosting activity.
 */
package com.rd.app.activity.fragment.mine;

import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_bindsuccess;

/**
 * 充值成功
 */
public class RechargeSuccessFrag extends BasicFragment<Frag_bindsuccess> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "示例理财", null);
        initViews();
    }

    private void initViews() {
        viewHolder.bind_tv.setText("恭喜你，充值成功");
        viewHolder.bind_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.pic_czcg);
        viewHolder.bindsuccess_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns to whatever screen lies below it, because the
                // recharge screen was already finished when this one opened.
                ActivityUtils.finishActivity(RechargeSuccessFrag.this.getActivity());
            }
        });
    }

}
