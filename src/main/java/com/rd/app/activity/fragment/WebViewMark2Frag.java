/*
 * Hosts a WebView that loads the page named by the launching Intent and turns special links on
 * that page into native screens. onActivityCreated reads the url, title, type and optional
 * postDate extras, makes both back paths step back through page history before finishing the
 * activity, loads the page by GET or POST, and installs two JavaScript bridges plus the
 * link-routing and chrome clients. UrlRouteClient tests each navigation against an ordered chain
 * of URL substrings and opens the matching activity, dialer or share dialog instead of the page;
 * onPageStarted also records the current page address. WebJsBridge answers page scripts with login
 * data or launches screens, but only while that recorded address passes WebReturnBridge.isAppPage.
 * A login started from script under request code 1 ends in onActivityResult, which hands the login
 * JSON back to the page's loginReturn function.
 */
package com.rd.app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsanex.main.R;
import com.alsanex.main.coupon.DiscountActivityManager;
import com.alsanex.main.util.StringUtils;
import com.alsanex.main.wxapi.ShareDialog;
import com.rd.app.activity.InputPhoneAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.bridge.WebReturnBridge;
import com.rd.app.custom.LocalDataStore;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_webview;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

/**
 * Every view access casts viewHolder to Frag_webview, so the progress bar, cancel button and
 * web_view all come from that holder.
 */
public class WebViewMark2Frag extends BasicFragment<Frag_webview> {

	/**
	 * Filled from the launching Intent in onActivityCreated; type is also handed to the webReturn
	 * bridge.
	 */
	private String url,title,type;
	/**
	 * Created lazily on the first share request and then reused, so a url, title or description
	 * set by one script call stays on the dialog for later shows unless overwritten.
	 */
	private ShareDialog shareDialog=null;
	/** 当前页面地址, 由 onPageStarted 记下; 只有本站页面可以调用 WebJsManager */
	private volatile String pageUrl;

	/**
	 * The extras must be read before the title bar is set and the page is loaded; a postDate extra
	 * switches the load from GET to POST.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent i = getActivity().getIntent();
       url = i.getStringExtra("url");
		title = i.getStringExtra("title");
		type = i.getStringExtra("type");
		i.getIntExtra("size",0);
		setTitleBar(true, title, null);
		((Frag_webview) viewHolder).myProgressBar.setVisibility(View.VISIBLE);
		((Frag_webview) viewHolder).include_tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			// Same rule as the activity back key below: step back in page history while there is
			// any, otherwise close the screen.
			@Override
			public void onClick(View v) {

				if(((Frag_webview) viewHolder).web_view.canGoBack()) {
					((Frag_webview) viewHolder).web_view.goBack();
				} else {
					ActivityUtils.finishActivity(getActivity());
				}
			}
		});
		((WebViewMark2Act) getActivity()).setListener(new WebViewMark2Act.BackListener() {

			@Override
			public void handleBack() {
				if(((Frag_webview) viewHolder).web_view.canGoBack()){
					((Frag_webview) viewHolder).web_view.goBack();
				}else{
					ActivityUtils.finishActivity(getActivity());
				}
			}
		});
		// With postDate present, its text with every '?' removed becomes the POST body, e.g.
		// '?a=1&b=2' is sent as 'a=1&b=2', turned into bytes by EncodingUtils.
		if(i.getStringExtra("postDate")==null){
			
			((Frag_webview) viewHolder).web_view.loadUrl(url);
			System.out.println("跳转的url"+url);
		}else{
			((Frag_webview) viewHolder).web_view.postUrl(url, EncodingUtils.getBytes(i.getStringExtra("postDate").replace("?", ""), "BASE64"));
		}
		((Frag_webview) viewHolder).web_view.getSettings().setJavaScriptEnabled(true);

		((Frag_webview) viewHolder).web_view.addJavascriptInterface(new WebReturnBridge(getActivity(),type), "webReturn");
		
		((Frag_webview) viewHolder).web_view.addJavascriptInterface(new WebJsBridge(), "WebJsManager");
		
		// Zoom is turned off and the page is laid out at the view's own width rather than a wide
		// viewport.
		WebSettings webSettings = ((Frag_webview) viewHolder).web_view.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
		
		
		((Frag_webview) viewHolder).web_view.setWebViewClient(new UrlRouteClient());
		((Frag_webview) viewHolder).web_view.setWebChromeClient(new WebChromeClient() {

            // 处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {

                // Shows the page's alert as a native dialog that back presses cannot dismiss;
                // result.confirm runs only from OK, and returning true keeps the WebView from
                // showing its own alert.
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                localBuilder.setTitle(getString(R.string.hint_dialog));
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                localBuilder.setCancelable(false);
                localBuilder.create();
                localBuilder.show();
                return true;
            }

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// At 100 the bar is hidden; any later value below 100, as when another page
				// starts, makes it visible again before its progress is set.
				if (newProgress == 100) {
					((Frag_webview) viewHolder).myProgressBar.setVisibility(View.GONE);
				} else {
					if (View.GONE == ((Frag_webview) viewHolder).myProgressBar.getVisibility()) {

						((Frag_webview) viewHolder).myProgressBar.setVisibility(View.VISIBLE);
					}
					((Frag_webview) viewHolder).myProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		
	}

	/**
	 * Calls the page's global shareReturn function with the string '1', so the loaded page must
	 * define that function.
	 */
	public void callShareReturn(){
		((Frag_webview) viewHolder).web_view.loadUrl("javascript:shareReturn('"+"1"+"')");
	}


