/*
 * Shows a web page inside a WebView, taking the address, title and bridge type from the hosting
 * activity's intent. When the intent carries a postDate extra the page is fetched by POST with
 * that text as the body; otherwise it is fetched by GET. Script on the page can call into the app
 * through a WebReturnBridge object exposed under the name webReturn. Page alerts appear as native
 * dialogs, and links the page follows load in this same WebView through MarkWebViewClient.
 */
package com.rd.app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsanex.main.R;
import com.rd.app.bridge.WebReturnBridge;
import com.rd.htxd.viewholder.Frag_webview;

import org.apache.http.util.EncodingUtils;

public class WebViewMarkFrag extends BasicFragment<Frag_webview> {

	private String title;
	private String url;
	private String type;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity().getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		type = intent.getStringExtra("type");
		intent.getIntExtra("size", 0);
		setTitleBar(true, title, null);
		// A missing postDate extra means a plain GET. Any value, even an empty one, switches to
		// POST with each question mark stripped from the body.
		if (intent.getStringExtra("postDate") == null) {
			viewHolder.web_view.loadUrl(url);
			System.out.println("" + url);
		} else {
			viewHolder.web_view.postUrl(url, EncodingUtils.getBytes(intent.getStringExtra("postDate").replace("?", ""), "BASE64"));
		}
		viewHolder.web_view.getSettings().setJavaScriptEnabled(true);
		// Pages reach the bridge by the JavaScript name webReturn, and the type extra from the
		// intent is passed to the bridge constructor.
		viewHolder.web_view.addJavascriptInterface(new WebReturnBridge(getActivity(), type), "webReturn");
		WebSettings webSettings = viewHolder.web_view.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(false);
		viewHolder.web_view.setWebViewClient(new MarkWebViewClient());// 用WebViewClient代替WEBVIEW加载新的URL
		viewHolder.web_view.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.hint_dialog));
				builder.setMessage(message);
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
						System.out.println(which + "");
					}
				});
				builder.setCancelable(false);
				builder.create();
				builder.show();
				return true;
			}
		});
	}

	private class MarkWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url); // 本页加载新的URL
			System.out.println("URL " + url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			System.out.println("URL222 " + url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

}
