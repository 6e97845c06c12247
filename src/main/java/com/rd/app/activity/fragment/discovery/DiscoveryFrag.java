/*
 * A top-level discovery menu where each registered text item either opens a page of the site in
 * WebViewMark2Act or shows a toast. A page is opened by putting a title and a url extra on an
 * intent, with the url built from AppConfig.baseUrl plus a fixed path. Some items first report the
 * click through ApiClient's statistics call.
 */
package com.rd.app.activity.fragment.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.config.AppConfig;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_discovery;

//发现-》一级界面
public class DiscoveryFrag extends BasicFragment<Frag_discovery> implements View.OnClickListener{

	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(false, "", null);	
		setClickListeners();
	}
	
	private void setClickListeners(){
		viewHolder.discovery_tv_help.setOnClickListener(this);
	    viewHolder.discovery_tv_safety.setOnClickListener(this);
        viewHolder.discovery_tv_htxd.setOnClickListener(this);
        viewHolder.discovery_tv_service.setOnClickListener(this);
        viewHolder.discovery_tv_paper.setOnClickListener(this); 
	}

	/**
	 * Dispatches on the clicked view id: the help, safety and brand items open web pages, and the
	 * service and paper items only show a toast.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.discovery_tv_help:
			String url = AppConfig.baseUrl+"question/questions.html";
			Intent intent = new Intent();
			intent.putExtra("title", "");
			intent.putExtra("url", url);			
			ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
			break;
		case R.id.discovery_tv_safety:
			ApiClient.sendClickStatistics("", "", "");
			Intent intent2 = new Intent(getActivity(),WebViewMark2Act.class);
			intent2.putExtra("title", "");
			intent2.putExtra("url", AppConfig.baseUrl+"wap/app_safety.html");
			ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent2);	
			break;
		case R.id.discovery_tv_htxd:
			ApiClient.sendClickStatistics("", "", "关于示例理财");
			Intent intent3 = new Intent(getActivity(),WebViewMark2Act.class);
			intent3.putExtra("title", "");
			intent3.putExtra("url", AppConfig.baseUrl+"wap/app_brand.html");
			ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent3);			
			break;
		case R.id.discovery_tv_service:
			ToastUtil.show("");
			break;
		case R.id.discovery_tv_paper:
			ToastUtil.show("");
			break;	
		case R.id.discovery_tv_invite:	
			// Without stored user info, the login screen opens with a slide-up animation instead,
			// and the invite page is not opened.
			if(!MyApplication.getInstance().hasUserInfo){
				ActivityUtils.startActivity(getActivity(), LoginAct.class);
				getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
				break;
			}
			STokenBean mTBean = new STokenBean();			
			Intent intent4 = new Intent();
			intent4.putExtra("title", "");
			// ApiClient.buildUrl builds the invite address from the path and a fresh STokenBean,
			// and the activity is started with request code 1.
			intent4.putExtra("url", ApiClient.buildUrl("member/invite/myInvite.html", mTBean));			
			ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent4, 1);
			break;
		}
	}

}
