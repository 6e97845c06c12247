/*
 * Message-centre activity that hosts one MessageFrag and toggles a multi-select mode from the
 * title bar. Views are looked up in initViews and listeners are wired in bindEvents. afterInit
 * sets the title, installs the edit handler and adds the fragment. Tapping the right title text
 * switches its label between 编辑 and 取消, shows or hides the bottom bar and moves the fragment into
 * or out of select mode. The select-all box and the bottom button act on that same fragment.
 */
package com.alsanex.main.message;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.rd.app.activity.fragment.discovery.MessageFrag;

public class MyMessageManager extends BaseActivity implements View.OnClickListener {

    private RelativeLayout bottomBar;
    private CheckBox selectAllBox;
    private Button selectButton;
    private FrameLayout messageContainer;
    private MessageFrag messageFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_layout;
    }

    @Override
    protected void initViews() {
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bu);
        selectAllBox =(CheckBox)findViewById(R.id.cb_all);
        selectButton = (Button)findViewById(R.id.bt_select);
        messageContainer = (FrameLayout) findViewById(R.id.rl_message);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void bindEvents() {
        bottomBar.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // messageFragment is only assigned in afterInit, so this listener relies on it
                // being set before the box is toggled.
                messageFragment.setAllChecked(isChecked);
            }
        });
    }

    @Override
    protected void afterInit() {
        setTitleBar(true, "消息中心");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("编辑");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label doubles as the mode flag: 编辑 means selection mode is off.
                if(rightView.getText().equals("编辑")){
                    rightView.setText("取消");
                    bottomBar.setVisibility(View.VISIBLE);
                    // The box is reset before select mode starts; its listener fires only if the
                    // state actually changes, and then calls setAllChecked(false) on the fragment.
                    selectAllBox.setChecked(false);
                    messageFragment.enterSelectMode();
                }else{
                    rightView.setText("编辑");
                    bottomBar.setVisibility(View.GONE);
                    messageFragment.exitSelectMode();
                }
            }
        });
        messageFragment = new MessageFrag();
        // The single fragment is placed into rl_message here instead of in a pager. Replacing drops
        // the one restored when the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_message,messageFragment).commit();
    }

    @Override
    protected void handleResult(Object resultInfo, Object actionId, String tag) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_select:
                rightView.setText("编辑");
                bottomBar.setVisibility(View.GONE);
                // The selection is submitted before select mode is left. The label and bottom bar
                // are then reset exactly as on the cancel path.
                messageFragment.submitSelection();
                messageFragment.exitSelectMode();
                break;
        }
    }
}
