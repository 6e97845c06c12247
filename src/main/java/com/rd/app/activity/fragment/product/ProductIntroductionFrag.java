/*
 * Lists the images attached to a product. The uuid from the activity's intent is posted to
 * "invest/borrowUploadList.html", and each returned pic_path fills picPaths, which backs the
 * adapter on productintroduction_lv. Expired-credential codes refresh the token and repeat the
 * request, and a locked-account code shows a dialog.
 */
package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.os.Bundle;

import com.rd.act.adapter.ImageUrlAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RProductImage;
import com.rd.app.bean.s.SProductImageBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_productintroduction;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品图片介绍
 * 
 */
public class ProductIntroductionFrag extends
		BasicFragment<Frag_productintroduction> {
	/**
	 * Cleared and refilled in place on each successful response, after which the adapter is
	 * notified.
	 */
	private List<String> picPaths = new ArrayList<String>();
	private ImageUrlAdapter imageAdapter;
	private String productUuid;
	/**
	 * Created on the first 104 response and reused afterward; it is shown only when it is not
	 * already showing.
	 */
	private Dialog lockedDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		productUuid = getActivity().getIntent().getStringExtra("uuid");
		// The adapter is attached before the request so that the callback can notify it.
		setAdapter();
		getUploadList();
	}

	private void setAdapter() {
		imageAdapter = new ImageUrlAdapter(picPaths, getActivity());
		viewHolder.productintroduction_lv.setAdapter(imageAdapter);
	}

	private void getUploadList() {
		SProductImageBean bean = new SProductImageBean();
		bean.setUuid(productUuid);
		ApiClient.postRequestWithCallback("invest/borrowUploadList.html",
				bean, RProductImage.class,
				new JsonRequestTask<RProductImage>(getActivity()) {
					@Override
					protected void onSuccess(RProductImage obj, int returnCode) {
						switch (returnCode) {
						case 9999:
							picPaths.clear();
							List<RProductImage.Path> list = obj.getBorrow_upload_list();
							for (RProductImage.Path path : list) {
								picPaths.add(path.getPic_path());
							}
							imageAdapter.notifyDataSetChanged();
							break;
						case 103:
						case 106:
							// 刷新用户凭证后重新请求
							ProductIntroductionFrag.this.refreshUserToken(new BasicFragment.RefreshCallback() {
								@Override
								public void onRefreshed() {
									// Retries with the same uuid; each further 103 or 106 triggers
									// another refresh.
									getUploadList();
								}
							});
							break;
						case 104:
							if (lockedDialog == null) {
								lockedDialog = dialogBuilder
										.showAccountLockedDialog(getActivity());
							}
							if (!lockedDialog.isShowing()) {
								lockedDialog.show();
							}
							break;
						default:
							break;
						}
					}

				});
	}
}
