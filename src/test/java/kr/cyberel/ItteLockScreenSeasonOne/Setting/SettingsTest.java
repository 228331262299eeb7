/*
 * Tests the settings activity through the single cell of its list, whose children are addressed by
 * the position constants below. Each button click stores an int setting through CommonFunction and
 * moves a marker image onto the chosen button; turning the lock on also schedules the service
 * alarm. The share buttons start a web view intent or an email chooser.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Common.LockScreenService;
import kr.cyberel.ItteLockScreenSeasonOne.R;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	// children of the settings cell, in the order the cell adds them
	private static final int ON = 1, OFF = 2, ON_OFF_MARK = 3, SHAPE1 = 4, SHAPE_MARK = 7, FACEBOOK = 8, TWITTER = 9, EMAIL = 10;
	private static final int VIBRATE = 11, EFFECT_MARK = 17, PASSWORD_ON = 15, PASSWORD_OFF = 16, PASSWORD_MARK = 18;

	private Application app;
	private Activity activity;
	private ViewGroup cell;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(LockScreenSettingActivity.class).setup().get();
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The adapter's view for row 0 is built directly, and its first child is the layout that
		// holds every button and marker.
		cell = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
	}

	private int stored(String key) {
		return CommonFunction.GetShareIntData(app, key);
	}

	/** The overlay's drawable and that it stands on the chosen button. */
	private void assertMark(int mark, int button, int drawable) {
		View v = cell.getChildAt(mark);
		assertEquals(drawable, shadowOf(v.getBackground()).getCreatedFromResId());
		// A marker sits on its button when both share the same absolute x and y.
		assertEquals(((AbsoluteLayout.LayoutParams) cell.getChildAt(button).getLayoutParams()).x, ((AbsoluteLayout.LayoutParams) v.getLayoutParams()).x);
		assertEquals(((AbsoluteLayout.LayoutParams) cell.getChildAt(button).getLayoutParams()).y, ((AbsoluteLayout.LayoutParams) v.getLayoutParams()).y);
	}

	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void lockOffThenOnStoresStatusAndOnSchedulesTheService() {
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		cell.getChildAt(OFF).performClick();
		assertEquals(Common.LOCK_OFF, stored(Common.LOCKSCREEN_STATUS));
		assertMark(ON_OFF_MARK, OFF, R.drawable.btn_off_on);
		// Turning the lock off stores LOCK_OFF and schedules no alarm.
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

		cell.getChildAt(ON).performClick();
		assertEquals(Common.LOCK_ON, stored(Common.LOCKSCREEN_STATUS));
		assertMark(ON_OFF_MARK, ON, R.drawable.btn_on_on);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// Turning it on schedules the service every 30000 ms through an immutable PendingIntent.
		assertEquals(30000, alarm.interval);
		assertEquals(LockScreenService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(alarm.operation).isImmutable());
	}

	@Test
	public void zipperShapeButtonsStoreOneZeroTwo() {
		int[] values = {1, 0, 2};
		int[] marks = {R.drawable.btn_shape1_on, R.drawable.btn_shape2_on, R.drawable.btn_shape3_on};
		// Clicking from the last button to the first stores 2, 0, then 1, each differing from the
		// previous value and from the default 1, so a click that stored nothing would fail; both
		// mask keys get the same value.
		for (int i = 2; i >= 0; i--) {
			cell.getChildAt(SHAPE1 + i).performClick();
			assertEquals(values[i], stored(Common.LOCKSCREEN_MASK_NUM));
			assertEquals(values[i], stored(Common.LOCKSCRREN_MASK_SHAPE_NUM));
			assertMark(SHAPE_MARK, SHAPE1 + i, marks[i]);
		}
	}

	@Test
	public void effectButtonsStoreVibrateSoundBothNone() {
		int[] buttons = {VIBRATE, VIBRATE + 1, VIBRATE + 2, VIBRATE + 3};
		int[] values = {Common.VIBRATION, Common.SOUND, Common.BOTH_VIBRATION_AND_SOUND, Common.NO_VIBRATION_AND_SOUND};
		int[] marks = {R.drawable.btn_sound2_on, R.drawable.btn_sound1_on, R.drawable.btn_sound3_on, R.drawable.btn_sound4_on};
		// Going from the last button back stores none, both, sound, then vibration, so every click
		// changes the value and the last one differs from the SOUND before it.
		for (int i = 3; i >= 0; i--) {
			cell.getChildAt(buttons[i]).performClick();
			assertEquals(values[i], stored(Common.LOCKSCREEN_EFFECT_FLAG));
			assertMark(EFFECT_MARK, buttons[i], marks[i]);
		}
	}

	@Test
	public void passwordOnAndOffStoreOneAndZero() {
		cell.getChildAt(PASSWORD_ON).performClick();
		assertEquals(Common.PASSWORD_ON, stored(Common.LOCKSCREEN_PASSWORD_FLAG));
		assertMark(PASSWORD_MARK, PASSWORD_ON, R.drawable.btn_on_on);
		cell.getChildAt(PASSWORD_OFF).performClick();
		assertEquals(Common.PASSWORD_OFF, stored(Common.LOCKSCREEN_PASSWORD_FLAG));
		assertMark(PASSWORD_MARK, PASSWORD_OFF, R.drawable.btn_off_on);
	}

	@Test
	public void sendButtonsOpenTheTwoPagesAndAMailChooser() {
		cell.getChildAt(FACEBOOK).performClick();
		Intent facebook = started();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		// The two page buttons open web pages via ACTION_VIEW; only the start of each address is
		// checked.
		assertTrue(facebook.getDataString().startsWith("http://facebook."));
		cell.getChildAt(TWITTER).performClick();
		Intent twitter = started();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertTrue(twitter.getDataString().startsWith("http://twitter."));

		cell.getChildAt(EMAIL).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a send intent of type message/rfc822, which asks for mail apps.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] {app.getString(R.string.email_addr)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(app.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body.startsWith(app.getString(R.string.email_ask01) + "\n\n"));
		// The body lists the app version, the OS release and the URL-encoded model, each on its
		// own line.
		assertTrue(body.contains(app.getString(R.string.email_app_version) + "1.0.0\n"));
		assertTrue(body.contains(app.getString(R.string.email_device_version) + Build.VERSION.RELEASE + "\n"));
		assertTrue(body.contains(app.getString(R.string.email_modelnumber) + CommonFunction.UrlEncoding(Build.MODEL) + "\n"));
	}
}
