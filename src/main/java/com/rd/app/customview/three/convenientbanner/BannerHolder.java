package com.rd.app.customview.three.convenientbanner;

import com.rd.app.bean.r.RBanerBean;
import com.rd.app.net.ApiClient;

/**
 * Banner page of the new home page (NewHomeFrag): like BannerImageHolder, and a tap is also
 * counted in the home page's click statistics (page WB50001, button BT500010001, the first of the
 * page's buttons).
 */
public class BannerHolder extends BannerImageHolder {

	@Override
	protected void onBannerClick(RBanerBean data) {
		ApiClient.sendClickStatistics("WB50001", "BT500010001", "轮播图");
	}
}
