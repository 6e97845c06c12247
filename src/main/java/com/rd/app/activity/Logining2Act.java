/*
 * Second splash screen, shown full screen with a countdown from 5. A background thread moves to
 * MainTabAct after 4 seconds, or the move happens at once when the next button is tapped. A Timer
 * lowers the shared countdown field each second, and a main-thread Handler redraws it. Tapping
 * next interrupts the sleeping thread and cancels the timer.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;

import java.util.Timer;
import java.util.TimerTask;

public class Logining2Act extends BaseAct {
	private RelativeLayout nextButton;
	private TextView countdownText;
	private Thread loadThread;
	private int countdown;
	 /**
	  * Receives the timer's empty messages on the main thread, where the TextView may be touched.
	  */
	 Handler handler = new Handler() { 
         @Override 
         public void handleMessage(Message msg) 
         { 
             super.handleMessage(msg); 
             showCountdown(countdown);
         } 
     }; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loding_two);
        countdownText = (TextView)findViewById(R.id.M);
        nextButton = (RelativeLayout) findViewById(R.id.next_button);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Logining2Act.this, MainTabAct.class);
				startActivity(intent);
				finish();
				// Interrupting the sleeping task makes it skip its own navigation, so MainTabAct
				// is not started twice.
				loadThread.interrupt();
				timer.cancel();
			}
		});
        
        
        
        
        loadThread = new Thread(new Logining2SplashTask());
        loadThread.start();
        startCountdown();
	}
	private void showCountdown(int count){
		// Zero is never written, so the label keeps its last non-zero value.
		if (count!=0) {		
		countdownText.setText(count+"");
		}
	}
	@Override
	public void onBackPressed() {
		// Back is ignored, so the splash cannot be dismissed.
		return;
	}
	
	 private Timer timer = null;
	 
	public class Logining2SplashTask implements Runnable {

		@Override
		public void run() {

			try {
				Thread.sleep(4000);
				Intent intent = new Intent(Logining2Act.this, MainTabAct.class);
				startActivity(intent);
				finish();
				timer.cancel();

			} catch (InterruptedException e) {
				e.printStackTrace();

			}

		}

	}
	private void startCountdown()
	{
		timer = new Timer();
		countdown =5;
		showCountdown(countdown);
		timer.schedule(new TimerTask(){  
		    public void run() {   	
		    	countdown--;
		    	handler.sendEmptyMessage(0); 
		    }  
		}, 1000,1000);

	}
}
