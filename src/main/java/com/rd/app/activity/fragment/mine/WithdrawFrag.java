/*
 * Withdraws money from the account balance to a bound bank card. Each onResume fetches the balance
 * and cards from account/toCash.html, filling cashInfo, useMoney and the card dialog's list. The
 * confirm button checks the typed amount against that balance and the cash limit in
 * LocalDataStore, then opens the doCash page in WebViewMarkAct with the amount and card number. A
 * RESULT_OK returned under request code 1 moves on to WithdrawSuccessAct. While the user types,
 * the amount field is held to at most two decimal places.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.act.adapter.CardListAdapter;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.WithdrawSuccessAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RToCashBean;
import com.rd.app.bean.r.RToCashBean.Bank;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.bean.s.SWithdrawBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_withdraw;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：提现
 */
public class WithdrawFrag extends BasicFragment<Frag_withdraw> {

    /**
     * Bottom sheet over bankList; picking a row sets bankNo, the bank label and the highlighted
     * index, then closes the sheet.
     */
    private Dialog bankDialog; // 银行卡选择对话框

    private Dialog lockedDialog;

    private Dialog tipDialog;

    private CardListAdapter bankAdapter; // 银行卡列表适配器

    private List<Bank> bankList; // 银行卡列表

    /**
     * Stays null until the first successful toCash reply, and the confirm button refuses to
     * continue until then.
     */
    private RToCashBean cashInfo;// 账号信息
    private String money; // 输入的提现金额
    private String bankNo; // 提现银行卡号
    /**
     * True until the first successful load, so only requests made before it are created with true.
     */
    private boolean showLoading = true; // 是否显示加载框
    private boolean overDecimal = false; //是否超过两位小数
    private boolean firstBank = true; //是否是因为首次获取银行信息
    private int selectedBankIndex = 0; // 当前选择了的银行

    /**
     * Stays 0 until a toCash reply parses it, and a value of 0 stops the withdrawal with the
     * low-balance toast.
     */
    private double useMoney; // 可用余额

