/*
 * Lists the user's red packets page by page in a pull-to-refresh list, and opens
 * ReadSelectActivity for a tapped packet whose status is not 2, 3 or 4. initViews starts loading
 * page 1. Pull-down reloads page 1, pull-up asks for the next page, and a resume after needReload
 * was set reloads from page 1. Every load goes through loadPackets, and its response returns to
 * handleResult under request code 1001. handleResult merges that page into packetList and shows
 * either the list or an empty message.
 */
package com.alsanex.main.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.adapter.BaseListAdapter;
import com.alsanex.main.adapter.ViewHolder;
import com.alsanex.main.base.BaseFragment;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.util.UserParams;
import com.rd.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.PullToRefreshBase;

public class ReadPacketFragment extends BaseFragment<RedPacketListFragment> {

	/**
	 * 1-based page number sent as the page parameter. handleResult uses pageIndex==1 to choose
	 * between replacing and appending, so pageIndex must already hold the requested page when the
	 * response arrives.
	 */
	private int pageIndex=1;
	/**
	 * All entries loaded so far, in page order. The adapter is given this same list, and item
	 * clicks index into it.
	 */
	private List<ReadPaceInfo> packetList=new ArrayList<ReadPaceInfo>();
	private PacketAdapter adapter=null;	
	/**
	 * Static, so every instance shares it. When it is set, the next onResume reloads from page 1
	 * and clears it; onDestroyView also clears it.
	 */
	public static boolean needReload = false;
	
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		needReload = false;
	}
	

	@Override
	public void onResume() {
		super.onResume();
        if (needReload) {
        	// packetList is emptied and pageIndex reset before the request, so the response is
        	// treated as page 1.
        	packetList.clear();
        	pageIndex=1;
			loadPackets();
			needReload = false;
		}
	}

	@Override
	protected void initData() {
		// Mode BOTH enables both the pull-down and the pull-up gesture, which the listener below
		// handles.
		viewHolder.listView.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex=1;
				loadPackets();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; if the request fails, handleResult steps it
                // back.
                pageIndex++;
                loadPackets();
			}
		});
		
		viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// list positions include the pull-to-refresh header
				ReadPaceInfo mPacketInfo=packetList.get(position-1);
				Intent readIntent=new Intent(getActivity(), ReadSelectActivity.class);
				// Statuses 2, 3 and 4 are the same values that bindView draws with iv_past and
				// style 1, and taps on those rows do nothing. ReadSelectActivity reads the extra
				// back with getSerializableExtra.
				if(!"2".equals(mPacketInfo.getPacketStatus())&&!"3".equals(mPacketInfo.getPacketStatus())&&!"4".equals(mPacketInfo.getPacketStatus())){
					readIntent.putExtra("readInfo",packetList.get(position-1));
					startActivity(readIntent);
				}				
			}
			
		});
	}
	
	private void loadPackets(){
		// Auth params come from UserParams, and the page is added as a string, e.g. pageIndex 3
		// gives page=3.
		HashMap<String, String> paramsList=UserParams.getAuthParams();
		paramsList.put("page", pageIndex+"");
        RequestParams2 params=new RequestParams2();
        params.setSignedUrl("index/selectUserRedPacketList.html", paramsList);
        // Request code 1001 is the value handleResult switches on to parse this response.
        params.setCallback(new FragmentCallback(Integer.valueOf(1001), null));
        RequestManager.getInstance().send(params);
	}

	@Override
	protected void initViews() {
		// The list's setRefreshing() runs 300 ms after initViews, while the first load starts at once.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewHolder.listView.setRefreshing();
			}
		}, 300);
		loadPackets();
	}

	
	@Override
	protected void bindEvents() {
		
	}

	@Override
	protected void handleResult(Object requestCode, Object resultCode,
			String returnInfo) {
		JsonResult jsonResult=new JsonResult(returnInfo);
		// onRefreshComplete() runs on every response, failed or not, before anything else.
		viewHolder.listView.onRefreshComplete();
		if(!jsonResult.isSuccess()) {
			// Rolls back a failed pull-up: if page 3 fails, pageIndex returns to 2 and the next
			// pull-up asks for 3 again. Page 1 is never decremented.
			if(pageIndex>1){pageIndex--;}
			ToastUtil.show("网络出现问题");
			return;
		}
		int code=((Integer)requestCode).intValue();
        switch (code) {
		    case 1001:
		    	// Parses the red_envelope_list array in the response data into ReadPaceInfo
		    	// objects; the result may be null or empty.
		    	List<ReadPaceInfo> tempList=JsonUtils.parseArray(jsonResult.getValue(jsonResult.getData(), "red_envelope_list"), ReadPaceInfo.class);	    	   
	    	    // Page 1 replaces the list and later pages append. After several pages, a
	    	    // pull-down therefore drops the older entries only once the new first page has
	    	    // arrived.
	    	    if(pageIndex==1){packetList.clear();}	  	    	
		    	if(tempList!=null&&tempList.size()>0){
		    		packetList.addAll(tempList);
		    	}
		    	// When nothing at all is loaded, the list is hidden and redPacketChooseText shows
		    	// the empty message instead. An empty later page leaves the earlier entries on
		    	// screen.
		    	if (packetList.size()<1) {
					viewHolder.listView.setVisibility(View.GONE);
					viewHolder.redPacketChooseText.setVisibility(View.VISIBLE);
					viewHolder.redPacketChooseText.setText("暂无可用红包");
					return;
				}		    			    	 
		    	viewHolder.listView.setVisibility(View.VISIBLE);
		    	viewHolder.redPacketChooseText.setVisibility(View.GONE);
	    	    // The adapter is created on the first non-empty result and reused after that, with
	    	    // setItems and notifyDataSetChanged refreshing it.
	    	    if(adapter==null){
	    	       adapter=new PacketAdapter(getActivity());
	    		   adapter.setItems(packetList);
	    		   viewHolder.listView.setAdapter(adapter);
		    	}else{
	    		   adapter.setItems(packetList);
		    	   adapter.notifyDataSetChanged();
		    	}
		    default:
			break;
      }		
	}																	
	
	/**
	 * Binds one ReadPaceInfo to each row of view_read_pag_layout through the holder's findView
	 * lookups.
	 */
	private class PacketAdapter extends  BaseListAdapter<ReadPaceInfo>{

		public PacketAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_read_pag_layout;
		}

		@Override
		public void bindView(ViewHolder holder, ReadPaceInfo item, int position) {
			((TextView)holder.findView(R.id.tv_name)).setText(item.getPacketName());
			// The value is shown after a currency sign, and validity is shown as the begin and end
			// joined by a dash.
			String packetValue=item.getPacketValue();
			((TextView)holder.findView(R.id.tv_money)).setText("￥"+packetValue);
			((TextView)holder.findView(R.id.tv_source)).setText(item.getPacketRemark());
			((TextView)holder.findView(R.id.tv_validity)).setText("有效期  "+item.getPacketBegin()+"—"+item.getPacketEnd());
			// Rows whose status is not 2, 3 or 4 show tv_use with style 0. Statuses 2, 3 and 4
			// show iv_past with style 1 and a background chosen per status. Each branch sets both
			// visibilities, so a recycled row never keeps the other branch's state.
			if(!"2".equals(item.getPacketStatus())&&!"3".equals(item.getPacketStatus())&&!"4".equals(item.getPacketStatus())){
                holder.findView(R.id.tv_use).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_past).setVisibility(View.GONE);
                applyItemStyle(0, holder);
			}else{
                holder.findView(R.id.tv_use).setVisibility(View.GONE);
                holder.findView(R.id.iv_past).setVisibility(View.VISIBLE);
                applyItemStyle(1, holder);
                if("3".equals(item.getPacketStatus())){
                	holder.findView(R.id.iv_past).setBackgroundResource(R.drawable.end_sy);
                }else if("4".equals(item.getPacketStatus())){
                	holder.findView(R.id.iv_past).setBackgroundResource(R.drawable.end_gq);
                }else if("2".equals(item.getPacketStatus())){
                	holder.findView(R.id.iv_past).setBackgroundResource(R.drawable.yi_dj);
                }
			}

		}
		
	} 
	
	/**
	 * Swaps a row's left, background and ll_tiem drawables: 0 selects the normal set and 1 the
	 * alternate set. Any other value leaves the row unchanged.
	 */
	private void applyItemStyle(int style, ViewHolder holder) {
		LinearLayout ll_left = (LinearLayout) holder.findView(R.id.ll_left);
		LinearLayout ll_bg = (LinearLayout) holder.findView(R.id.ll_bg);
		ImageView ll_tiem = (ImageView) holder.findView(R.id.ll_tiem);
		switch (style) {
		case 0:
			ll_left.setBackgroundResource(R.drawable.read_pack);
			ll_bg.setBackgroundResource(R.drawable.read_packe_item_bg);
			ll_tiem.setImageResource(R.drawable.read_tiem_icon);
			break;
		case 1:
			ll_left.setBackgroundResource(R.drawable.not_icon);
			ll_bg.setBackgroundResource(R.drawable.not_bg);
			ll_tiem.setImageResource(R.drawable.not_time);
			break;
		}
	}

	
}
