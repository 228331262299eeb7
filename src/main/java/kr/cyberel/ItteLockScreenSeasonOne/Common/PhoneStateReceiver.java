/*
 * Clears the lock view as soon as a call rings or is answered. A PhoneStateListener is subscribed
 * for call-state changes from construction until mStopListen, and onReceive subscribes it again
 * whenever this receiver gets any broadcast. The listener calls the view's mLockClear directly, so
 * the receiver and the view share one lifetime.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import kr.cyberel.ItteLockScreenSeasonOne.LockScreen.LockScreenMainView;

public class PhoneStateReceiver extends BroadcastReceiver {
	public TelephonyManager mTelMgr;
	private LockScreenMainView mMainView;
	private PhoneState mPhoneState;

	public PhoneStateReceiver(LockScreenMainView main, Context context) {
		mMainView = main;
		mTelMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		mPhoneState = new PhoneState();
		mTelMgr.listen(mPhoneState, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/** Stops listening, so that the telephony service no longer holds the lock view. */
	public void mStopListen() {
		mTelMgr.listen(mPhoneState, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The same listener object is passed with the call-state mask, which restores the
		// subscription after mStopListen.
		mTelMgr.listen(mPhoneState, PhoneStateListener.LISTEN_CALL_STATE);
	}

	private class PhoneState extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// Returning to idle does nothing, so the lock is not shown again when a call ends.
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_RINGING:
				// Ringing and off-hook both lead here through the shared case labels.
				mMainView.mLockClear();
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}
}
