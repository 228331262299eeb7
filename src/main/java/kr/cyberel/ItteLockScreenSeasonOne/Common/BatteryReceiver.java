/*
 * Passes battery-change broadcasts on to the lock screen view that was given to the constructor,
 * so that view receives the current charge level.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kr.cyberel.ItteLockScreenSeasonOne.LockScreen.LockScreenMainView;

public class BatteryReceiver extends BroadcastReceiver {
	private LockScreenMainView mParentMainView;
	
	public BatteryReceiver(LockScreenMainView parent){ 
		mParentMainView = parent;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("SAMPLE_LOCKSCREEN", intent.getAction().toString());
		if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)){
			Log.d("SAMPLE_LOCKSCREEN", "LockScreen Battery Change Call");
			// The "level" extra falls back to 0 when absent, and the raw value is passed on
			// without dividing by the "scale" extra.
			int batteryLevel = intent.getIntExtra("level", 0);
			Log.d("SAMPLE_LOCKSCREEN", batteryLevel+"");
			mParentMainView.mSetZipperInfoBoxBattery(batteryLevel);
		}
	}

}
