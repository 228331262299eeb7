/*
 * Runs once at process start, before any activity, to fill the static screen values in Common.
 * These are a rate from GetScreenRate against the base phone size, and the default display's width
 * and height in pixels.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import android.app.Application;
import android.view.Display;
import android.view.WindowManager;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;

public class ItteLockScreenSeasonOneApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		ApplicationInit();
	}
	
	private void ApplicationInit() {
		//화면의 가로 세로 해상도와 비율을 계산하기 위한 기반 정보를 Manager로 부터 얻어 오겠습니다.
		WindowManager mWm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		Display mDp = mWm.getDefaultDisplay();
				
		Common.ScreenRate = CommonFunction.GetScreenRate(this, Common.PHONE_WIDTH_BASE, Common.PHONE_HEIGHT_BASE);
		Common.PHONE_WIDTH = mDp.getWidth();
		Common.PHONE_HEIGHT = mDp.getHeight();
	}
}
