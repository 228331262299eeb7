/*
 * Passes the system's once-a-minute time tick to the lock view by calling its
 * mSetZipperInfoBoxTime, and only logs any other action. It takes the view in its constructor, so
 * it is registered in code by whoever owns that view.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kr.cyberel.ItteLockScreenSeasonOne.LockScreen.LockScreenMainView;

public class TimeTickReceiver extends BroadcastReceiver {
  private LockScreenMainView mParentMainView;
  
  public TimeTickReceiver(LockScreenMainView parent) {
      mParentMainView = parent;
  }
  
	@Override
  public void onReceive(Context context, Intent intent) {
    Log.d("ITTE_LOCKSCREEN", intent.getAction().toString());
    // ACTION_TIME_TICK reaches only receivers registered at runtime, which matches this
    // constructor-based design.
    if(intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
      Log.d("ITTE_LOCKSCREEN", "LockScreen Time Tick Call");
      mParentMainView.mSetZipperInfoBoxTime();
    }
  }
}
