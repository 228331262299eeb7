package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.net.URLEncoder;

import kr.cyberel.ItteLockScreenSeasonOne.R;

public class CommonFunction {

	/**
	 * @category Main Screen Rate Check
	 * @param context
	 * @return 기준 해상도 대비 화면 비율 (소수점 2자리 절삭)
	 */
	public static float GetScreenRate(Context context, int SCREEN_BASE_WIDTH, int SCREEN_BASE_HEIGHT)
	{
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		float Rate = 0;
		float tmpRate = 0;

		float phoneWidth = display.getWidth();
		float phoneHeight = display.getHeight();

		Rate = phoneWidth / SCREEN_BASE_WIDTH;
		tmpRate = phoneHeight / SCREEN_BASE_HEIGHT;

		if (Rate < 0)
			Rate = 0;

		if (tmpRate < 0)
			tmpRate = 0;

		// A zero height ratio is never chosen, so the width ratio is kept then.
		if (Rate > tmpRate)
		{
			if (tmpRate > 0)
				Rate = tmpRate;
		}

		// The result is truncated, not rounded: a raw 1.666 gives 1.66.
		Rate = GetMathFloor(Rate, 2);

		return Rate;
	}

	/**
	 * @category 소수점 원하는 자릿수 만큼 추출
	 * @param target
	 *            원래타겟float 값
	 * @param num
	 *            원하는 소수점 자릿수 값
	 * @return 절삭된 숫자 float
	 */
	public static float GetMathFloor(float target, int num) {
		// Math.floor rounds toward negative infinity: (1.4567, 2) gives 1.45 and (-1.234, 2) gives
		// -1.24. Widening float to double can land just below: 0.29f times 100 is 28.99999…,
		// giving 0.28.
		double mul = Math.pow(10, num);
		double result = Math.floor(target * mul);
		result = result / mul;
		return (float) result;
	}

	/**
	 * @category Main Screen Change Width Value by Screen Rate
	 * @param Original = 컨트롤 Width 원래 사이즈
	 * @return Rate에 따라 변형된 사이즈
	 */
	public static int ChangeWidth(int mOrgX)
	{
		int mRefreshX = 0;
		
		// The float cast keeps the fraction before rounding. On a 720-wide phone, 100 becomes 150.
		mRefreshX = Math.round((float) mOrgX * Common.PHONE_WIDTH / Common.PHONE_WIDTH_BASE);
		
		return mRefreshX;
	}//

	/**
	 * @category Main Screen Change Height Value by Screen Rate
	 * @param Original = 컨트롤 높이값 원래 사이즈
	 * @return Rate에 따라 변형된 사이즈
	 */
	public static int ChangeHeight(int mOrgY)
	{
		int mRefreshY = 0;
		
		// On a 1280-high phone, 100 becomes 160.
		mRefreshY = Math.round((float) mOrgY * Common.PHONE_HEIGHT / Common.PHONE_HEIGHT_BASE);
		
		return mRefreshY;
	}//
	
	/**
	 * @category DEBUG LOG
	 * @param mMsg
	 */
	public static void ShowDebug(String mTag, String mMsg)
	{
		// Nothing is logged while this flag is false. When true, messages go out at error level.
		boolean isShowDebugAble =false;
		
		if (isShowDebugAble)
		{
			Log.e(mTag, mMsg);
		}
	}//
	
	
	/**
	 * @category DEBUG TOAST
	 * @param mMsg
	 */
	public static void ShowToast(Context mCtx, String mMsg)
	{
		boolean isShowToastAble = true;
		
		// A null message shows no toast.
		if (mMsg != null)
		{
			if (isShowToastAble)
			{
				Toast.makeText(mCtx, mMsg, Toast.LENGTH_SHORT).show();
			}
		}
	}//
	
	
	/**
	 * @category SharedPreferences 에 저장된 int Data를 가져다 쓸 때 사용
	 * @param mCon : 해당 콘텍스트
	 * @param mKey : Key 값
	 * @return int 타입 데이터 return
	 */
	public static synchronized int GetShareIntData(Context mCon, String mKey)
	{
		SharedPreferences mBabyPref;
		int mReturnInt = -1;
		int mDefaultInt = -1;
		
		// Keys are compared by reference, so these defaults apply only when the caller passes the
		// Common constants themselves. An unknown key with no stored value returns -1.
		if (mKey == Common.LOCKSCREEN_NUM)
			mDefaultInt = 0;
		
		if (mKey == Common.LOCKSCREEN_STATUS)
			mDefaultInt = Common.LOCK_ON;	//디폴트는 On
		
		if (mKey == Common.LOCKSCREEN_MASK_NUM)
			mDefaultInt = 1; //디폴트는 1
		
		if (mKey == Common.LOCKSCRREN_MASK_SHAPE_NUM)
			mDefaultInt = 1;

		if (mKey == Common.LOCKSCREEN_PASSWORD_FLAG)
			mDefaultInt = Common.PASSWORD_OFF; //PASSWORD OFF

		if (mKey == Common.LOCKSCREEN_EFFECT_FLAG)
			mDefaultInt = Common.VIBRATION;
		
		mBabyPref = mCon.getSharedPreferences(Common.APP_PREF, Context.MODE_PRIVATE);
		mReturnInt = mBabyPref.getInt(mKey, mDefaultInt);
		
		return mReturnInt;
	}
	