	/**
	 * Both routing callbacks use an ordered chain of substring tests where the first match wins,
	 * so a URL holding two markers goes to the earlier branch.
	 */
	private class UrlRouteClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){

			// This is a substring test: any URL with the letters 'tel' anywhere takes this branch,
			// and the dialer opens with the fixed number below, not one read from the URL.
			if(url.contains("tel")){//拨打电话
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
				startActivity(intent);
			}else if(url.contains("www.app-host.example/member/redpacket/availableRedEnvelope.html")){//跳转到理财页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "productList");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_home")){//跳转到首页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "goto_home");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_productlist")){//跳转到理财页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "productList");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_redpage")){//跳转到红包页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),DiscountActivityManager.class);
				ActivityUtils.startActivity(getActivity(),DiscountActivityManager.class,intent);
			}else if(url.contains("www.app-host.example/goto_yueyuejia")){//跳转月月加标
				((Frag_webview) viewHolder).web_view.stopLoading();
				// The product-list branches differ only in their extras: userid '2', '0', '1' and
				// '-10', each paired with its own className.
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("userid", "2");
				intent.putExtra("className", "月月升");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_xinshou")){//跳转新手标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("className", "新手标");
				intent.putExtra("userid", "0");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_rexiao")){//跳转热销标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("className", "热销中");
				intent.putExtra("userid", "1");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_jieri")){//跳转节日标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("className", "节日特惠");
				intent.putExtra("userid", "-10");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_login")){//跳转到登陆页

				// Text after the first '=' up to any next '=' gets '3' appended and is passed as
				// regits_code_key; e.g. '.../goto_login?code=ab12' gives 'ab123'. Without '=' the
				// extra is not set.
				Intent intent =new Intent(getActivity(), LoginAct.class);
				String result = url;
				if (url.contains("=")) {
					String[] results = result.split("=");
					if(results != null && results.length > 1){
						result = results[1];
						intent.putExtra("regits_code_key", result+"3");
					}
				}
				((Frag_webview) viewHolder).web_view.stopLoading();
				// Login is started first, and only then is the hosting WebViewMark2Act asked to
				// close this page.
				ActivityUtils.startActivity(getActivity(),LoginAct.class,intent);
				((WebViewMark2Act)getActivity()).closePage();
			}else if(url.contains("www.app-host.example/goto_register")){//跳转到注册页
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),InputPhoneAct.class);
			}
			else if(url.contains("https://www.app-host.example/goto_mine")){//跳转到我的页面
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("cut_page_type",2);
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("https://www.app-host.example/goto_redEnvelope")){//跳转到红包列表
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),DiscountActivityManager.class);
			}else if(url.contains("www.app-host.example/goto_realName")){
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),SettingAct.class);
			}else if(url.contains("www.app-host.example/goto_share")){
				// goto_share shows the share dialog without calling stopLoading; returning true
				// below still keeps the WebView from navigating to the link.
				if(shareDialog==null){
					shareDialog = new ShareDialog(getActivity());
				}
				shareDialog.show();
			}else{
				// Any other URL is loaded into this same WebView explicitly; every path returns
				// true, so the WebView never follows a navigation on its own.
				view.loadUrl(url);
				System.out.println("URL "+url);
				return true;
			}

			return true;
		}

		@SuppressWarnings("static-access")
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Set before routing so a bridge call from the new page is checked against that page's
			// address; volatile because the bridge methods read it off the UI thread.
			pageUrl = url;
			if(url.contains("tel")){
				//拨打电话
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
				startActivity(intent);
			}else if(url.contains("http://www.app-host.example/member/redpacket/availableRedEnvelope.html")){//跳转到理财页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "productList");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("http://www.app-host.example/goto_home")){//跳转到首页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "goto_home");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("http://www.app-host.example/goto_productlist")){//跳转到理财页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("webtype", "productList");
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("http://www.app-host.example/goto_redpage")){//跳转到红包页
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),DiscountActivityManager.class);
				ActivityUtils.startActivity(getActivity(),DiscountActivityManager.class,intent);
			}else if(url.contains("www.app-host.example/goto_yueyuejia")){//跳转月月加标
				((Frag_webview) viewHolder).web_view.stopLoading();
				// The product-list branches in this callback pass only userid, without the
				// className extra that shouldOverrideUrlLoading sets.
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("userid", "2");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_xinshou")){//跳转新手标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("userid", "0");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_rexiao")){//跳转热销标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("userid", "1");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_jieri")){//跳转节日标
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),ProductTypeListDetailAct.class);
				intent.putExtra("userid", "-10");
				ActivityUtils.startActivity(getActivity(),ProductTypeListDetailAct.class,intent);
			}else if(url.contains("www.app-host.example/goto_login")){//跳转到登陆页

				Intent intent =new Intent(getActivity(), LoginAct.class);
				String result = url;
				if (url.contains("=")) {
					String[] results = result.split("=");
					if(results != null && results.length > 1){
						result = results[1];
						intent.putExtra("regits_code_key", result+"3");
					}
				}
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),LoginAct.class,intent);
				((WebViewMark2Act)getActivity()).closePage();
			}else if(url.contains("www.app-host.example/goto_register")){//跳转到注册页
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),InputPhoneAct.class);
			}
			else if(url.contains("https://www.app-host.example/goto_mine")){//跳转到我的页面
				((Frag_webview) viewHolder).web_view.stopLoading();
				Intent intent = new Intent(getActivity(),MainTabAct.class);
				intent.putExtra("cut_page_type",2);
				ActivityUtils.startActivity(getActivity(),MainTabAct.class,intent);
			}else if(url.contains("https://www.app-host.example/goto_redEnvelope")){//跳转到红包列表
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),DiscountActivityManager.class);
			}else if(url.contains("www.app-host.example/goto_realName")){
				((Frag_webview) viewHolder).web_view.stopLoading();
				ActivityUtils.startActivity(getActivity(),SettingAct.class);
			}else if(url.contains("www.app-host.example/goto_share")){
				if(shareDialog==null){
					shareDialog = new ShareDialog(getActivity());
				}
				shareDialog.show();
			}else{
				System.out.println("URL "+url);

				// Only unmatched URLs reach the base class callback; matched ones have their load
				// stopped and never call super.
				super.onPageStarted(view, url, favicon);
			}
		}


		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}



		@SuppressWarnings("static-access")
		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			// Load errors get no handling beyond the base class, so the progress bar is left to
			// onProgressChanged.
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

	/**
	 * Exposed to page scripts as WebJsManager; both methods return empty or do nothing unless
	 * pageUrl passes WebReturnBridge.isAppPage.
	 */
	public class WebJsBridge {
		@JavascriptInterface
		public String webInteraction(String type ){
			// Type '0' returns the login JSON only when a stored user has a non-empty oauth token,
			// and even then '' if the account record is missing; type '1' returns the user id as
			// text; any other type or a missing login gives ''.
			String result = "";
			if (!WebReturnBridge.isAppPage(pageUrl)) {
				return result;
			}
			if ("0".equals(type)) {

				if(LocalDataStore.getInstance().getUserInfo()==null||StringUtils.isEmpty(LocalDataStore.getInstance().getUserInfo().getOauth_token())){
				}else{
					result = getLoginInfoJson();
				}
			} else if ("1".equals(type)) {
				if (LocalDataStore.getInstance().getAccount() == null || LocalDataStore.getInstance().getUserInfo() == null) {
				} else {
					result = "" + LocalDataStore.getInstance().getUserInfo().getUser_id();
				}
			}
			return result;
		}

		// type "1": url is "类名;key,value[,i]卍key,value..." and opens that activity with the given extras.
		// Called on the bridge's own thread: the dialog and the WebView are touched on the UI thread.
		@JavascriptInterface
		public void webInteractionApp(String type ,final String url ,final String titles,final String description){
			Log.i("keey", "url:"+url);
			Log.i("keey", "type:"+type);
			if (!WebReturnBridge.isAppPage(pageUrl)) {
				return;
			}
			if ("2".equals(type)) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(shareDialog==null){
							shareDialog = new ShareDialog(getActivity());
						}
						shareDialog.setUrl(url);
						if(!StringUtils.isEmpty(description)){
							shareDialog.setDescription(description);
						}
						if(!StringUtils.isEmpty(titles)){
							shareDialog.setTitle(titles);
						}
						shareDialog.show();
					}
				});
			}else if("1".equals(type)){
				try{
					// Example: 'com.example.FooAct;id,5,i卍name,abc' opens FooAct with int extra
					// id=5 and String extra name='abc'. Extras are read only when the part after
					// ';' contains '卍', so 'com.example.FooAct;name,abc' opens the activity with
					// no extras.
					if(url.contains(";")){
						String jump[] = url.trim().split(";");
						Class<?> actClass = Class.forName(jump[0]);
						Intent intent = new Intent(getActivity(), actClass);
						if(jump[1].contains("卍")){
							String endParam[] = jump[1].split("卍");
							for (int j = 0; j < endParam.length; j++) {
								String splitClass[] = endParam[j].split(",");
								// A three-part entry is added only when its third part is 'i'. A
								// one-part entry, nothing after ';', an unknown class or a
								// non-numeric int throws, the catch below swallows it, and no
								// activity starts.
								if(splitClass.length>=3){
									if("i".equals(splitClass[2])){
										intent.putExtra(splitClass[0], Integer.valueOf(splitClass[1]));
									}
								}else{
									intent.putExtra(splitClass[0], splitClass[1]);
								}
							}
						}
						getActivity().startActivity(intent);
					}
				}catch(Exception e){

				}
			}else if("3".equals(type)){
				// Starts login under request code 1, so onActivityResult later answers the page
				// through loginReturn.
				Intent Intent = new Intent(getActivity(),LoginAct.class);
				Intent.putExtra("type", "1001");
				startActivityForResult(Intent, 1);

			}else if("4".equals(type)){
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Type '4' treats url as the code itself and appends '3', matching what
						// the goto_login link route builds from the URL.
						Intent Intent = new Intent(getActivity(),LoginAct.class);
						Intent.putExtra("regits_code_key", url+"3");
						((Frag_webview) viewHolder).web_view.stopLoading();
						ActivityUtils.startActivity(getActivity(),LoginAct.class,Intent);
						((WebViewMark2Act)getActivity()).closePage();
					}
				});
			}
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is handled whatever resultCode is, so a cancelled login still calls
		// loginReturn, with '' when no user is stored.
		switch(requestCode){
		case 1:
			String result = getLoginInfoJson();
			((Frag_webview) viewHolder).web_view.loadUrl("javascript:loginReturn('"+result+"')");
			break;
		}
	}

	@Override
	public boolean getUserVisibleHint() {
		return super.getUserVisibleHint();
	}
	/**
	 * Builds userName, userid and stayus, which holds the account's real-name status, from the
	 * stored user info and account; returns '' when either record is missing or building the JSON
	 * throws.
	 */
	public String getLoginInfoJson(){
		String result = "";
		if(LocalDataStore.getInstance().getAccount()!=null&&LocalDataStore.getInstance().getUserInfo()!=null){
			int isCard = LocalDataStore.getInstance().getAccount()
					.getRealname_status();
			
			int user_id = LocalDataStore.getInstance().getUserInfo().getUser_id();
			String user_name = LocalDataStore.getInstance().getUserInfo().getUsername();
			JSONObject json = new JSONObject();
			try {
				json.put("userName", user_name);
				json.put("userid", user_id);
				json.put("stayus", isCard);
				
				result = json.toString();
			} catch (Exception e) {
			}
		}
			
		return result;
	}
	
}
