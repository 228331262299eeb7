/*
 * Unit tests of CommonFunction's helpers: int settings kept in the "appPref" shared preferences
 * with per-key defaults, scaling of sizes from a 480 by 800 base to the Common.PHONE_WIDTH and
 * PHONE_HEIGHT fields, the screen rate that also lands in Common.ScreenRate, flooring to a number
 * of decimals, and URL encoding. The scaling test writes the static screen fields directly, so it
 * depends on no activity having set them.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Stored settings, scaling to the screen, rounding, encoding. */
@RunWith(RobolectricTestRunner.class)
public class CommonFunctionTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void settingsHaveTheirDefaultsUntilStored() {
		assertEquals(0, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_NUM));
		assertEquals(Common.LOCK_ON, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_STATUS));
		assertEquals(1, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_MASK_NUM));
		assertEquals(1, CommonFunction.GetShareIntData(app, Common.LOCKSCRREN_MASK_SHAPE_NUM));
		assertEquals(Common.PASSWORD_OFF, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_PASSWORD_FLAG));
		assertEquals(Common.VIBRATION, CommonFunction.GetShareIntData(app, Common.LOCKSCREEN_EFFECT_FLAG));
		// A key with no known default reads as -1.
		assertEquals(-1, CommonFunction.GetShareIntData(app, "unknown"));

		CommonFunction.SetShareData(app, Common.LOCKSCREEN_STATUS, Common.LOCK_OFF);
		// Reading by the literal key shows LOCKSCREEN_STATUS is "lockscreen_status", and the raw
		// preference read confirms where the value is stored.
		assertEquals(Common.LOCK_OFF, CommonFunction.GetShareIntData(app, "lockscreen_status"));
		assertEquals(Common.LOCK_OFF, app.getSharedPreferences("appPref", 0).getInt("lockscreen_status", -1));
	}

	@Test
	public void sizesScaleFromThe480x800Base() {
		Common.PHONE_WIDTH = 720;
		Common.PHONE_HEIGHT = 1280;
		// 100 × 720 / 480 = 150 across and 100 × 1280 / 800 = 160 down.
		assertEquals(150, CommonFunction.ChangeWidth(100));
		assertEquals(160, CommonFunction.ChangeHeight(100));
		// 1 × 720 / 480 = 1.5, which the scaling turns into 2.
		assertEquals(2, CommonFunction.ChangeWidth(1));
		Common.PHONE_WIDTH = 0;
		// With a zero screen width every scaled width is 0.
		assertEquals(0, CommonFunction.ChangeWidth(100));
	}

	@Test
	@Config(qualifiers = "w800dp-h1400dp")
	public void screenRateIsTheSmallerRatioTruncatedToTwoPlaces() {
		// On the 800 by 1400 screen the qualifier sets, 800 / 480 = 1.666 and 1400 / 800 = 1.75;
		// the smaller, cut to two places, is 1.66.
		assertEquals(1.66f, CommonFunction.GetScreenRate(app, 480, 800), 0.0001f);
		assertEquals(1.66f, Common.ScreenRate, 0.0001f);
		// With a 2800 base height the height ratio 1400 / 2800 = 0.5 is now the smaller one.
		assertEquals(0.5f, CommonFunction.GetScreenRate(app, 480, 2800), 0.0001f);
	}

	@Test
	public void mathFloorCutsTowardNegativeInfinity() {
		assertEquals(1.45f, CommonFunction.GetMathFloor(1.4567f, 2), 0.00001f);
		// -1.234 floors to -1.24, not -1.23, since flooring moves toward negative infinity.
		assertEquals(-1.24f, CommonFunction.GetMathFloor(-1.234f, 2), 0.00001f);
	}

	@Test
	public void urlEncodingTurnsSpacesIntoPlusAndNullIntoNull() {
		// Spaces become plus signs and the slash becomes %2F.
		assertEquals("Galaxy+S+%2F+2", CommonFunction.UrlEncoding("Galaxy S / 2"));
		assertNull(CommonFunction.UrlEncoding(null));
	}
}