	/**
	 * @CATEGORY SharedPreferences 에 int Data 설정하는 함수.
	 * @PARAM mCon = Context, mKey = Key 값, mData = int형 데이터
	 */
	public static synchronized void SetShareData(Context mCon, String mKey, int mData)
	{
		SharedPreferences mBabyPref;
		SharedPreferences.Editor mBabyPrefEdit;
		
		mBabyPref = mCon.getSharedPreferences(Common.APP_PREF, Context.MODE_PRIVATE);
		mBabyPrefEdit = mBabyPref.edit();
		mBabyPrefEdit.putInt(mKey, mData);
		// commit writes synchronously. Its success result is ignored.
		mBabyPrefEdit.commit();
	}// END
	
	/**
	 * @category Show External Internet connection Application 
	 */
	public static void DoExternalInternetConnectionIntent(Context context, String url)
	{
		Uri mWebUri = Uri.parse(url);
		Intent mIntent = new Intent(Intent.ACTION_VIEW, mWebUri);
		context.startActivity(mIntent);
	}//
	
	
	/**
	 * @category 이메일 전송 Action 
	 */
	public static void DoEmailSendAction(Context context, String appVer, String deviceVer, String deviceModel)
	{
		// R.string.enter separates the lines. The app version, device version and model follow
		// their labels directly.
		StringBuffer mBuffer = new StringBuffer();
		mBuffer.append(IntResourceConvertString(context, R.string.email_ask01));
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_app_version));
		mBuffer.append(appVer);
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_device_version));
		mBuffer.append(deviceVer);
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_modelnumber));
		mBuffer.append(deviceModel);
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_cont));
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_username));
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		mBuffer.append(IntResourceConvertString(context, R.string.email_phonenumber));
		mBuffer.append(IntResourceConvertString(context, R.string.enter));
		
		String mEmailString = mBuffer.toString();
			
		String[] mReceiverAddr = {IntResourceConvertString(context, R.string.email_addr)};

		Intent mEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		mEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, mReceiverAddr); 
		mEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mEmailString); 
		mEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, IntResourceConvertString(context, R.string.email_subject)); // 제목
		// The message/rfc822 type narrows the chooser to mail clients.
		mEmailIntent.setType("message/rfc822"); 

		context.startActivity(Intent.createChooser(mEmailIntent, IntResourceConvertString(context, R.string.email_subject)));
		
		mReceiverAddr = null;
		
	}//
	
	public static String IntResourceConvertString(Context context, int id) {

		String mReturnString = "";

		mReturnString = context.getResources().getString(id);

		return mReturnString;
	}

	public static String GetAppVersion() 
	{

		String mAppVersionString = "";
		
		// This version is a fixed literal and is not read from the package.
		mAppVersionString = "1.0.0";

		return mAppVersionString;
	}
	

	public static String GetDeviceVersion(){

		String mAndroidVersion = "";
		
		mAndroidVersion = Build.VERSION.RELEASE;
		
		return mAndroidVersion;
	}

	
	/**
	 * @category URL 인코딩된 단말 모델명
	 */
	public static String GetDeviceModel(){

		String mModelNumber = "";
		
		mModelNumber = Build.MODEL;
		
		// URL encoding turns spaces into "+". A null result from UrlEncoding is passed through.
		mModelNumber = CommonFunction.UrlEncoding(mModelNumber);
		
		
		return mModelNumber;
	}
	
	/**
	 * @category UTF-8 URL 인코딩, 실패 시 null
	 */
	public static String UrlEncoding(String beforeString)
	{
		String mEncodingResultString = null;
		
		// A null input throws NullPointerException inside encode, which is caught, so the method
		// returns null.
		try {
			mEncodingResultString = URLEncoder.encode(beforeString, "utf-8");
		} catch (Exception e) {

		} 

		return mEncodingResultString;
	}// 

	/**
     * @CATEGORY int 형 dp을 px에 해당하는 int로 리턴합니다.
     * @PARAM sourceDp
     *            : dp 값입니다.
     * @PARAM 이 메소드를 호출한 Activity (this 로 넘겨받습니다.)
     * @RETURN px에 해당하는 int 값입니다.
     */
    public static int GetDipToPxConvert(int soutceDp, Context context) {

            // The cast truncates: 1 dp at density 1.5 gives 1.5, so the result is 1 px.
            return (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, soutceDp, context
                                            .getResources().getDisplayMetrics());

    }//
	
	
	
}
