package com.alsanex.main.util;

import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.custom.MyApplication;

public class MessageViewFactory {
	/**
	 * Inflates view_show_layout with the application context and no parent, puts the given text
	 * into tv_message and returns the unattached view.
	 */
	public static View createMessageView(String messageStr){
		View messageView = View.inflate(MyApplication.getInstance().getApplicationContext(), R.layout.view_show_layout, null);
		TextView text = (TextView) messageView.findViewById(R.id.tv_message);
		text.setText(messageStr);
		return messageView;
	}
}
