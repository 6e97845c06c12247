/*
 * Shows redeem records as rows of borrow name, raw money value, repayment date and a redeem status
 * chosen by getRedeemtFlag. Flag 1 is the only state drawn with a styled background and the icon
 * shown. Flags 0, 2 and 3 get plain text on white with the icon hidden. getItem and getItemId do
 * not describe rows, so row data is reached only through the redeems list.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.app.bean.r.RRedeemLogBeanNew;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_redeemlog;
import com.rd.ui.dialog.DialogManager;

import java.util.List;

/**
 * 赎回记录适配器
 */
public class RedeemLogAdapter2 extends BaseAdapter {
    private Context context;
    private List<RRedeemLogBeanNew.Redeem> redeems;
    /**
     * Holds the last date formatted in getView; each call overwrites it before use.
     */
    private String date;
    /**
     * Public, so callers can reach the DialogManager created together with the adapter.
     */
    public DialogManager helper;

    public RedeemLogAdapter2(Context context,
                             List<RRedeemLogBeanNew.Redeem> redeems) {
        this.redeems = redeems;
        this.context = context;
        this.helper = new DialogManager();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return redeems == null ? 0 : redeems.size();
    }

    /**
     * The position is ignored and null is always returned, so getItem yields null for every row.
     */
    public RRechargeBean.Recharge getRecharge(int position) {
        return null;
    }

    @Override
    public Object getItem(int position) {
        return getRecharge(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Item_redeemlog holder = null;

        // The holder is inflated only for a new view and afterwards read back from the view tag.
        if (convertView == null) {

            holder = ViewInjector.inflate(Item_redeemlog.class, LayoutInflater.from(context), null);

            convertView = holder.getRootView();

            convertView.setTag(holder);
        } else {
            holder = (Item_redeemlog) convertView.getTag();
        }

        RRedeemLogBeanNew.Redeem redeem = redeems.get(position);

        holder.redeemlog_tv_title.setText(redeem.getBorrowName());
        // Concatenating with an empty string shows the money value as plain text, with no money
        // formatting and no 元 suffix.
        holder.redeemlog_tv_money.setText("" + redeem.getMoney());
        // A repayment time of 0 shows as "-" instead of a formatted date.
        if (redeem.getRepaymentTime() == 0L) {
            holder.redeemlog_tv_time.setText("-");
        } else {
            date = ToastUtil.formatDate(redeem.getRepaymentTime(),
                    "yyyy-MM-dd");
            holder.redeemlog_tv_time.setText(date);
        }

        // Flags 0 to 3 each set text, colour, background and icon. Flag 1 alone gets white text on
        // a drawable background with the icon visible.
        switch (redeem.getRedeemtFlag()) {
            case 0:
                holder.redeemlog_tv_dsmoney.setText("已赎回");
                holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
                        .getColor(R.color.app_tv_black1));
                holder.redeemlog_tv_dsmoney.setBackgroundResource(
                        R.color.app_white);
                holder.redeem_im_icon.setVisibility(View.GONE);
                break;
            case 1:
                holder.redeemlog_tv_dsmoney.setText("申请赎回");
                holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
                        .getColor(R.color.app_white));
                holder.redeemlog_tv_dsmoney.setBackgroundResource(R.drawable.shadow_btn_style9);
                holder.redeem_im_icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.redeemlog_tv_dsmoney.setText("锁定中");
                holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
                        .getColor(R.color.app_tv_black1));
                holder.redeemlog_tv_dsmoney.setBackgroundResource(
                        R.color.app_white);
                holder.redeem_im_icon.setVisibility(View.GONE);
                break;
            case 3:
                holder.redeemlog_tv_dsmoney.setText("赎回中");
                holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
                        .getColor(R.color.app_tv_black1));
                holder.redeemlog_tv_dsmoney.setBackgroundResource(
                        R.color.app_white);
                holder.redeem_im_icon.setVisibility(View.GONE);
                break;
            default:
                // An unknown flag sets only the text and the icon. The colour and background stay
                // as the reused view last had them.
                holder.redeemlog_tv_dsmoney.setText("-");
                holder.redeem_im_icon.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

}
