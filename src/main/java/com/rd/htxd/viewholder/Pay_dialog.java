/*
 * Binds the views of the pay dialog layout: title and hint texts, two password inputs, a forget
 * text, cancel and confirm texts, and a plain View, dia_dv.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Pay_dialog extends BaseFragment2{
    @Override
    public int getRId() {
        return R.layout.pay_dialog;
    }
    @FieldId(id =R.id.dia_tv_title)
    public TextView dia_tv_title;
    @FieldId(id =R.id.input_psw)
    public EditText input_psw;
    @FieldId(id =R.id.forget_tv)
    public TextView forget_tv;
    @FieldId(id =R.id.dia_tv_cancel)
    public TextView dia_tv_cancel;
    @FieldId(id =R.id.dia_tv_ensuere)
    public TextView dia_tv_ensuere;
    @FieldId(id =R.id.dia_dv)
    public View dia_dv;
    /**
     * A second EditText beside input_psw; each is paired with its own id, input_psw and
     * inpunt_trade_psw.
     */
    @FieldId(id =R.id.inpunt_trade_psw)
    public EditText inpunt_trade_psw;
    @FieldId(id =R.id.dia_tv_hint)
    public TextView dia_tv_hint;
}
