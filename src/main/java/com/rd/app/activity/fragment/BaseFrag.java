/*
 * Fragment base that, on creation, logs the concrete subclass name under the ActivityManage tag,
 * caches its host activity, and creates a DialogManager for subclasses to use.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.rd.ui.dialog.DialogManager;

/**
 * 
 * <p>
 * 总的fragment基类
 */
public class BaseFrag extends Fragment {
	public FragmentActivity activity;
	protected DialogManager helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("ActivityManage:", getClass().getName());
		activity = getActivity();
		helper = new DialogManager();
	}
	
}
