/*
 * Only sets the screen's title bar once the activity is created, passing true and a null third
 * argument.
 */
package com.rd.app.activity.fragment.mine;

import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_feedback;

/**
 * 意见反馈
 */

public class FeedBackFrag extends BasicFragment<Frag_feedback> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true,"我要吐槽",null);
    }
}
