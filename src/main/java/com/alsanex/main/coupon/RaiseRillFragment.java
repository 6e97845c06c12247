/*
 * Lists interest coupons in a pull-to-refresh list. Pull gestures only move pageIndex.
 * handleResult parses the reply for task type 1001, replacing the rows when on page 1 or appending
 * them on later pages. It then either shows the rows through a lazily created RaiseAdapter or
 * hides the list and shows an empty-state text. The adapter and the fragment share the same items
 * list.
 */
package com.alsanex.main.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.adapter.BaseListAdapter;
import com.alsanex.main.adapter.ViewHolder;
import com.alsanex.main.base.BaseFragment;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.util.DateUtils;
import com.rd.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 加息券fragment
 * 
 * 
 */
public class RaiseRillFragment extends BaseFragment<RaiseFragment> {

	/**
	 * 1 means the first page; pull-down resets it to 1 and pull-up adds one.
	 */
	private int pageIndex = 1;
	private List<ReadPaceInfo> items = new ArrayList<ReadPaceInfo>();
	private RaiseAdapter adapter = null;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void handleResult(Object type, Object taskId, String result) {
		JsonResult jsonResult = new JsonResult(result);
		// 关闭加载
		viewHolder.listView.onRefreshComplete();
		hideLoading();
		if(!jsonResult.isSuccess()){
			ToastUtil.show("网络出现问题");
		}else{
			// type is cast to Integer, so it must be a boxed int; any type other than 1001 is
			// ignored.
			switch ((Integer)type) {
			case 1001:
				List<ReadPaceInfo> arrayList_ = JsonUtils.parseArray(jsonResult.getValue(
						jsonResult.getData(),"red_envelope_list"), ReadPaceInfo.class);
				// Page 1 replaces earlier rows. For example, after pages 1 and 2 with 10 rows
				// each, a new page 1 reply of 5 rows leaves 5 rows, not 25.
				if (pageIndex == 1) items.clear();
				if(arrayList_!=null&&arrayList_.size()>0){
					items.addAll(arrayList_);
				}
				if(items.size()<1){
					viewHolder.listView.setVisibility(View.GONE);
					viewHolder.redPacketChooseText.setVisibility(View.VISIBLE);
					viewHolder.redPacketChooseText.setText("暂无可用加息券");
					
				}else {
					viewHolder.listView.setVisibility(View.VISIBLE);
					viewHolder.redPacketChooseText.setVisibility(View.GONE);
					// The adapter is created on the first non-empty result and reused afterwards,
					// with notifyDataSetChanged redrawing the existing list.
					if(adapter == null){
						adapter = new RaiseAdapter(getActivity());
						adapter.setItems(items);
						viewHolder.listView.setAdapter(adapter);
					}else {
						adapter.setItems(items);
						adapter.notifyDataSetChanged();
					}
				}
				break;

			default:
				break;
			}
		}
		
	}

	@Override
	protected void initViews() {
		viewHolder.redPacketChooseText.setText("您暂没有加息券");
	}

	@Override
	protected void initData() {
        viewHolder.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex+=1;
			}
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex = 1;
			}
		});
	}

	@Override
	protected void bindEvents() {
	}
	
	/**
	 * 适配器
	 *
	 */
	private class RaiseAdapter extends BaseListAdapter<ReadPaceInfo> {

		public RaiseAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_raise_layout;
		}

		@Override
		public void bindView(ViewHolder holder, ReadPaceInfo entity, int position) {
			
			TextView tv_name = (TextView) holder.findView(R.id.tv_name);
			tv_name.setText(entity.getPacketName());
			
			String packetValue = entity.getPacketValue();
			// The value loses its fractional part by being cut at the first dot, so "12.50" shows
			// as ￥12; it is not rounded.
			if(packetValue.contains(".")){
				packetValue = packetValue.substring(0, packetValue.indexOf("."));
			}
			TextView tv_moneny = (TextView) holder.findView(R.id.tv_money);
			tv_moneny.setText("￥"+packetValue);
			
			TextView tv_source = (TextView) holder.findView(R.id.tv_source);
			tv_source.setText(entity.getPacketRemark());
			
			// Begin and end are parsed as long values and formatted with DateUtils.datePattern
			// into a single validity line.
			String beginTime = DateUtils.formatTime(Long.valueOf(entity.getPacketBegin()), DateUtils.datePattern);
			String endTime = DateUtils.formatTime(Long.valueOf(entity.getPacketEnd()), DateUtils.datePattern);
			TextView tv_validiry = (TextView) holder.findView(R.id.tv_validity);
			tv_validiry.setText("有效期  "+beginTime +"—"+endTime);
		}
	}
}
