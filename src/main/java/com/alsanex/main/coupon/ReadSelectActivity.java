/*
 * Shows the products a chosen red packet can be used with and opens a product's detail screen from
 * the list. afterInit reads the ReadPaceInfo passed as readInfo, shows a loading indicator and
 * requests the list by the packet's serial. handleResult hides the indicator and fills the
 * ListView through ProductListAdapter. A tap opens MonthLActivity for category 2 and
 * ProductContentAct otherwise, forwarding id, uuid, type 1 and the same readInfo.
 */
package com.alsanex.main.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.util.UserParams;
import com.rd.act.adapter.ProductListAdapter;
import com.rd.app.activity.fragment.product.MonthLActivity;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.Bean;

import java.util.HashMap;
import java.util.List;

public class ReadSelectActivity extends BaseActivity {
	
	
	private TextView messageView;
	private ReadPaceInfo readInfo;
	private ListView listView;
	private List<Bean> productList;
	private ProductListAdapter adapter = null;
	/**
	 * Static flag shared by all instances. When it is set, the next onRestart clears it and drops
	 * readInfo, so later taps forward a null readInfo.
	 */
	public static boolean needReload = false;
	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_read_select_layout;
	}

	@Override
	protected void initViews() {
		listView=(ListView)findViewById(R.id.lv_list);
	    messageView=(TextView)findViewById(R.id.tv_message);
	}
	
	@Override
    protected boolean hasTitleBar() {
        return true;
    }
	
	protected void onRestart() {
		super.onRestart();
		if (needReload) {
			needReload = false;
			readInfo=null;;
		}
	}

	@Override
	protected void bindEvents() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions index productList directly because this plain ListView has no header
				// row. Taps are only possible once handleResult has set an adapter, which it does
				// only for a non-empty productList.
				Intent intent=new Intent();	
				intent.putExtra("readInfo",readInfo);
				if (productList.get(position).getCategory()==2) {
					intent.setClass(context, MonthLActivity.class);
					intent.putExtra("id",  String.valueOf(productList.get(position).getId()));
					intent.putExtra("uuid", productList.get(position).getUuid());
					intent.putExtra("type", 1);
				}else{
					intent.putExtra("id",  String.valueOf(productList.get(position).getId()));
					intent.putExtra("uuid", productList.get(position).getUuid());
					intent.putExtra("type", 1);
					intent.setClass(context, ProductContentAct.class);
				}
				startActivity(intent);			
			}
		});
	}

	@Override
	protected void afterInit() {
	    setTitleBar(true, "投资列表");
	    // The launching intent must carry readInfo; otherwise readInfo is null and getPacketSerial
	    // below throws.
	    readInfo=(ReadPaceInfo)getIntent().getSerializableExtra("readInfo");
		showLoading();
		HashMap<String, String> request = UserParams.getUserIdParams();
		request.put("codes", readInfo.getPacketSerial());
		RequestParams2 params = new RequestParams2();
		params.setSignedUrl("index/selectUserRedOfBorrowList.html", request);
		// Request code 1001 routes the response to the matching case in handleResult.
		params.setCallback(new ActivityCallback(Integer.valueOf(1001), null));
		RequestManager.getInstance().send(params);
	}

	@Override
	protected void handleResult(Object requestCode, Object resultCode,
			String returnInfo) {
		JsonResult jsonResult=new JsonResult(returnInfo);
		// The indicator is hidden before the success check, so it also goes away on failure.
		hideLoading();
		if(!jsonResult.isSuccess()) {
		   // On failure the list is hidden, tv_message is shown and the server's message is shown
		   // as a toast.
		   listView.setVisibility(View.GONE);
		   messageView.setVisibility(View.VISIBLE);
		   ToastUtil.show(jsonResult.getMessage());
		   return;
		}
		int code=((Integer)requestCode).intValue();
        switch (code) {
        case 1001:
        	productList=JsonUtils.parseArray(jsonResult.getValue(jsonResult.getData(), "red_envelope_list"), Bean.class);
			// A null or empty result sets no adapter and shows no message, so the screen stays
			// blank.
			if (productList != null && productList.size() > 0) {
				adapter = new ProductListAdapter(context, productList);
				listView.setAdapter(adapter);
				adapter.setItems(productList);
				adapter.setListView(listView);
			}
			break;
        default:
	    break;
        }	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter exists only if a non-empty list arrived, hence the null check before
		// setStopped(true).
		if (adapter != null) {
			adapter.setStopped(true);
		}
	}
	
}