    /**
     * Read again from LocalDataStore on every confirm tap.
     */
    private double cashLimit; // 提现金额阀值

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "提现", null);
        setupBankDialog();
        setupListeners();
    }

    /**
     * 功能：设置银行卡提现对话框
     */
    private void setupBankDialog() {
        bankList = new ArrayList<Bank>();
        bankAdapter = new CardListAdapter(bankList);
        bankDialog = new Dialog(getActivity(), R.style.dialogStyle);
        View v = View.inflate(getActivity(), R.layout.dialog_cardlist, null);
        ListView listView = (ListView) v.findViewById(R.id.cardlist_lv);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // The field is read at tap time, so pos indexes the list most recently set by a
                // toCash reply.
                Bank b = bankList.get(pos);
                // 把银行卡号绑定
                bankNo = b.getBankNo();
                viewHolder.withdraw_tv_bank.setText(b.getBankName() + "  尾号" + b.getTailBankNo());
                selectedBankIndex = pos;
                bankAdapter.setSelectedIndex(selectedBankIndex);
                bankAdapter.notifyDataSetChanged();
                bankDialog.dismiss();
            }
        });
        listView.setAdapter(bankAdapter);
        Window window = bankDialog.getWindow();
        window.setContentView(v);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bankDialog.setCanceledOnTouchOutside(true);
    }

    private void setupListeners() {
        viewHolder.withdraw_et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // pos counts the dot and everything after it: "12.345" has length 6 and its
                    // last dot at index 2, so pos is 4 and the text is over two decimals, while
                    // "12.34" gives 3. Text with no dot leaves overDecimal as it was.
                    int pos = s.length() - s.toString().lastIndexOf(".");
                    if (pos >= 4) {
                        overDecimal = true;
                    } else {
                        overDecimal = false;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (overDecimal) {
                    // Drops the final character, so "12.345" becomes "12.34". setText re-enters
                    // the watcher, which finds pos 3 and clears overDecimal, ending the loop; the
                    // cursor is then moved to the end.
                    viewHolder.withdraw_et_money.setText(s.toString().substring(0, s.toString().length() - 1));
                    viewHolder.withdraw_et_money.setSelection(viewHolder.withdraw_et_money.getText().length());
                }
            }
        });

        // 选择银行卡列表
        viewHolder.withdraw_ll_bank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDialog.show();
            }
        });

        // 确认提现
        viewHolder.withdraw_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToastUtil.isNetworkError()) {
                    return;
                }
                // Checks run in order: empty amount, no account info yet, zero balance, then the
                // limit rules below.
                money = ToastUtil.normalizeMoney(viewHolder.withdraw_et_money.getText().toString().trim());
                if (money.isEmpty()) {
                    ToastUtil.showToast("请输入提现金额");
                } else if (cashInfo == null) {
                    ToastUtil.showToast("还没获取到您账号信息，请稍后!");
                } else if (useMoney == 0) {
                    ToastUtil.showToast("您账户余额不足");
                } else {

                    // With a limit of 100 and a balance of 50, an amount of 30 is refused and only
                    // 50 passes. With a balance of 500, 80 is refused as below the limit, 600 is
                    // refused as above the balance, and 100 to 500 pass. When the balance equals
                    // the limit, neither limit rule applies, so any amount up to the balance
                    // passes.
                    cashLimit = LocalDataStore.getInstance().getAccount().getCash_money_limit();
                    // 余额低于阀值时须一次全部提取；否则提现金额不得低于阀值，也不得超过余额
                    if (useMoney < cashLimit && Double.valueOf(money) < useMoney) {
                        ToastUtil.showToast("您的提现金额小于" + cashLimit + "必须一次全部提取");
                    } else if (useMoney > cashLimit && Double.valueOf(money) < cashLimit) {
                        ToastUtil.showToast("提现金额必须大于" + cashLimit + "元");
                    } else if (Double.valueOf(money) > useMoney) {
                        ToastUtil.showToast("提现金额不能大于可用余额");
                    } else {
                        // A non-empty msg from the toCash reply is shown instead of submitting;
                        // the dialog's button only dismisses it, so submitWithdraw is not reached
                        // on this path.
                        if (!StringUtils.isEmpty(cashInfo.getMsg())) {
                            showTipDialog(cashInfo.getMsg()); // 弹出提示框
                        } else {
                            submitWithdraw();
                        }
                    }

                }
            }
        });

        // The up JSON is loaded just before its withdrawal note is read into the tip under the
        // form.
        LocalDataStore.getInstance().loadUpJson();
        viewHolder.withdraw_tip.setText(LocalDataStore.getInstance().getUpJson().getWithdrawalNote());
    }

    private void showTipDialog(String msg) {
        // An open tip dialog is dismissed before the field is pointed at a new one, so only the
        // newest stays on screen.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        },msg, false);
        tipDialog.show();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the balance and cards are fetched again when coming back, for
        // example from the withdrawal page.
        loadCashInfo(); // 每次回到此界面都刷新数据
        super.onResume();
    }

    /**
     * 功能：加载提现相关信息（余额、银行卡）
     */
    private void loadCashInfo() {
        ApiClient.postRequestWithCallback("account/toCash.html", new STokenBean(), RToCashBean.class,
                new JsonRequestTask<RToCashBean>(getActivity(), showLoading) {

                    @Override
                    protected void onSuccess(RToCashBean result, int requestCode) {
                        switch (requestCode) {
                            case 103:
                            case 106:
                                refreshUserToken(new RefreshCallback() {
                                    @Override
                                    public void onRefreshed() {
                                        loadCashInfo();
                                    }
                                });
                                break;
                            case 104:
                                if (lockedDialog == null) {
                                    lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                                }
                                if (!lockedDialog.isShowing()) {
                                    lockedDialog.show();
                                }
                                break;
                            case 9999:
                                cashInfo = result;
                                viewHolder.withdraw_tv_usemoney.setText("账户余额(元)：" + ToastUtil.formatMoney(result.getUseMoney()));
                                useMoney = Double.valueOf(result.getUseMoney());
                                // The reply's list replaces the field and goes to the adapter
                                // through setBanks, so the dialog's click handler and the adapter
                                // index the same list.
                                bankList = result.getBankList(); // 银行列表数据
                                bankAdapter.setBanks(bankList);
                                bankAdapter.notifyDataSetChanged(); // 刷新银行卡列表
                                // After the first success, later calls create the request task
                                // with false.
                                showLoading = false;

                                // The first card is chosen only on the first successful load that
                                // returns a card, so later refreshes keep the user's choice.
                                if (firstBank && !bankList.isEmpty()) {
                                    // 初始化银行卡信息
                                    Bank b = bankList.get(0);
                                    bankNo = b.getBankNo();
                                    viewHolder.withdraw_tv_bank.setText(b.getBankName() + "  尾号" + b.getTailBankNo());
                                    firstBank = false;
                                }

                                break;
                        }
                    }
                });
    }

    /**
     * 功能：提交提现申请
     */
    private void submitWithdraw() {
        SWithdrawBean s = new SWithdrawBean();
        s.setMoney(money);
        s.setBankNo(bankNo);
        Intent i = new Intent();
        i.putExtra("title", "提现");
        // The amount and card number go into the doCash URL built by ApiClient.buildUrl; request
        // code 1 ties the web page's result to onActivityResult.
        i.putExtra("url", ApiClient.buildUrl("member/cash/doCash.html", s));
        ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK counts as a finished withdrawal, and this activity is
        // then replaced by WithdrawSuccessAct.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ActivityUtils.startActivityAndFinish(getActivity(), WithdrawSuccessAct.class);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
