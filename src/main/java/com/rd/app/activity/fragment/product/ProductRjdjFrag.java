/*
 * Shows one featured finance product and opens either the login screen or its detail screen when
 * tapped. Every onResume posts finanTerm/index.html. On response code 9999 the callback sets the
 * invest button's look and enabled state from getIsOpen, fills the rate and amount texts, and
 * stores the product's id and uuid in fields. onClick later reads those two fields, so a tap opens
 * the detail screen for whichever product the last successful response described. Both clickable
 * views share the one onClick handler.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RMainProductBean;
import com.rd.app.bean.r.RProductContentBean2;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_product_rjdj;

/**
 * 日进斗金
 */
public class ProductRjdjFrag extends BasicFragment<Frag_product_rjdj> implements View.OnClickListener {

    /**
     * True until the first 9999 response has been handled; its current value is handed to each new
     * request task.
     */
    private boolean isFirstLoad = true;
    /**
     * This field and productUuid are set only by a 9999 response and read only by onClick, so they
     * stay null until the first successful load.
     */
    private String  productId;
    private String  productUuid;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
    }

    private void bindClickListeners() {

        viewHolder.product_rjdj_tv_moreinfo.setOnClickListener(this);
        viewHolder.product_rjdj_ll_invest.setOnClickListener(this);
    }

    @Override
    public void onResume() {

        // Requesting on every resume refreshes the button state and amounts each time the fragment
        // is resumed, not just on creation.
        loadFinanceInfo();
        super.onResume();
    }

    private void loadFinanceInfo() {

        ApiClient.postRequestWithCallback("finanTerm/index.html", new SNoBean(), RMainProductBean.class, new JsonRequestTask<RMainProductBean>(getActivity(), isFirstLoad) {
            @Override
            protected void onSuccess(RMainProductBean bean, int code) {

                // Only code 9999 changes the views; any other code leaves them as they were.
                switch (code) {
                    case 9999:
                        RProductContentBean2.Finance rjdj = bean.getCurrentFinanceModel();
                        // 一个开关
                        if (bean.getIsOpen() == 1) {
                            // getIsOpen 1 enables both views with one background and 0 disables
                            // them with another; any other value leaves their enabled state and
                            // background unchanged.
                            viewHolder.product_rjdj_ll_invest.setBackgroundResource(R.drawable.shadow_btn_style2);
                            viewHolder.product_rjdj_tv_moreinfo.setEnabled(true);
                            viewHolder.product_rjdj_ll_invest.setEnabled(true);
                        } else if (bean.getIsOpen() == 0) {
                            viewHolder.product_rjdj_ll_invest.setBackgroundResource(R.drawable.shadow_btn_style7);
                            viewHolder.product_rjdj_tv_moreinfo.setEnabled(false);
                            viewHolder.product_rjdj_ll_invest.setEnabled(false);

                        }
                        viewHolder.product_btn_text.setText(bean.getShowButt());
                        productId = String.valueOf(rjdj.getId());
                        productUuid = rjdj.getUuid();
                        // Only the trailing percent sign gets the 16dp size span: for a max rate
                        // of 12.5 the text is "12.5%", of length 5, so the span covers index 4 to
                        // 5.
                        String apr = rjdj.getMaxApr() + "%";
                        SpannableString spannable = new SpannableString(apr);
                        spannable.setSpan(new AbsoluteSizeSpan(16, true), apr.length() - 1, apr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        viewHolder.product_rjdj_tv_apr.setText(spannable);
                        // Built as HTML so that Html.fromHtml can colour the maximum rate; the
                        // text gives the base rate, then the monthly rise, then the maximum.
                        String info = rjdj.getApr() + "%起，逐月涨" + rjdj.getRateApr() + "%，最高<font color=\"#F49F8B\">" + rjdj.getMaxApr() + "%</font>";
                        viewHolder.product_rjdj_tv_aprinfo.setText(Html.fromHtml(info));

                        viewHolder.product_rjdj_tv_total.setText("总投资金额：" + ToastUtil.formatAmount(rjdj.getAccount()) + "元");
                        // The remaining amount is the total minus the amount already invested,
                        // with both parsed as doubles: 10000 and 2500 give 7500 before formatting.
                        String usable_amount = ToastUtil.formatDouble(Double.valueOf(rjdj.getAccount()) - Double.valueOf(rjdj.getAccountYes()));
                        viewHolder.product_rjdj_tv_left.setText("剩余可买金额：" + ToastUtil.formatAmount(usable_amount) + "元");
                        // The product block becomes visible only after all of its texts have been
                        // filled.
                        viewHolder.product_rjdj_ll.setVisibility(View.VISIBLE);
                        isFirstLoad = false;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Without user info the login screen opens with a slide animation instead of the detail
        // screen.
        if (!MyApplication.getInstance().hasUserInfo) {
            ActivityUtils.startActivity(getActivity(), LoginAct.class);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        } else {
            Intent i = new Intent();
            i.putExtra("id", productId);
            i.putExtra("uuid", productUuid);
            // Type 2 is sent along with the id and uuid captured by the last successful load.
            i.putExtra("type", 2);
            ActivityUtils.startActivity(getActivity(), ProductContentAct.class, i);
        }
    }
}
