/*
 * Collects a real name and an ID card number, checks their form on the client and posts them to
 * account/realNameIdentify.html. The button handler stores the trimmed values in fields before
 * submitIdentify reads them, so a retry after a token refresh sends the same pair. Success closes
 * the activity.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_realnameidentify;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证：提交真实姓名和身份证号
 */
public class RealNameIdentifyFrag extends BasicFragment<Frag_realnameidentify> {

	private String realname;
	private String cardId;
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "实名认证", null);
		viewHolder.identify_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				realname = viewHolder.identify_et_realname.getText().toString().trim();
				cardId = viewHolder.identify_et_card.getText().toString().trim();
				// The name only has to be non-empty. The card must match as a whole: 15 digits, or
				// 17 digits followed by a digit or X in either case. 16 digits fail, as do 18
				// characters with a letter before the last place.
				if (realname.isEmpty()) {
					ToastUtil.showToast("请输入真实姓名");
				} else if (!cardId.matches("\\d{15}|\\d{17}[0-9Xx]")) {
					ToastUtil.showToast("请输入正确的身份证号");
				} else {
					submitIdentify();
				}
			}
		});
	}

	private void submitIdentify() {
		RealNameParams params = new RealNameParams();
		params.setRealname(realname);
		params.setCard_id(cardId);
		ApiClient.postRequest("account/realNameIdentify.html", params, new JsonCallback(getActivity()) {
			@Override
			protected void onResponse(JSONObject json, int status) throws JSONException {
				switch (status) {
					case 9999:
						ToastUtil.showToast("实名认证成功");
						ActivityUtils.finishActivity(getActivity());
						break;
					case 103:
					case 106:
						// Statuses 103 and 106 refresh the token, then submit again.
						refreshUserToken(new RefreshCallback() {
							@Override
							public void onRefreshed() {
								submitIdentify();
							}
						});
						break;
					case 104:
						// Built once and then only reshown if hidden, so repeated 104 responses
						// reuse one dialog.
						if (dialog == null) {
							dialog = dialogBuilder.showAccountLockedDialog(getActivity());
						}
						if (!dialog.isShowing()) {
							dialog.show();
						}
						break;
				}
			}
		});
	}

	/**
	 * 实名认证参数
	 */
	public static class RealNameParams extends STokenBean {
		private String realname;
		private String card_id;

		public void setRealname(String realname) {
			this.realname = realname;
		}

		public void setCard_id(String card_id) {
			this.card_id = card_id;
		}
	}
}
