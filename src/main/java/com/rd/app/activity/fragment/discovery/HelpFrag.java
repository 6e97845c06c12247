/*
 * Shows a fixed help-centre list of nine rows inflated from one layout. Tapping any row opens
 * HelpContentAct.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.activity.discovery.HelpContentAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_help;

public class HelpFrag extends BasicFragment<Frag_help> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "帮助中心", null);
        setupList();

    }


    private void setupList() {
        viewHolder.help_lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Always nine rows; item_help is inflated without per-position binding, so each
                // row looks the same.
                return 9;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so each call inflates a new row.
                return View.inflate(getActivity(), R.layout.item_help, null);
            }
        });

        viewHolder.help_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not passed on, so each row opens the same screen.
                ActivityUtils.startActivity(getActivity(), HelpContentAct.class);
            }
        });

    }
}
