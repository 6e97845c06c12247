/*
 * Shows a titled safety page as a list of five collapsible help entries, each with the same fixed
 * title and content text. HelpItem only keeps whether its entry is expanded. SafetyAdapter reads
 * that flag when it builds each row and flips it when the row's title is tapped. After a toggle
 * the adapter redraws, and the enclosing layout is resized to the list's new height.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_safety;

import java.util.ArrayList;
import java.util.List;

public class SafetyFrag extends BasicFragment<Frag_safety> {

	private List<HelpItem> helpItems = new ArrayList<HelpItem>();
	private SafetyAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "安全保障", null);
		// The five items differ only in their expanded flag, which starts false, so their count
		// alone decides how many rows appear.
		HelpItem helpItem = new HelpItem();
		HelpItem helpItem2 = new HelpItem();
		HelpItem helpItem3 = new HelpItem();
		HelpItem helpItem4 = new HelpItem();
		HelpItem helpItem5 = new HelpItem();
		helpItems.add(helpItem);
		helpItems.add(helpItem2);
		helpItems.add(helpItem3);
		helpItems.add(helpItem4);
		helpItems.add(helpItem5);

		setupList();
	}

	private void setupList() {
		adapter = new SafetyAdapter();
		viewHolder.safety_lv.setAdapter(adapter);
	}

	private class SafetyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return helpItems.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call instead of reusing convertView, so the
			// visibility and listener set below always apply to a new view.
			convertView = View.inflate(getActivity(),
					R.layout.item_helpcontent, null);
			TextView helpcontent_tv_title = (TextView) convertView
					.findViewById(R.id.helpcontent_tv_title);
			final TextView helpcontent_tv_content = (TextView) convertView
					.findViewById(R.id.helpcontent_tv_content);
			helpcontent_tv_title.setText("本金保障计划");
			helpcontent_tv_content
					.setText(
							"1.资金安全保障\n"
							+"星海钱包是远航科技旗下品牌，其债券来自远航资产运营公司。"
							);
			// Captured as final so the click handler toggles from the state this row was drawn
			// with.
			final boolean expanded = helpItems.get(position).expanded;
			if (expanded) {
				helpcontent_tv_content.setVisibility(View.VISIBLE);
			} else {
				helpcontent_tv_content.setVisibility(View.GONE);
			}
			helpcontent_tv_title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only the entry at this row's position is flipped; the others keep their
					// state, so several entries can be open at once.
					for (int i = 0; i < helpItems.size(); i++) {
						if (i == position) {
							helpItems.get(position).setExpanded(!expanded);
						}
					}
					adapter.notifyDataSetChanged();
					// Deferred with post so the list height is read on a later turn of the UI
					// thread, not in the same click handling as the notify call.
					viewHolder.safety_ll.post(new Runnable() {

						@Override
						public void run() {
							ViewGroup.LayoutParams lp = viewHolder.safety_ll
									.getLayoutParams();
							lp.height = viewHolder.safety_lv.getHeight();
							viewHolder.safety_ll.setLayoutParams(lp);
						}
					});
				}

			});
			return convertView;
		}
	}

	private class HelpItem {
		private boolean expanded = false;

		public void setExpanded(boolean expanded) {
			this.expanded = expanded;
		}
	}
}
