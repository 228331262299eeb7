/*
 * Robolectric tests of the lock screen activity. open() stores the effect and password flags and
 * builds the activity, whose content is a LockScreenMainView holding the back view, the info box
 * of time, date and battery digit images, and the draggable zipper. Dragging the zipper past its
 * unlock limit plays the chosen effect, fades the view, sends the unlock broadcast only when no
 * password is set, and finishes; it runs at most once. Broadcasts update the info box, and a
 * ringing or answered call closes the screen.
 */
package kr.cyberel.ItteLockScreenSeasonOne.LockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.R;

/** The lock screen, unlocking it by dragging the zipper, and calls. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private Application app;
	private LockScreenActivity activity;
	private LockScreenMainView main;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Gives the shadow media player a 300 ms length and no prepare delay for the zipper sound,
		// so the sound effects can be prepared and played.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.zipper),
				new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	private void open(int effect, int password) {
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_EFFECT_FLAG, effect);
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_PASSWORD_FLAG, password);
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		main = (LockScreenMainView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View zipper() {
		return main.getChildAt(2);
	}

	private void touch(int action, float rawY) {
		long now = SystemClock.uptimeMillis();
		// The y value passed in serves as the raw screen y the zipper's drag logic reads.
		zipper().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, rawY, 0));
	}

	private float unlockY() {
		// One pixel past the unlock limit, measured with the touch offset, so the drag just
		// crosses the threshold.
		return main.mZipperTouchOffset + main.mZipperUnlockLimit + 1;
	}

	private static int res(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The digit images of one info box row: 1 time, 2 date, 3 battery. */
	private ViewGroup row(int n) {
		// Main child 1 is the info box; each row holds a layout whose children are the digit
		// images.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) main.getChildAt(1)).getChildAt(n)).getChildAt(0);
	}

	private int unlockBroadcasts() {
		// Counts every unlock broadcast the app has sent, so a repeated unlock shows up as 2.
		int n = 0;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("kr.cyberel.unlock".equals(i.getAction())) n++;
		}
		return n;
	}

	private boolean vibrating() {
		return shadowOf(app.getSystemService(Vibrator.class)).isVibrating();
	}

	@Test
	public void showsChosenZipperAndLiveInfoBoxAndIgnoresBack() {
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_NUM, 2);
		CommonFunction.SetShareData(app, Common.LOCKSCREEN_MASK_NUM, 0);
		CommonFunction.SetShareData(app, Common.LOCKSCRREN_MASK_SHAPE_NUM, 0);
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		LockScreenBackView back = (LockScreenBackView) ((ViewGroup) main.getChildAt(0)).getChildAt(0);
		// Zipper 2 with mask and shape 0 chooses zipper_bg_1_3 as the back image, with the shared
		// close, mask and open images.
		assertEquals(R.drawable.zipper_bg_1_3, shadowOf(back.mZipperBackImgBm).getCreatedFromResId());
		assertEquals(R.drawable.zipper_close, shadowOf(back.mZipperCloseImgBm).getCreatedFromResId());
		assertEquals(R.drawable.zipper_bg_mask, shadowOf(back.mZipperMaskImgBm).getCreatedFromResId());
		assertEquals(R.drawable.zipper_open, shadowOf(back.mZipperOpenImgBm).getCreatedFromResId());

		// Setting a placeholder first means the hour check below can only pass if the tick really
		// rewrote the digit.
		row(1).getChildAt(0).setBackgroundResource(R.drawable.info_time_);
		Calendar c;
		do {
			c = Calendar.getInstance();
			app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
			shadowOf(Looper.getMainLooper()).idle();
		} while (c.get(Calendar.MINUTE) != Calendar.getInstance().get(Calendar.MINUTE));
		int hour = c.get(Calendar.HOUR_OF_DAY), minute = c.get(Calendar.MINUTE), day = c.get(Calendar.DATE);
		// Each two-digit value is split into tens (value / 10) and ones (value % 10); child 2 of
		// the time row is skipped, being the separator.
		assertEquals(Common.TimeNumberResId[hour / 10], res(row(1).getChildAt(0)));
		assertEquals(Common.TimeNumberResId[hour % 10], res(row(1).getChildAt(1)));
		assertEquals(Common.TimeNumberResId[minute / 10], res(row(1).getChildAt(3)));
		assertEquals(Common.TimeNumberResId[minute % 10], res(row(1).getChildAt(4)));
		// Only the ones digit of the month, the zero-based MONTH plus one, is checked here; the
		// next test covers its tens digit.
		assertEquals(Common.DayNumberResId[(c.get(Calendar.MONTH) + 1) % 10], res(row(2).getChildAt(1)));
		assertEquals(Common.DayNumberResId[day / 10], res(row(2).getChildAt(3)));
		assertEquals(Common.DayNumberResId[day % 10], res(row(2).getChildAt(4)));
		// DateResId is indexed by DAY_OF_WEEK, which starts at 1.
		assertEquals(Common.DateResId[c.get(Calendar.DAY_OF_WEEK)], res(row(2).getChildAt(6)));

		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
		shadowOf(Looper.getMainLooper()).idle();
		// Level 42 shows tens 4 and ones 2.
		assertEquals(R.drawable.info_battery_4, res(row(3).getChildAt(1)));
		assertEquals(R.drawable.info_battery_2, res(row(3).getChildAt(2)));

		activity.onBackPressed();
		// Back is swallowed: the activity is not finishing.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void oneDigitMonthHidesItsTenDigitAndTheDayKeepsTwo() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		// Month index plus one gives 3, so the tens digit is hidden; day 5 keeps a visible 0
		// before the 5; hour 9 shows as 0 and 9.
		Calendar march5 = new GregorianCalendar(2026, Calendar.MARCH, 5, 9, 7);
		try (MockedStatic<Calendar> calendar = Mockito.mockStatic(Calendar.class)) {
			// Mocking Calendar.getInstance pins the time the tick handler reads; the mock ends
			// with the try block.
			calendar.when(Calendar::getInstance).thenReturn(march5);
			app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, row(2).getChildAt(0).getVisibility());
		assertEquals(R.drawable.info_date_3, res(row(2).getChildAt(1)));
		assertEquals(R.drawable.info_date_0, res(row(2).getChildAt(3)));
		assertEquals(View.VISIBLE, row(2).getChildAt(3).getVisibility());
		assertEquals(R.drawable.info_date_5, res(row(2).getChildAt(4)));
		assertEquals(R.drawable.info_date_thu, res(row(2).getChildAt(6)));
		assertEquals(R.drawable.info_time_0, res(row(1).getChildAt(0)));
		assertEquals(R.drawable.info_time_9, res(row(1).getChildAt(1)));
	}

	@Test
	public void batteryShowsHundredDigitOnlyWhenNonZeroAndTenDigitAlways() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		// Each case is level, hundreds, tens, ones: 5 gives 0, 0, 5 with hundreds hidden; 75 gives
		// 0, 7, 5; 100 gives 1, 0, 0 with hundreds shown.
		int[][] cases = {{5, 0, 0, 5}, {75, 0, 7, 5}, {100, 1, 0, 0}};
		for (int[] c : cases) {
			main.mSetZipperInfoBoxBattery(c[0]);
			assertEquals(c[1] != 0 ? View.VISIBLE : View.GONE, row(3).getChildAt(0).getVisibility());
			if (c[1] != 0) assertEquals(Common.BatteryNumberResId[c[1]], res(row(3).getChildAt(0)));
			assertEquals(View.VISIBLE, row(3).getChildAt(1).getVisibility());
			assertEquals(Common.BatteryNumberResId[c[2]], res(row(3).getChildAt(1)));
			assertEquals(Common.BatteryNumberResId[c[3]], res(row(3).getChildAt(2)));
		}
	}

	@Test
	public void dragPastThresholdVibratesFadesSendsUnlockAndFinishes() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		touch(MotionEvent.ACTION_DOWN, 40);
		// Crossing the limit during a move, before any release, already unlocks.
		touch(MotionEvent.ACTION_MOVE, unlockY());
		assertTrue(vibrating());
		assertEquals(100, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		// The unlock starts a 500 ms animation on the main view and waits for it; the activity
		// finishes only once the looper runs.
		assertEquals(500, main.getAnimation().getDuration());
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(1, unlockBroadcasts());
	}

	@Test
	public void eachEffectFlagPlaysItsEffect() {
		open(Common.SOUND, Common.PASSWORD_OFF);
		touch(MotionEvent.ACTION_MOVE, unlockY());
		// SOUND plays the zipper sound without vibrating.
		assertTrue(main.mMediaPlayer.isPlaying());
		assertFalse(vibrating());

		open(Common.BOTH_VIBRATION_AND_SOUND, Common.PASSWORD_OFF);
		touch(MotionEvent.ACTION_MOVE, unlockY());
		assertTrue(main.mMediaPlayer.isPlaying());
		assertTrue(vibrating());

		// A second passes so the earlier vibration has ended before the next screen is checked.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		open(Common.NO_VIBRATION_AND_SOUND, Common.PASSWORD_OFF);
		touch(MotionEvent.ACTION_MOVE, unlockY());
		assertFalse(vibrating());
		// With no effect no media player is created at all, and the unlock still finishes.
		assertTrue(main.mMediaPlayer == null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void zipperIsPinnedAtTheTopAndOtherwiseFollowsTheFinger() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		LockScreenBackView back = (LockScreenBackView) ((ViewGroup) main.getChildAt(0)).getChildAt(0);
		touch(MotionEvent.ACTION_DOWN, 40);
		touch(MotionEvent.ACTION_MOVE, 300);
		// While dragging, the zipper's y is the finger's raw y minus the zipper drag offset and
		// the back view's y is the raw y minus its own offset.
		assertEquals(300 - main.mZipperDragOffset, ((AbsoluteLayout.LayoutParams) zipper().getLayoutParams()).y);
		assertEquals(300 - main.mBackDragOffset, back.y, 0.001);
		// One pixel above the top limit pins the zipper at mZipperTopY and the back view at 0.
		touch(MotionEvent.ACTION_MOVE, main.mZipperTouchOffset + main.mZipperTopLimit - 1);
		assertEquals(main.mZipperTopY, ((AbsoluteLayout.LayoutParams) zipper().getLayoutParams()).y);
		assertEquals(0, back.y, 0.001);
		touch(MotionEvent.ACTION_UP, 300);
		// Releasing at 300, short of the limit, neither vibrates nor unlocks.
		assertFalse(vibrating());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void releasePastThresholdUnlocksAndTheUnlockRunsOnlyOnce() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		touch(MotionEvent.ACTION_DOWN, 40);
		// A release past the limit unlocks just as a move does.
		touch(MotionEvent.ACTION_UP, unlockY());
		assertTrue(vibrating());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(vibrating());

		// Touches after the unlock must not trigger it again: no new vibration and still one
		// unlock broadcast.
		touch(MotionEvent.ACTION_MOVE, unlockY());
		touch(MotionEvent.ACTION_UP, unlockY());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(vibrating());
		assertEquals(1, unlockBroadcasts());
	}

	@Test
	public void withThePasswordOnNoUnlockIsBroadcast() {
		open(Common.VIBRATION, Common.PASSWORD_ON);
		touch(MotionEvent.ACTION_MOVE, unlockY());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// With the password on the screen still finishes but sends no unlock, so the keyguard is
		// not turned off.
		assertEquals(0, unlockBroadcasts());
	}

	@Test
	public void ringingOrAnsweredCallClearsTheLockScreen() {
		int[] states = {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK};
		for (int state : states) {
			open(Common.VIBRATION, Common.PASSWORD_OFF);
			shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
			assertTrue(activity.isFinishing());
			// Resetting to idle lets the next open start without a call in progress.
			shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
		}
	}

	@Test
	public void idleCallLeavesTheLockScreenUp() {
		open(Common.VIBRATION, Common.PASSWORD_OFF);
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(activity.isFinishing());
	}
}
