/*
 * Shows an invite-record list with a random count of identical rows. It caps the list's height
 * once the list has been laid out, and opens a bottom-anchored share dialog from a button. The
 * dialog and screen metrics are prepared in onActivityCreated before setupList uses them.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_inviterecord;

import java.util.Random;

public class InviteRecordFrag extends BasicFragment<Frag_inviterecord> {
    private int recordCount;
    private Dialog shareDialog;
    private float density;
    private int screenHeight;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true,"邀请记录",null);

        // nextInt(10) gives 0 to 9, so recordCount ranges from 1 to 10.
        recordCount = new Random().nextInt(10) + 1;
        // Converts the 130 dp margin below into pixels.
        density = getResources().getDisplayMetrics().density;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        setupDialog();
        setupList();
    }

    private void setupDialog() {
        // Built once and reused each time the button is tapped.
        shareDialog = new Dialog(getActivity(), R.style.share_dialog_style);
        View content = View.inflate(getActivity(), R.layout.dialog_share, null);

        Window window = shareDialog.getWindow();
        window.setContentView(content);
        // Full width and content height, anchored to the bottom with the dialogWindowAnim
        // animation.
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        shareDialog.setCanceledOnTouchOutside(true);
    }


    private void setupList() {

        // Row count comes from recordCount, and every row inflates item_inviterecord afresh.
        viewHolder.inviterecord_lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return recordCount;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return View.inflate(getActivity(), R.layout.item_inviterecord, null);
            }
        });

        viewHolder.inviterecord_lv.post(new Runnable() {
            @Override
            public void run() { // 当顶部控件全部绘制完毕时执行
                // Caps the list at the screen height minus 130 dp. For example, with 1920 px and
                // density 3 the limit is 1920 - 390 = 1530 px. A list taller than that is set to
                // 1530 px, and a shorter list is left alone.
                if (viewHolder.inviterecord_lv.getHeight() > (screenHeight - 130* density))
                {
                    ViewGroup.LayoutParams params = viewHolder.inviterecord_lv.getLayoutParams();
                    params.height =(int) (screenHeight - 130 * density);
                    viewHolder.inviterecord_lv.setLayoutParams(params);
                }
            }
        });

        viewHolder.inviterecord_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the share dialog built in setupDialog.
                shareDialog.show();
            }
        });
    }
}
