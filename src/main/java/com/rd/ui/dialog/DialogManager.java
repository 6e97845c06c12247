/*
 * Builds the app's hint and image dialogs as anonymous Dialog subclasses. Each create method only
 * constructs and returns the dialog. The layout is inflated and the buttons are wired in onCreate,
 * which Android runs when the dialog is first shown, so the caller must call show(), and the
 * captured arguments are read at that point. The hint variants share the dialog_hint layout and
 * differ in three ways: what cancel does, whether keys and outside taps can close the dialog, and
 * which labels they set. showAccountLockedDialog builds on showHint and then relies on the field
 * that showHint set.
 */
package com.rd.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsanex.main.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.app.activity.LoginAct;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.framework.activity.ActivityUtils;

/**
 * Every create method stores its dialog in the single field dialog. The cancel handlers dismiss
 * their own dialog, not the one in that field.
 */
public class DialogManager {
    private LoadingDialog loadingDialog = null;
    private Dialog cachedDialog = null;
    private String defaultCode = "10000";
    private String defaultSubCode = "22";
    private String defaultFlag = "1";
    private int retryCount = 1;
    private Boolean enabled = false;
    /**
     * Each create call overwrites this field, so code that reads it later gets the dialog this
     * manager created most recently.
     */
    private Dialog dialog = null;

    /**
     * 创建无标题的提示对话框
     *
     * @param strMessage 提示信息
     */
    public Dialog showHint(Context mContext, OnClickListener ensure, CharSequence strMessage, boolean isGone) {
        // The title is null, so the title view keeps whatever text the layout gives it.
        return createHintDialog(mContext, null, ensure, strMessage, isGone);
    }

    /**
     * 创建提示对话框
     *
     * @param message 提示信息
     */
    public Dialog createHintDialog(Context context, CharSequence title, final OnClickListener ok, CharSequence message,
                                   final boolean isGone) {
        // onCreate below runs when the dialog is first shown, not here, so this method returns a
        // dialog that has no content yet.
        dialog = new Dialog(context, R.style.dialog_style) {
            RelativeLayout layout;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (RelativeLayout) inflater.inflate(R.layout.dialog_hint, null);
                // true makes the cancel button visible; false removes it from the layout with
                // GONE.
                if (isGone) {
                    layout.findViewById(R.id.dialog_btn_cancel).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(R.id.dialog_btn_cancel).setVisibility(View.GONE);
                }

                layout.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // ok receives the ensure button's click, and the dialog does not dismiss itself on
                // ensure; the listener must do that if it is wanted.
                layout.findViewById(R.id.dialog_btn_ensure).setOnClickListener(ok);

                TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_tv_title);
                // A null title leaves the layout's own title text in place.
                if (title != null) {
                    tvTitle.setText(title);
                }
                TextView tvMessage = (TextView) layout.findViewById(R.id.dialog_tv_hint);
                tvMessage.setText(message);
                setContentView(layout);
            }
        };

        return dialog;
    }

    public Dialog createImageDialog(Context context, final OnClickListener ok, final String url) {
        dialog = new Dialog(context, R.style.dialog_style) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.imgdialog, null);
                ImageView dialoghintIv = (ImageView) layout.findViewById(R.id.dialoghint_iv);
                // The image itself is the ok target; only the etett view closes the dialog.
                dialoghintIv.setOnClickListener(ok);
                Glide.with(context).load(url).into(dialoghintIv);

                ImageLoader.getInstance().displayImage(url, dialoghintIv);
                layout.findViewById(R.id.etett).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                setContentView(layout);
            }
        };
        return dialog;
    }


    /**
     * 创建无法通过点击外部或按键关闭的提示对话框
     *
     * @param message 提示信息
     */
    public Dialog createHintDialogNoTouch(Context context, CharSequence title, final OnClickListener ok,
                                          CharSequence message, final boolean isGone) {
        dialog = new Dialog(context, R.style.dialog_style) {
            RelativeLayout layout;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (RelativeLayout) inflater.inflate(R.layout.dialog_hint, null);
                // Outside taps are ignored, and the key listener returns true for every key, which
                // consumes back as well, so only the buttons can close this dialog.
                setCanceledOnTouchOutside(false);
                setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                if (isGone) {
                    layout.findViewById(R.id.dialog_btn_cancel).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(R.id.dialog_btn_cancel).setVisibility(View.GONE);
                }

                layout.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                layout.findViewById(R.id.dialog_btn_ensure).setOnClickListener(ok);

                TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_tv_title);
                if (title != null) {
                    tvTitle.setText(title);
                }
                TextView tvMessage = (TextView) layout.findViewById(R.id.dialog_tv_hint);
                tvMessage.setText(message);
                setContentView(layout);
            }
        };

        return dialog;
    }


    /**
     * 创建取消时结束活动的提示对话框
     *
     * @param strMessage 提示信息
     */
    public Dialog createHintDialogWithFinish(Context context, final Activity activity, final OnClickListener ok,
                                             CharSequence strMessage, final boolean isGone) {
        dialog = new Dialog(context, R.style.dialog_style) {
            RelativeLayout layout;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = (RelativeLayout) inflater.inflate(R.layout.dialog_hint, null);
                if (isGone) {
                    Button cancel = (Button) layout.findViewById(R.id.dialog_btn_cancel);
                    // When visible, the cancel button is relabelled for this variant.
                    cancel.setText("放弃");
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(R.id.dialog_btn_cancel).setVisibility(View.GONE);
                }

                layout.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel here ends the given activity as well as the dialog. The activity
                        // can differ from context, which only supplies the inflater.
                        activity.finish();
                        dismiss();
                    }
                });
                Button btn = (Button) layout.findViewById(R.id.dialog_btn_ensure);
                // This variant sets no title, so the layout's default title stays.
                btn.setText("立即使用");
                btn.setOnClickListener(ok);

                TextView tvMessage = (TextView) layout.findViewById(R.id.dialog_tv_hint);
                tvMessage.setText(strMessage);
                setContentView(layout);
            }
        };

        return dialog;
    }

    /**
     * Returns the dialog without showing it. The cancel button is removed (false), and
     * setCancelable(false) stops back and outside taps, so ensure is the only way out.
     */
    public Dialog showAccountLockedDialog(final Activity activity) {
        showHint(activity, new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // On ensure, the stored user info is cleared and the FingerPasswordBean entry
                // removed before LoginAct starts with type "lockfailure".
                Intent intent = new Intent();
                intent.putExtra("type", "lockfailure");
                LocalDataStore.getInstance().setUserInfo((RUserInfoBean) null);
                LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
                ActivityUtils.startActivity(activity, LoginAct.class, intent);
                // The field is read at click time, so this dismisses whichever dialog this manager
                // created last.
                dialog.dismiss();
            }
        }, "该帐号在别处登录，请重新登录！", false);
        // showHint has just set the field, so this is the dialog built above.
        dialog.setCancelable(false);
        return dialog;
    }
}
