/*
 * Dialog in the CustomProgressDialog style whose layout holds an animated image and a message
 * line. The animation starts as soon as the dialog is built, and setMessage fills the message
 * text.
 */
package com.alsanex.main.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;

public class LoadingDialog extends Dialog {

    private View contentView;
    private ImageView loadingImage;
    private TextView messageView;
    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        initView(context);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.loading_dialog, null);

        setContentView(contentView);
        loadingImage = (ImageView) contentView.findViewById(R.id.loding_img);
        // The image's background in the layout must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) loadingImage.getBackground();
        animation.start();
    }

    public void setMessage(String message) {
        // The message view is looked up once and kept for later calls.
        if (messageView == null) {
            messageView = (TextView) contentView.findViewById(R.id.id_tv_loadingmsg);
        }
        messageView.setText(message);
    }
}
