/*
 * Robolectric tests that drive the zipper chooser screen through its own views, found by child
 * position rather than by id. setUp builds the activity and picks out the pager and the overlay
 * above it. Every page change goes through change(), which freezes frame callbacks to see the
 * flash of the strip, arrows and name, then unfreezes them to see it fade. The tests then cover
 * the arrow buttons, tapping the strip, swiping, applying a zipper and opening the settings.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Setting.LockScreenSettingActivity;

/** Browsing the six zippers, applying one, opening the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
	private Application app;
	private Activity activity;
	private ViewPager pager;
	private ViewGroup overlay;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(ItteLockScreenSeasonOneActivity.class).setup().get();
		// The main view is the first child of the content frame; its child 0 is the pager and
		// child 1 the overlay whose children the helpers index into.
		ViewGroup main = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		pager = (ViewPager) main.getChildAt(0);
		overlay = (ViewGroup) main.getChildAt(1);
	}

	private ViewGroup strip() {
		// Overlay child 1 is the strip of zipper slots; children 2 and 3 are the left and right
		// arrows and child 4 the name image, as change() relies on.
		return (ViewGroup) overlay.getChildAt(1);
	}

	private static int res(View v) {
		// Identifies a view by the drawable resource its background was loaded from, since the
		// views carry no ids.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The zipper image, tag button of the page that shows zipper n (0..5). */
	private ViewGroup page(int n) {
		// Searches every attached page instead of indexing by position, because the pager keeps
		// only some pages as children and their order need not match the page number.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ViewGroup content = (ViewGroup) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
			// Child 1 of a page's content is the zipper image, matched against the expected
			// drawable; child 2 is the tag button.
			if (res(content.getChildAt(1)) == Common.ZipperResId[n]) return content;
		}
		throw new AssertionError("page " + n + " is not there");
	}

	/** Changes the page with the frames paused, so the flash can be seen, then lets it end. */
	private void change(Runnable user, int page) {
		// Pausing the choreographer stops the flash from advancing, so the mid-flash state can be
		// checked after the posted work runs.
		ShadowChoreographer.setPaused(true);
		user.run();
		// Twenty milliseconds of looper time lets the click or touch and the page change it posts
		// run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		assertEquals(page, pager.getCurrentItem());
		assertEquals(View.VISIBLE, strip().getVisibility());
		assertEquals(View.VISIBLE, overlay.getChildAt(2).getVisibility());
		assertEquals(View.VISIBLE, overlay.getChildAt(3).getVisibility());
		assertEquals(Common.ZipperNameResId[page], res(overlay.getChildAt(4)));
		assertEquals(Common.ZipperShowWindowSelectedResId[page], res(strip().getChildAt(1)));
		// Unpausing and idling again lets the flash finish, after which the strip and the right
		// arrow must be hidden.
		ShadowChoreographer.setPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		assertEquals(View.GONE, strip().getVisibility());
		assertEquals(View.GONE, overlay.getChildAt(3).getVisibility());
	}

	private void touch(View v, int action, float x, float y, long time) {
		v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	@Test
	public void arrowsMoveAndWrapAndEachChangeFlashesStripArrowsAndName() {
		View left = overlay.getChildAt(2), right = overlay.getChildAt(3);
		// Starting on page 0, left wraps to 5, left again gives 4, right gives 5 and right wraps
		// back to 0.
		change(left::performClick, 5);
		change(left::performClick, 4);
		change(right::performClick, 5);
		change(right::performClick, 0);
	}

	@Test
	public void tappingAStripSlotShowsThatZipper() {
		for (int slot : new int[] {3, 5, 0}) {
			// Slots are 80 units wide on the 480 by 800 base, so slot 3 is tapped at its centre
			// 280 and height 70, then scaled to the real screen.
			float x = CommonFunction.ChangeWidth(80 * slot + 40), y = CommonFunction.ChangeHeight(70);
			change(() -> {
				touch(strip(), MotionEvent.ACTION_DOWN, x, y, SystemClock.uptimeMillis());
				touch(strip(), MotionEvent.ACTION_UP, x, y, SystemClock.uptimeMillis());
			}, slot);
		}
	}

	@Test
	public void swipingLeftShowsTheNextZipper() {
		change(() -> {
			long t = SystemClock.uptimeMillis();
			int width = pager.getWidth();
			touch(pager, MotionEvent.ACTION_DOWN, width * 0.9f, 300, t);
			// Eight moves of a tenth of the width, 10 ms apart, take the finger from 90% to 10% of
			// the width; the release at t+90 completes the leftward fling to page 1.
			for (int i = 1; i <= 8; i++) touch(pager, MotionEvent.ACTION_MOVE, width * (0.9f - 0.1f * i), 300, t + 10 * i);
			touch(pager, MotionEvent.ACTION_UP, width * 0.1f, 300, t + 90);
		}, 1);
	}

	@Test
	public void tappingAZipperAppliesIt() {
		// The right arrow first brings zipper 1 on screen so page(1) can find its view.
		change(overlay.getChildAt(3)::performClick, 1);
		page(1).getChildAt(1).performClick();
		assertEquals("'Has been applied'", ShadowToast.getTextOfLatestToast());
		// Applying stores the zipper number under LOCKSCREEN_NUM, replacing the default 0.
		assertEquals(1, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_NUM));
	}

	@Test
	public void tagButtonOpensTheSettings() {
		page(0).getChildAt(2).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LockScreenSettingActivity.class.getName(), started.getComponent().getClassName());
		// Resolving the intent proves the settings activity is declared, so a real start would
		// succeed.
		assertNotNull(app.getPackageManager().resolveActivity(started, 0));
	}
}
