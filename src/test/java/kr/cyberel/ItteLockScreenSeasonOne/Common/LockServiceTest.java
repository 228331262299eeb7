/*
 * Tests the background lock service and the broadcasts around it. The service is created and
 * started twice; it registers a ScreenOnReceiver that starts the lock screen on screen-off and
 * turns the keyguard lock held in the static ScreenOnReceiver.mKeyLock off or on for the unlock
 * and lock actions. The boot broadcast sets a repeating 30 s alarm for the service unless the
 * stored status is LOCK_OFF. Robolectric resets the app and its preferences for each test, so
 * every test begins with the lock status at its default.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.util.ReflectionHelpers;

import kr.cyberel.ItteLockScreenSeasonOne.LockScreen.LockScreenActivity;

/** The lock service and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/** Starts the service twice, as its 30 s alarm does. */
	private void startServiceTwice() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		// The second start must not register another receiver; the count below checks that only
		// one is kept.
		service.startCommand(0, 1);
		service.startCommand(0, 2);
	}

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		// Idling the main looper delivers the broadcast to its receivers before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean keyguardEnabled() {
		// The shadow of the receiver's static keyguard lock records whether the keyguard is
		// enabled.
		ShadowKeyguardManager.ShadowKeyguardLock lock = org.robolectric.shadow.api.Shadow.extract(ScreenOnReceiver.mKeyLock);
		return lock.isEnabled();
	}

	@Test
	public void serviceKeepsOneReceiverThatLocksOnScreenOffAndDrivesTheKeyguard() {
		startServiceTwice();
		int receivers = 0;
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.broadcastReceiver instanceof ScreenOnReceiver) receivers++;
		}
		assertEquals(1, receivers);

		send(Intent.ACTION_SCREEN_OFF);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
		// The lock activity is started from outside an activity, so it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Started through a PendingIntent that carries the mutability flag Android 12 asks for.
		assertNotNull(PendingIntent.getActivity(app, 0, started, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));

		// This action is the one the lock screen sends when it unlocks; here it turns the keyguard
		// off and the lock action turns it back on.
		send("kr.cyberel.unlock");
		assertFalse(keyguardEnabled());
		send("kr.cyberel.lock");
		assertTrue(keyguardEnabled());
	}

	@Test
	public void belowApi33TheReceiverTakesItsActionsOnlyFromThisApp() throws Exception {
		int sdk = Build.VERSION.SDK_INT;
		// The SDK level is lowered so the service takes its pre-33 registration path, and the
		// finally restores it so later code sees the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
		try {
			startServiceTwice();
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		String permission = null;
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			// The permission the receiver was registered with limits which senders can reach it.
			if (w.broadcastReceiver instanceof ScreenOnReceiver) permission = w.broadcastPermission;
		}
		// a permission that only apps signed as this one can hold
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, app.getPackageManager().getPermissionInfo(permission, 0).getProtection());
		send("kr.cyberel.unlock");
		// A broadcast from the app itself still passes that permission check.
		assertFalse(keyguardEnabled());
	}

	@Test
	public void screenOffWithTheLockOffStartsNothing() {
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_STATUS, Common.LOCK_OFF);
		startServiceTwice();
		send(Intent.ACTION_SCREEN_OFF);
		// With the stored status LOCK_OFF, screen-off starts no activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootWithTheLockNeverSetSchedulesTheService() {
		// Nothing has been stored, so the status reads as its default LOCK_ON and boot schedules
		// the service.
		send(Intent.ACTION_BOOT_COMPLETED);
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(30 * 1000, alarm.interval);
		// The wakeup elapsed-time alarm fires after boot even with the device asleep.
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
		assertEquals(LockScreenService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(alarm.operation).isImmutable());
	}

	@Test
	public void bootWithTheLockOffSchedulesNothing() {
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_STATUS, Common.LOCK_OFF);
		send(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(0, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
	}
}
