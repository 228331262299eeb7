package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.widget.AbsoluteLayout;

public class CommonLayoutParams extends AbsoluteLayout.LayoutParams{

	/**
	 * Size and position given for a 480x800 screen, scaled to the phone.
	 */
	public CommonLayoutParams(int width, int height, int x, int y) {
		// x scales by width and y by height, so on 720x1280 the point (100,100) becomes (150,160).
		super(CommonFunction.ChangeWidth(width), CommonFunction.ChangeHeight(height), CommonFunction.ChangeWidth(x), CommonFunction.ChangeHeight(y));
	}
 
}//
