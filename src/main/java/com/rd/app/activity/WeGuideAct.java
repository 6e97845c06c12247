/*
 * Three-slide welcome guide shown on first launch. When it is done it finishes, opens MainTabAct
 * and sets LocalDataStore's run flag, so later launches skip the guide.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.rd.app.activity.fragment.guide.FirstFrag;
import com.rd.app.activity.fragment.guide.SecondFrag;
import com.rd.app.activity.fragment.guide.ThirdFrag;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.customview.APPintro.AppIntro2;

/**
 * 欢迎引导页
 *
 */
public class WeGuideAct extends AppIntro2 {
    @Override
    public void init(Bundle savedInstanceState) {
        // Slides appear in the order they are added.
        addSlide(new FirstFrag(),getApplicationContext());
        addSlide(new SecondFrag(),getApplicationContext());
        addSlide(new ThirdFrag(),getApplicationContext());
    }


    @Override
    public void onDonePressed() {
          finish();
          startActivity(new Intent(this,MainTabAct.class));
          LocalDataStore.getInstance().setRun(true);
        
    }


}
