/*
 * A started service that keeps exactly one ScreenOnReceiver registered for screen on and off and
 * for the app's lock and unlock actions. Each start replaces any earlier receiver, and onDestroy
 * unregisters the current one. START_STICKY asks the system to recreate the service after its
 * process is killed, which registers the receiver again.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

public class LockScreenService extends Service {
	private ScreenOnReceiver mScreenOnReceiver;
	private IntentFilter mScreenIntentFilter;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CommonFunction.ShowDebug("ITTE_LOCKSCREEN", "LockScreen Service OnCreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 서비스가 실행될 때마다 중복등록을 하지 않기 위해 초기세팅후 새로 하나생성한다.
		if (mScreenOnReceiver != null) {
			// The old instance must be unregistered before the reference is dropped; otherwise it
			// stays registered and each broadcast is handled twice.
			unregisterReceiver(mScreenOnReceiver);
			mScreenOnReceiver = null;
			mScreenIntentFilter = null;
		}
		mScreenOnReceiver = new ScreenOnReceiver();
		mScreenIntentFilter = new IntentFilter();
		mScreenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		mScreenIntentFilter.addAction("kr.cyberel.unlock");
		mScreenIntentFilter.addAction("kr.cyberel.lock");
		mScreenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		CommonFunction.ShowDebug("ITTE_LOCKSCREEN", "LockScreen Service onStartCommand");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// On API 33 and above the not-exported flag stops other apps from sending these
			// actions to the receiver.
			this.registerReceiver(mScreenOnReceiver, mScreenIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Below API 33 the same comes from a signature permission that the manifest declares and
			// only this app holds; the system's screen broadcasts pass it.
			this.registerReceiver(mScreenOnReceiver, mScreenIntentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		// After a restart the system may pass a null intent, which this method never reads.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// onDestroy can run without any onStartCommand, so the receiver may not exist.
		if (mScreenOnReceiver != null) {
			unregisterReceiver(mScreenOnReceiver);
		}
		super.onDestroy();
	}
}
