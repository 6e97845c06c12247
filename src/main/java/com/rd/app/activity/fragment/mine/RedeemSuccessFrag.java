/*
 * Shows a fixed redeem-success screen in the bind-success layout, with its text, bottom image and
 * button label set in setupViews; the button just closes the activity.
 */
package com.rd.app.activity.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.LogAct;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_bindsuccess;

/**
 * 赎回成功
 */
public class RedeemSuccessFrag extends BasicFragment<Frag_bindsuccess> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBarRightIcon(true, "赎回成功", R.drawable.icon_jl, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // "log".equals also copes with a missing extra: only a from of "log" simply
                // finishes the activity, while any other value, null included, opens LogAct with
                // from set to "redeem" and finishes this one.
                if ("log".equals(getActivity().getIntent().getStringExtra("from"))) {
                    ActivityUtils.finishActivity(getActivity());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("from", "redeem");
                    ActivityUtils.startActivityAndFinish(getActivity(), LogAct.class, intent);
                }

            }
        });
        setupViews();
    }

    private void setupViews() {
        viewHolder.bind_tv.setText("赎回成功");
        viewHolder.bind_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.pic_shcg);
        viewHolder.bindsuccess_btn.setText("知道了");
        viewHolder.bindsuccess_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(getActivity());
            }
        });
    }

}
