/*
 * Shows the zipper selection screen. On every resume it also schedules LockScreenService to be
 * started every 30 seconds through AlarmManager.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import kr.cyberel.ItteLockScreenSeasonOne.Common.LockScreenService;

public class ItteLockScreenSeasonOneActivity extends Activity {
	private LockSceenZipperSelectMainView mLockScreenZipperSelectMainView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mLockScreenZipperSelectMainView = new LockSceenZipperSelectMainView(this);
		setContentView(mLockScreenZipperSelectMainView);
	}
	
	protected void onResume() {
		super.onResume();
		
		// Request code 0 and the same service Intent give an equal PendingIntent on every resume,
		// so setRepeating replaces the earlier alarm rather than adding a second one. The first
		// start is immediate, then one follows every 30 * 1000 ms of elapsed time, waking the
		// device.
		PendingIntent mAlarmSender = PendingIntent.getService(this, 0, new Intent(this, LockScreenService.class), PendingIntent.FLAG_IMMUTABLE);
        long firstTime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Schedule the alarm, and do the same periodically!
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 30 * 1000, mAlarmSender);
	}
}
