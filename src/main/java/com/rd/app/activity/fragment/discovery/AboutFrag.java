/*
 * A static screen that only fills the title bar with the about caption, while the Frag_about view
 * holder supplies the layout.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_about;

//关于
public class AboutFrag extends BasicFragment<Frag_about> {
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "关于示例团队", null);
	}
}
