/*
 * Handles screen and lock broadcasts. On screen off it opens LockScreenActivity if the saved lock
 * status equals Common.LOCK_ON. The app's unlock and lock actions disable or re-enable the system
 * keyguard. The KeyguardManager and its KeyguardLock are static and created on the first
 * broadcast, so every receiver instance shares one lock, and a re-enable acts on the same object
 * that disabled it.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.cyberel.ItteLockScreenSeasonOne.LockScreen.LockScreenActivity;

public class ScreenOnReceiver extends BroadcastReceiver {
	/**
	 * Static so that a disable from one receiver instance can be undone by a later instance; the
	 * service creates a new instance on each start.
	 */
	public static KeyguardManager.KeyguardLock mKeyLock;
	public static KeyguardManager mKeyManager;

	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (mKeyManager == null) {
			mKeyManager = (KeyguardManager) ctx
					.getSystemService(Context.KEYGUARD_SERVICE);
		}
		if (mKeyLock == null) {
			mKeyLock = mKeyManager.newKeyguardLock(Context.KEYGUARD_SERVICE);
		}

		// Screen on takes no action; the lock activity is launched when the screen goes off
		// instead.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        	int isLockScreen = CommonFunction.GetShareIntData(ctx, Common.LOCKSCREEN_STATUS);
    		if(isLockScreen == Common.LOCK_ON) {
    			Intent i = new Intent(ctx, LockScreenActivity.class);
    			// A new-task flag is needed because the start comes from a receiver context rather
    			// than an activity.
    			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			// FLAG_CANCEL_CURRENT drops any matching earlier pending intent before this one is
    			// built. FLAG_IMMUTABLE is required for pending intents on API 31 and above.
    			PendingIntent pi = PendingIntent.getActivity(ctx, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    			try{
	    			pi.send();
    			}catch(PendingIntent.CanceledException e){
    				CommonFunction.ShowDebug("ITTE_LOCKSCREEN", "Activity not executed");
    			}
            }
        } else if(intent.getAction().equals("kr.cyberel.unlock")) {
        	mKeyLock.disableKeyguard();
        } else if(intent.getAction().equals("kr.cyberel.lock")){
        	mKeyLock.reenableKeyguard();
        }
	}
}
