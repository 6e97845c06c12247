/*
 * Holds the view references for one item of the view_financial_item_layout layout, which getRId
 * returns. Each public field carries an R.id through @FieldId and is not assigned here. The item
 * mixes text fields, image markers, a RoundProgressBar inside its own RelativeLayout and a
 * separate block of three views, each with its own id.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**
 * 理财列表
 */
public class FinanciaViewHold extends BaseFragment2 {
    /**
     * The item's outer LinearLayout, kept apart from the views inside it so its own properties can
     * be changed on their own.
     */
    @FieldId(id =R.id.item_bg)
    public LinearLayout item_bg;
    //借款列表标题
    @FieldId(id =R.id.product_tv_name)
    public TextView product_tv_name;
    //圆形进度条背景
    @FieldId(id =R.id.product_im_icon)
    public ImageView product_im_icon;
    //标识
    @FieldId(id =R.id.product_fm)
    public ImageView product_fm;
    //利率
    @FieldId(id =R.id.product_tv_apr)
    public TextView product_tv_apr;
    //剩余时间
    @FieldId(id =R.id.product_tv_timelimit)
    public TextView product_tv_timelimit;
    //协议
    @FieldId(id =R.id.product_tv_scale)
    public ImageView product_tv_scale;
    //圆形进度条
    @FieldId(id =R.id.product_rpb)
    public RoundProgressBar product_rpb;
    //标的期限
    @FieldId(id =R.id.item_tzqx)
    public TextView item_tzqx;
    //进度条布局
    @FieldId(id =R.id.product_rl_progress)
    public RelativeLayout product_rl_progress;

    /**
     * A TextView with no comment of its own in this file, tied to tv_djs_name.
     */
    @FieldId(id =R.id.tv_djs_name)
    public TextView tv_djs_name;

    //  团队性质标号
    @FieldId(id =R.id.rl_add_par)
    public RelativeLayout rl_add_par;
    //  团队标号背景
    @FieldId(id =R.id.iv_add_bg)
    public ImageView iv_add_bg;
    //  团队性质
    @FieldId(id =R.id.add_per)
    public TextView add_per;

    /**
     * A TextView tied to the textView3 id.
     */
    @FieldId(id = R.id.textView3)
    public TextView textView3;

    /**
     * A TextView tied to the textyue id.
     */
    @FieldId(id = R.id.textyue)
    public TextView textyue;


    /**
     * The layout name differs from the class name, so look for view_financial_item_layout when
     * editing these ids. The method is not final, so a subclass can override it.
     */
    @Override
    public int getRId() {
        return R.layout.view_financial_item_layout;
    }
}
