/*
 * Shows a loading dialog from the loading_dialog layout and runs its image's background as a frame
 * animation. Each show() call makes a new instance and keeps that instance, its image and its
 * animation in static fields. show() starts the animation but never calls Dialog.show(), so the
 * caller must.
 */
package com.rd.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog instance = null;
    private TextView messageView = null;
    private static AnimationDrawable animation;
    private static ImageView imageView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog show(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.loading_dialog);
        imageView = (ImageView) instance.findViewById(R.id.loding_img);
        // The layout's image must have an AnimationDrawable background, or this cast throws.
        animation = (AnimationDrawable) imageView.getBackground();
        animation.start();
        return instance;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the latest instance clears the statics, so an older dialog detaching leaves a newer
        // one's references intact.
        if (instance == this) {
            instance = null;
            imageView = null;
            animation = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (instance == null) {
            return;
        }

    }

    /**
     * Reads from this dialog's content view, so set it first. The message view is looked
     * up once and then reused.
     */
    public LoadingDialog setMessage(String strMessage) {
        if (messageView == null)
            messageView = (TextView) findViewById(R.id.id_tv_loadingmsg);
        messageView.setText(strMessage);

        return this;
    }
}
