/*
 * Shows the withdrawal-success screen. When the host activity is created, it sets the title bar
 * and reuses the shared bind-success view holder with its own text and bottom image. It also
 * reveals an extra text view and makes the button finish the activity.
 */
package com.rd.app.activity.fragment.mine;

import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_bindsuccess;

/**
 * 提现成功页面
 */
public class WithdrawSuccessFrag extends BasicFragment<Frag_bindsuccess> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "提现成功", null);
        bindSuccessView();
    }

    private void bindSuccessView() {
        viewHolder.bind_tv.setText("提现成功");
        // The zeros leave the left, top and right drawables empty, so the image is drawn only
        // below the text.
        viewHolder.bind_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.pic_txcg);
        viewHolder.bindsuccess_tv_hide.setVisibility(View.VISIBLE);
        viewHolder.bindsuccess_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(getActivity());
            }
        });

    }
}
