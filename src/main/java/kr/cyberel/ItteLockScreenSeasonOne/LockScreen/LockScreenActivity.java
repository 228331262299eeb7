/*
 * Shows LockScreenMainView over the keyguard and ignores the back key. While the activity is in
 * the foreground it keeps collapsing the status bar: onResume looks up StatusBarManager.collapse
 * by reflection and starts a handler loop that runs every 50 ms, and onPause sets mIsStopHandler
 * so the loop ends. Destroy, resume and pause are passed on to the main view, and onFinish is a
 * public way to finish the activity.
 */
package kr.cyberel.ItteLockScreenSeasonOne.LockScreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Method;

import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;

public class LockScreenActivity extends Activity {
	private LockScreenMainView mLockScreenMainView;
	private Object mStatusBarService;
	private Class<?> mStatusBarMaanager;
	private Method mCloseSb;
	public boolean mIsStopHandler;
	
	/**
	 * Each message calls collapse and then schedules another in 50 ms, about 20 times a second. If
	 * the reflective lookup failed, mCloseSb stays null, so each call throws; the exception is
	 * logged and the loop keeps going.
	 */
	public Handler mProgressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				mCloseSb.invoke(mStatusBarService);
			} catch (Exception e) {
				CommonFunction.ShowDebug("ITTE_LOCKSCREEN", "mProgressHandler"+e);
			}
			
			// The flag is checked after the collapse call, so at most one more collapse runs after
			// a pause.
			if(mIsStopHandler == false) {
				mProgressHandler.sendEmptyMessageDelayed(0,50);
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window show over the keyguard and dismiss a keyguard that is not
		// secure.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		mLockScreenMainView = new LockScreenMainView(this, this);
		setContentView(mLockScreenMainView);
	}

	// 잠금 화면에서는 뒤로가기 키를 무시한다.
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLockScreenMainView.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This must be cleared before the first message is posted; otherwise a loop started after
		// an earlier pause would stop after a single tick.
		mIsStopHandler = false;
		try {
			// The lookup is repeated on every resume, and the handler uses the values found most
			// recently.
			mStatusBarService = this.getSystemService("statusbar");
			mStatusBarMaanager = Class.forName("android.app.StatusBarManager");
			mCloseSb = mStatusBarMaanager.getMethod("collapse");
		} catch (Exception e) {
			CommonFunction.ShowDebug("ITTE_LOCKSCREEN", "onCreate"+e);
		}
		 
		mProgressHandler.sendEmptyMessageDelayed(0,50);
		mLockScreenMainView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsStopHandler = true;
		mLockScreenMainView.onPause();
	}

	public void onFinish() {
		finish();
	}
}
