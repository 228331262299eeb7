/*
 * Tests the two-image toggle button by sending raw touch events: it starts on, flips only on a
 * release, shows the on or off drawable set by SetCheckImage, and reports every flip to the
 * callback given to SetCallBack. Disabling dims the image and makes releases ignored until it is
 * enabled again.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.cyberel.ItteLockScreenSeasonOne.R;

/** The two-state image toggle. */
@RunWith(RobolectricTestRunner.class)
public class CustomImageButtonCheckTest {
	private static void touch(CustomImageButtonCheck button, int action) {
		long now = SystemClock.uptimeMillis();
		// The touch lands at 5,5 inside the button, and the same timestamp serves as both down
		// time and event time.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	private static int background(CustomImageButtonCheck button) {
		// Which image is shown is read back from the resource the background drawable came from.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void eachReleaseWhileEnabledFlipsAndTellsTheCallbackAndDisabledDimsAndStays() {
		CustomImageButtonCheck button = new CustomImageButtonCheck(RuntimeEnvironment.getApplication());
		List<Boolean> told = new ArrayList<>();
		button.SetCallBack((cb, isOn) -> told.add(isOn));
		button.SetCheckImage(R.drawable.btn_check_on, R.drawable.btn_check_off);
		assertTrue(button.IsOn());
		assertEquals(R.drawable.btn_check_on, background(button));

		touch(button, MotionEvent.ACTION_DOWN);
		// A press alone does not flip; the state changes only on ACTION_UP.
		assertTrue(button.IsOn());
		touch(button, MotionEvent.ACTION_UP);
		assertFalse(button.IsOn());
		assertEquals(R.drawable.btn_check_off, background(button));
		touch(button, MotionEvent.ACTION_UP);
		assertTrue(button.IsOn());
		// The callback saw each flip's new state, in order: off, then on.
		assertEquals(List.of(false, true), told);

		button.setEnabled(false);
		// Disabled, the image alpha drops to 100 of 255.
		assertEquals(100, button.getImageAlpha());
		touch(button, MotionEvent.ACTION_UP);
		assertTrue(button.IsOn());
		// The release while disabled neither flipped the state nor reached the callback.
		assertEquals(2, told.size());
		button.setEnabled(true);
		assertEquals(255, button.getImageAlpha());
	}
}
