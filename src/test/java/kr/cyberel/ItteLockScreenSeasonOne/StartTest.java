/*
 * Checks the app's start as the system would perform it: it finds the single launcher activity in
 * the manifest, checks that the application object has already stored a nonzero screen size, then
 * builds that activity from its manifest name. The shown content must be the zipper chooser view,
 * and starting must have scheduled the lock service alarm every 30 seconds with an immutable
 * PendingIntent.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.LockScreenService;

/** Android starts the app from its manifest; here Robolectric is that host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsTheChooserAndSchedulesTheService() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
		// Exactly one activity may answer the launcher intent.
		assertEquals(1, found.size());
		assertTrue(app instanceof ItteLockScreenSeasonOneApplication);
		// The screen size must be set before any activity exists, since the scaling helpers divide
		// by the base size and multiply by these fields.
		assertTrue(Common.PHONE_WIDTH > 0 && Common.PHONE_HEIGHT > 0);

		// The activity class comes from the manifest entry, so the test follows whatever the
		// manifest declares as launcher.
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shown instanceof LockSceenZipperSelectMainView);
		// isShown requires the view and all its ancestors to be visible and attached.
		assertTrue(shown.isShown());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(30 * 1000, alarm.interval);
		assertEquals(LockScreenService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// Android 12 refuses a PendingIntent without a mutability flag to apps that target 31 or later.
		assertTrue(shadowOf(alarm.operation).isImmutable());
	}
}
