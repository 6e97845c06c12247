package com.rd.app.activity;

import com.rd.app.activity.fragment.WebViewMarkFrag;

/**
 * 网页
 */
public class WebViewMarkAct extends BasicFragmentActivity<WebViewMarkFrag> {

}
