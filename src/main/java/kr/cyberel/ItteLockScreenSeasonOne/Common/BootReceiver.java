/*
 * Runs when the device finishes booting. If the lock screen status is stored as on, it schedules a
 * repeating alarm that starts LockScreenService every 30 seconds.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class BootReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		CommonFunction.ShowDebug("SAMPLE_LOCKSCREEN", "부팅완료");
		CommonFunction.ShowDebug("SAMPLE_LOCKSCREEN", intent.getAction()+"");
		// GetShareIntData falls back to LOCK_ON for this key, so a device that never saved a
		// status still schedules the service.
		if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && CommonFunction.GetShareIntData(context, Common.LOCKSCREEN_STATUS)==Common.LOCK_ON){
			// Start the lock screen service every 30 seconds
			PendingIntent mAlarmSender = PendingIntent.getService(context, 0, new Intent(context, LockScreenService.class), PendingIntent.FLAG_IMMUTABLE);
	 		// The first trigger is the current elapsed time, so the service starts at once and
	 		// then repeats.
	 		long firstTime = SystemClock.elapsedRealtime();
 			AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
 	 		// The interval is 30*1000 = 30000 ms, and ELAPSED_REALTIME_WAKEUP lets the alarm wake
 	 		// a sleeping device.
 	 		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 30*1000, mAlarmSender);
			CommonFunction.ShowDebug("SAMPLE_LOCKSCREEN", "Start Service");
		}
	}
}
