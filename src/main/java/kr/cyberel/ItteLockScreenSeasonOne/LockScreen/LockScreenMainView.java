/*
 * Builds a lock screen view and runs its unlock. A background view, an info box of digit images
 * for the time, date and battery level, and a zipper image are stacked in one absolute layout.
 * Dragging the zipper past a lower limit plays the chosen vibration and/or sound, fades the whole
 * view out, and then finishes the parent activity. The constructor only creates the views and
 * receivers; onResume fills in the time and registers the time-tick and battery receivers, which
 * both hold this view, and onPause must undo that registration. The isLock flag makes sure the
 * unlock sequence starts at most once, whether a move or a release crosses the limit.
 */
package kr.cyberel.ItteLockScreenSeasonOne.LockScreen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Calendar;

import kr.cyberel.ItteLockScreenSeasonOne.Common.BatteryReceiver;
import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonLayoutParams;
import kr.cyberel.ItteLockScreenSeasonOne.Common.PhoneStateReceiver;
import kr.cyberel.ItteLockScreenSeasonOne.Common.TimeTickReceiver;
import kr.cyberel.ItteLockScreenSeasonOne.R;

/**
 * Listens for touches on the zipper image only, and for the end of its own fade-out animation,
 * which is what finally closes the screen.
 */
public class LockScreenMainView extends AbsoluteLayout implements View.OnTouchListener, Animation.AnimationListener // onTouch
                                                                                                                   // 인터페이스
																									               // 구현
{
	/**
	 * Tag for every debug message this class writes through CommonFunction.ShowDebug.
	 */
	public static final String			LOCKSCRREN_LOG 		= "ITTE_LOCKSCREEN";
	public AudioManager 				mAudioManager;

	// 잠금효과에 사용되는 변수들.
	public int 							mZipperTouchOffset 	= CommonFunction.ChangeHeight(58); 
	/**
	 * The touch logic compares the raw touch Y minus mZipperTouchOffset against this upper bound
	 * and against mZipperUnlockLimit; all these values pass through ChangeHeight so the thresholds
	 * scale with the screen.
	 */
	public int 							mZipperTopLimit 	= CommonFunction.ChangeHeight(38);
	public int 							mZipperTopY 		= CommonFunction.ChangeHeight(16);
	public int 							mZipperUnlockLimit 	= CommonFunction.ChangeHeight(650);
	/**
	 * The zipper and the back view follow the finger by different offsets (this one and
	 * mBackDragOffset), so their relative position stays fixed while dragging.
	 */
	public int 							mZipperDragOffset 	= CommonFunction.ChangeHeight(62);
	public int 							mBackDragOffset 	= CommonFunction.ChangeHeight(80);
	
	/**
	 * Becomes true when the unlock effect starts; nothing in this class sets it back to false, so
	 * a second effect or fade can't begin for the same view.
	 */
	public boolean 						isLock 				= false;

    // 지퍼 이미지의 레이아웃 파라미터.
    private CommonLayoutParams 			mZipperLayoutParams;

	private	LinearLayout 				mZipperBackContentLayout; // 배경 뷰를 담는 LinearLayout
	private LockScreenBackView 			mZipperBackView;
	private ZipperInfoBoxView 			mZipperInfoBoxView;
    private ImageView 					mZipperImg;
	private ImageView 					mZipperInfoBoxBackImg;	// infobox에 그림을 넣기 위한 Image
	private IntentFilter 				mTimetickFilter;
	private IntentFilter 				mBatteryFilter; 
	private TimeTickReceiver 			mTimetickReceiver; 
	private BatteryReceiver 			mBatteryReceiver; 

	// 날짜를 나타내기 위함.
	private ImageView 					mMonthTenDigitImg; 			// 10의자리 숫자.
	private ImageView 					mMonthOneDigitImg; 			// 1의자리 숫자.
	private ImageView 					mMonthSeparatorImg; 		// 월과 일 사이의 구분선.
	private ImageView 					mDayTenDigitImg; 			// 10의자리 숫자.
	private ImageView 					mDayOneDigitImg; 			// 1의자리 숫자.
	private ImageView 					mDaySeparatorImg; 			// 일과 요일 아이콘 구분선.
	private ImageView 					mDateImg; 					// 요일.

	// 시간을 나타내기 위함
	private ImageView 					mTimeSeparatorImg; 			// 시간과 분 사이 구분선.
	private ImageView 					mHourTenDigitImg; 			// 시간의 10의자리
	private ImageView 					mHourOneDigitImg; 			// 시간의 1의자리
	private ImageView 					mMinTenDigitImg; 			// 분의 10의자리
	private ImageView 					mMinOneDigitImg; 			// 분의 1의자리

	// 배터리를 나타내기 위함
	private ImageView 					mBatteryHundredDigitImg; 	// 배터리 잔량의 100의자리
	private ImageView 					mBatteryTenDigitImg; 		// 배터리 잔량의 10의자리
	private ImageView 					mBatteryOneDigitImg; 		// 배터리 잔량의 1의자리
	private ImageView 					mBatteryPercentImg; 		// 배터리 %

	// 부모 액티비티.
	public LockScreenActivity   		mParentActivity;
	
	// 텔폰 상태 체크.
	public PhoneStateReceiver 			mPhoneStateReceiver;

	// 효과 선택 플래그 값.
	public int 							mLockScreenEffectFlag;

	// 소리와 진동 등, 실제 잠금해제 효과에 사용될 변수들.
	public MediaPlayer 					mMediaPlayer; 		// 사운드 
	public Vibrator 					mVibe; 				// 진동

	private Context 					mContext; 			// 컨텍스트값을 이용, Resource Id값을 얻기 위해서.
	
	private Animation 					mFadeOut;          	// 투명하게 만드는 애니메이션

	public LockScreenMainView(Context context, LockScreenActivity parent)
	{
		super(context);

		mParentActivity = parent; // 액티비티값을 setting.
		
		mContext = context; // setContext.

		// 현재 사용자가 선택한 플래그값을 얻어옴.
		mLockScreenEffectFlag = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_EFFECT_FLAG);
		
		// 선택한 효과에 따라 진동, 사운드를 준비함.
        switch (mLockScreenEffectFlag)
    	{
    	// Any flag value other than these three leaves both mVibe and mMediaPlayer null, and the
    	// unlock then runs with no effect.
    	case Common.VIBRATION: // Vibe
    		mVibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE); 
    		break;
    		
    	case Common.SOUND: // Sound
    		mMediaPlayer = MediaPlayer.create(mContext, R.raw.zipper);
    		break;
    	
    	case Common.BOTH_VIBRATION_AND_SOUND: // Vibe & Sound
    		mVibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE); 
			mMediaPlayer = MediaPlayer.create(mContext, R.raw.zipper);
    		break;
    	}
    	
		// Created together with the view; its listening is stopped in onDestroy.
		mPhoneStateReceiver = new PhoneStateReceiver(this, context);

		// Fades from fully opaque to transparent over 500 ms; this view is the listener, so
		// onAnimationEnd calls mLockClear once the fade finishes.
		mFadeOut = new AlphaAnimation(1.0f, 0.0f);
		mFadeOut.setInterpolator(new DecelerateInterpolator());
		mFadeOut.setDuration(500);
		mFadeOut.setAnimationListener(this);
		// This one params object stays attached to the zipper image; onTouch changes its y field
		// and sets it on the image again to move it.
		mZipperLayoutParams = new CommonLayoutParams(80, 116, 200, 16);
		
		mZipperBackContentLayout = new LinearLayout(context);
		mZipperBackContentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		mZipperBackView = new LockScreenBackView(context, this);

		// The info box constructor assigns the outer class's digit ImageView fields, so it has to
		// run before mSetZipperInfoBoxTime or mSetZipperInfoBoxBattery is called.
		mZipperInfoBoxView = new ZipperInfoBoxView(context);
		mZipperInfoBoxView.setLayoutParams(new CommonLayoutParams(176, 154, 295, 598));

		mZipperImg = new ImageView(context);
		mZipperImg.setBackgroundResource(R.drawable.zipper);
		mZipperImg.setLayoutParams(mZipperLayoutParams);
		mZipperImg.setOnTouchListener(this);

		// Children are drawn in the order they are added: background first, then the info box,
		// with the zipper on top so it stays visible and touchable.
		mZipperBackContentLayout.addView(mZipperBackView);
		addView(mZipperBackContentLayout); // 백그라운드 그림.
		addView(mZipperInfoBoxView); // 날짜, 시간, 배터리 아이콘
		addView(mZipperImg); // 지퍼 그림.

		// Filters and receivers are only built here; registration happens in onResume so updates
		// arrive only while the screen is showing.
		mTimetickFilter = new IntentFilter();
		mTimetickFilter.addAction(Intent.ACTION_TIME_TICK); 
		mBatteryFilter = new IntentFilter();
		mBatteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED); 
		mTimetickReceiver = new TimeTickReceiver(this); 
		mBatteryReceiver = new BatteryReceiver(this); 
	}

	/**
	 * Draws the current time right away, because ACTION_TIME_TICK only arrives when the minute
	 * changes. ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the
	 * current battery state immediately.
	 */
	public void onResume()
	{
		mSetZipperInfoBoxTime();

		mContext.registerReceiver(mTimetickReceiver, mTimetickFilter); 
		mContext.registerReceiver(mBatteryReceiver, mBatteryFilter); 

		// Announces that the lock screen is showing; mLockClear sends the matching
		// "kr.cyberel.unlock" broadcast.
		Intent mLockIntent = new Intent("kr.cyberel.lock");
		mContext.sendBroadcast(mLockIntent);
	}
	
	/**
	 * Must follow a matching onResume: unregistering a receiver that isn't registered throws
	 * IllegalArgumentException.
	 */
	public void onPause()
	{
		mContext.unregisterReceiver(mTimetickReceiver); 
		mContext.unregisterReceiver(mBatteryReceiver); 
	}

	/**
	 * Recycles the back view's bitmaps. Any exception is swallowed and the fields are nulled
	 * either way. Then stops the call listening and releases the sound.
	 */
	public void onDestroy()
	{
		// 메모리 회수를 위해.
		try {
		    
			if (mZipperBackView.mMaskBackImgBm != null) {
				mZipperBackView.mMaskBackImgBm.recycle();
			}
			if (mZipperBackView.mZipperBackImgBm != null) {
				mZipperBackView.mZipperBackImgBm.recycle();
			}
			if (mZipperBackView.mZipperCloseImgBm != null) {
				mZipperBackView.mZipperCloseImgBm.recycle();
			}
			if (mZipperBackView.mZipperMaskImgBm != null) {
				mZipperBackView.mZipperMaskImgBm.recycle();
			}
			if (mZipperBackView.mZipperOpenImgBm != null) {
				mZipperBackView.mZipperOpenImgBm.recycle();
			}
			
		} catch (Exception ex) {
		}
		
			// These assignments sit outside the try, so the back view drops its bitmap references
			// even when a recycle call throws.
			mZipperBackView.mMaskBackImgBm 	 = null;
			mZipperBackView.mZipperBackImgBm = null;
			mZipperBackView.mZipperCloseImgBm= null;
			mZipperBackView.mZipperMaskImgBm = null;
			mZipperBackView.mZipperOpenImgBm = null;
					
		// Stops the call-state listening started when mPhoneStateReceiver was created in the
		// constructor.
		mPhoneStateReceiver.mStopListen();
		// A sound still playing is released when it ends, so the unlock effect is not cut short.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
		} else if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
	}

	/**
	 * Starts the unlock; the activity is finished later, from onAnimationEnd, once this fade
	 * completes.
	 */
	public void mLockClearStart() { 
		startAnimation(mFadeOut);
	}

	/**
	 * mIsStopHandler is set before finish(). The "kr.cyberel.unlock" broadcast is sent only when the
	 * password flag is 0.
	 */
	public void mLockClear() {
		mParentActivity.mIsStopHandler = true;
		
		{
			int mUnlockFalg = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_PASSWORD_FLAG);
			if (mUnlockFalg == Common.PASSWORD_OFF) {
				Intent mUnlockIntent = new Intent("kr.cyberel.unlock");
				mContext.sendBroadcast(mUnlockIntent);
			}
		}

		mParentActivity.finish();
	}

	public void mLockInit() {
	}

	/**
	 * Builds a 176 by 154 box with the time, date and battery rows placed at y 14, 68 and 110. It
	 * fills the outer class's image fields with starting resources, which mSetZipperInfoBoxTime
	 * and mSetZipperInfoBoxBattery later replace.
	 */
	public class ZipperInfoBoxView extends AbsoluteLayout
	{
		LinearLayout 			mTimeContentLayout;
		LinearLayout 			mTimeContentDetailLayout;
		LinearLayout 			mDateContentLayout;
		LinearLayout 			mDateContentDetailLayout;
		LinearLayout 			mBatteryContentLayout;
		LinearLayout 			mBatteryContentDetailLayout;

		public ZipperInfoBoxView(Context context)
		{
			super(context);

			mZipperInfoBoxBackImg = new ImageView(context);
			mZipperInfoBoxBackImg.setBackgroundResource(R.drawable.infobox);
			mZipperInfoBoxBackImg.setLayoutParams(new CommonLayoutParams(176, 154, 0, 0));

			mTimeContentLayout = new LinearLayout(context);
			mTimeContentLayout.setOrientation(LinearLayout.VERTICAL);
			// Each row container is as wide as the box and uses CENTER gravity, so the
			// wrap-content detail row inside it is centered horizontally.
			mTimeContentLayout.setLayoutParams(new CommonLayoutParams(176, LayoutParams.WRAP_CONTENT, 0, 14));
			mTimeContentLayout.setGravity(Gravity.CENTER);

			mTimeContentDetailLayout = new LinearLayout(context);
			mTimeContentDetailLayout.setOrientation(LinearLayout.HORIZONTAL);
			mTimeContentDetailLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mTimeSeparatorImg = new ImageView(context);
			mTimeSeparatorImg.setBackgroundResource(R.drawable.info_time_);
			mTimeSeparatorImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(9), CommonFunction.ChangeHeight(41)));

			mHourTenDigitImg = new ImageView(context);
			mHourTenDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(26), CommonFunction.ChangeHeight(40)));
			mHourTenDigitImg.setBackgroundResource(Common.TimeNumberResId[0]);

			mHourOneDigitImg = new ImageView(context);
			mHourOneDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(26), CommonFunction.ChangeHeight(40)));
			mHourOneDigitImg.setBackgroundResource(Common.TimeNumberResId[1]);

			mMinTenDigitImg = new ImageView(context);
			mMinTenDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(26), CommonFunction.ChangeHeight(40)));
			mMinTenDigitImg.setBackgroundResource(Common.TimeNumberResId[0]);

			mMinOneDigitImg = new ImageView(context);
			mMinOneDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(26), CommonFunction.ChangeHeight(40)));
			mMinOneDigitImg.setBackgroundResource(Common.TimeNumberResId[2]);

			// The order of addView calls sets the left-to-right layout: hour tens, hour ones,
			// separator, minute tens, minute ones.
			mTimeContentDetailLayout.addView(mHourTenDigitImg);
			mTimeContentDetailLayout.addView(mHourOneDigitImg);
			mTimeContentDetailLayout.addView(mTimeSeparatorImg);
			mTimeContentDetailLayout.addView(mMinTenDigitImg);
			mTimeContentDetailLayout.addView(mMinOneDigitImg);

			mTimeContentLayout.addView(mTimeContentDetailLayout);

			mDateContentLayout = new LinearLayout(context);
			mDateContentLayout.setOrientation(LinearLayout.VERTICAL);
			mDateContentLayout.setLayoutParams(new CommonLayoutParams(176, LayoutParams.WRAP_CONTENT, 0, 68));
			mDateContentLayout.setGravity(Gravity.CENTER);

			mDateContentDetailLayout = new LinearLayout(context);
			mDateContentDetailLayout.setOrientation(LinearLayout.HORIZONTAL);
			mDateContentDetailLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mMonthTenDigitImg = new ImageView(context);
			mMonthTenDigitImg.setBackgroundResource(Common.DayNumberResId[0]);
			mMonthTenDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mMonthOneDigitImg = new ImageView(context);
			mMonthOneDigitImg.setBackgroundResource(Common.DayNumberResId[7]);
			mMonthOneDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mMonthSeparatorImg = new ImageView(context);
			mMonthSeparatorImg.setBackgroundResource(R.drawable.info_date_bar);
			mMonthSeparatorImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mDayTenDigitImg = new ImageView(context);
			mDayTenDigitImg.setBackgroundResource(Common.DayNumberResId[1]);
			mDayTenDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mDayOneDigitImg = new ImageView(context);
			mDayOneDigitImg.setBackgroundResource(Common.DayNumberResId[5]);
			mDayOneDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mDaySeparatorImg = new ImageView(context);
			mDaySeparatorImg.setBackgroundResource(R.drawable.info_date_bar);
			mDaySeparatorImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(16), CommonFunction.ChangeHeight(31)));

			mDateImg = new ImageView(context);
			mDateImg.setBackgroundResource(Common.DateResId[1]);
			mDateImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(60), CommonFunction.ChangeHeight(31)));

			// Left to right the date reads month tens, month ones, bar, day tens, day ones, bar,
			// weekday image.
			mDateContentDetailLayout.addView(mMonthTenDigitImg);
			mDateContentDetailLayout.addView(mMonthOneDigitImg);
			mDateContentDetailLayout.addView(mMonthSeparatorImg);
			mDateContentDetailLayout.addView(mDayTenDigitImg);
			mDateContentDetailLayout.addView(mDayOneDigitImg);
			mDateContentDetailLayout.addView(mDaySeparatorImg);
			mDateContentDetailLayout.addView(mDateImg);

			mDateContentLayout.addView(mDateContentDetailLayout);

			mBatteryContentLayout = new LinearLayout(context);
			mBatteryContentLayout.setOrientation(LinearLayout.VERTICAL);
			mBatteryContentLayout.setLayoutParams(new CommonLayoutParams(176, LayoutParams.WRAP_CONTENT, 0, 110));
			mBatteryContentLayout.setGravity(Gravity.CENTER);

			mBatteryContentDetailLayout = new LinearLayout(context);
			mBatteryContentDetailLayout.setOrientation(LinearLayout.HORIZONTAL);
			mBatteryContentDetailLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mBatteryHundredDigitImg = new ImageView(context);
			mBatteryHundredDigitImg.setBackgroundResource(Common.BatteryNumberResId[0]);
			mBatteryHundredDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(15), CommonFunction.ChangeHeight(24)));

			mBatteryTenDigitImg = new ImageView(context);
			mBatteryTenDigitImg.setBackgroundResource(Common.BatteryNumberResId[7]);
			mBatteryTenDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(15), CommonFunction.ChangeHeight(24)));

			mBatteryOneDigitImg = new ImageView(context);
			mBatteryOneDigitImg.setBackgroundResource(Common.BatteryNumberResId[5]);
			mBatteryOneDigitImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(15), CommonFunction.ChangeHeight(24)));

			mBatteryPercentImg = new ImageView(context);
			mBatteryPercentImg.setBackgroundResource(R.drawable.info_battery_per);
			mBatteryPercentImg.setLayoutParams(new LinearLayout.LayoutParams(
					CommonFunction.ChangeWidth(24), CommonFunction.ChangeHeight(24)));

			mBatteryContentDetailLayout.addView(mBatteryHundredDigitImg);
			mBatteryContentDetailLayout.addView(mBatteryTenDigitImg);
			mBatteryContentDetailLayout.addView(mBatteryOneDigitImg);
			mBatteryContentDetailLayout.addView(mBatteryPercentImg);

			mBatteryContentLayout.addView(mBatteryContentDetailLayout);

			// Added first so the box background is drawn beneath the three rows.
			addView(mZipperInfoBoxBackImg); // infobox 배경
			addView(mTimeContentLayout);
			addView(mDateContentLayout);
			addView(mBatteryContentLayout);

		}
	}
	
	// 날짜 정보를 infobox에 표시함.
	public void mSetZipperInfoBoxTime()
	{
		// 이미지 값 디폴트로.
		mMonthTenDigitImg.setVisibility(ImageView.GONE); 
		// Hiding all four date digits first lets the branch below show only the ones this date
		// needs.
		mMonthOneDigitImg.setVisibility(ImageView.GONE); 
		mDayTenDigitImg.setVisibility(ImageView.GONE); 
        mDayOneDigitImg.setVisibility(ImageView.GONE); 

		Calendar c 				= Calendar.getInstance();
		
		int 	curYear  		= c.get(Calendar.YEAR); 
		// Calendar.MONTH counts from 0, so one is added; March gives 2 + 1 = 3.
		int		curMoth  		= c.get(Calendar.MONTH) + 1;
		int 	curDay 	 		= c.get(Calendar.DATE);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used directly as the index into
		// DateResId.
		int 	curDate  		= c.get(Calendar.DAY_OF_WEEK);
		int 	curHour  		= c.get(Calendar.HOUR_OF_DAY);
		int 	curMin 	 		= c.get(Calendar.MINUTE);

		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curYear + "");
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curMoth + "");
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curDay  + "");
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curDate + "");
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curHour + "");
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, curMin  + "");

		// Digits come from integer division and remainder; 09:47 gives hour 0 and 9, minute 4 and
		// 7. Hour and minute tens digits are always shown, so the hour keeps its leading zero.
		int mHourTenDigit 	= curHour / 10;
		int mHourOneDigit 	= curHour % 10;
		int mMinTenDigit 	= curMin / 10;
		int mMinOneDigit 	= curMin % 10;

		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "시간의 10의자리" + mHourTenDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "시간의 1의자리" + mHourOneDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "분의 10의자리" + mMinTenDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "분의 1의자리" + mMinOneDigit);


		// March 5 gives month digits 0 and 3 and day digits 0 and 5.
		int mMonthTenDigit 	= curMoth / 10;
		int mMonthOneDigit 	= curMoth % 10;
		int mDayTenDigit 	= curDay / 10;
		int mDayOneDigit 	= curDay % 10;

		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "월의 10의자리" + mMonthTenDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "월의 1의자리" + mMonthOneDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "일의 10의자리" + mDayTenDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "일의 1의자리" + mDayOneDigit);

		// 월의 10의자리가 0일때 0으로 보이는것을 방지하기위함.
		if (mMonthTenDigit == 0)
		{
			// Only the month tens digit stays hidden; the day tens digit is always shown, so March
			// 5 appears as 3, bar, 05.
			mMonthOneDigitImg.setVisibility(ImageView.VISIBLE); 
			mDayTenDigitImg.setVisibility(ImageView.VISIBLE); 
			mDayOneDigitImg.setVisibility(ImageView.VISIBLE); 
		}
		else
		{
			mMonthTenDigitImg.setVisibility(ImageView.VISIBLE); 
			mMonthOneDigitImg.setVisibility(ImageView.VISIBLE); 
			mDayTenDigitImg.setVisibility(ImageView.VISIBLE); 
			mDayOneDigitImg.setVisibility(ImageView.VISIBLE); 
		}

		// 값들을 리소스로 대입.
		mMonthTenDigitImg.setBackgroundResource(Common.DayNumberResId[mMonthTenDigit]);
		// Every digit image, including a hidden month tens digit, gets its resource from the digit
		// used as an index into DayNumberResId.
		mMonthOneDigitImg.setBackgroundResource(Common.DayNumberResId[mMonthOneDigit]);
		mDayTenDigitImg.setBackgroundResource(Common.DayNumberResId[mDayTenDigit]);
		mDayOneDigitImg.setBackgroundResource(Common.DayNumberResId[mDayOneDigit]);
		mDateImg.setBackgroundResource(Common.DateResId[curDate]);
		mHourTenDigitImg.setBackgroundResource(Common.TimeNumberResId[mHourTenDigit]);
		mHourOneDigitImg.setBackgroundResource(Common.TimeNumberResId[mHourOneDigit]);
		mMinTenDigitImg.setBackgroundResource(Common.TimeNumberResId[mMinTenDigit]);
		mMinOneDigitImg.setBackgroundResource(Common.TimeNumberResId[mMinOneDigit]);
	}

	// 배터리 잔량을 infobox에 표시함.
	public void mSetZipperInfoBoxBattery(int level)
	{
		// Hundreds, tens and ones start hidden; only the hundreds digit can stay hidden, because
		// tens and ones are always shown again below.
		mBatteryHundredDigitImg.setVisibility(ImageView.GONE);
		mBatteryTenDigitImg.setVisibility(ImageView.GONE); 
		mBatteryOneDigitImg.setVisibility(ImageView.GONE); 

		// Level 100 gives 1, 0, 0 with all three shown; 57 gives 0, 5, 7 with the hundreds hidden;
		// 8 gives 0, 0, 8 and shows as 08. A negative level gives negative digits and throws
		// ArrayIndexOutOfBoundsException when they are used as indices.
		int hundredDigit 	= level / 100;
		int tenDigit 		= (level % 100) / 10;
		int onetDigit 		= (level % 100) % 10;
		
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "배터리의 100의 자리" + hundredDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "배터리의 10의 자리" + tenDigit);
		CommonFunction.ShowDebug(LOCKSCRREN_LOG, "배터리의 1의 자리" + onetDigit);

		if (hundredDigit != 0)
		{
			mBatteryHundredDigitImg.setVisibility(ImageView.VISIBLE); 
			mBatteryHundredDigitImg.setBackgroundResource(Common.BatteryNumberResId[hundredDigit]);
		}

		mBatteryTenDigitImg.setBackgroundResource(Common.BatteryNumberResId[tenDigit]);
		mBatteryOneDigitImg.setBackgroundResource(Common.BatteryNumberResId[onetDigit]);
		mBatteryTenDigitImg.setVisibility(ImageView.VISIBLE); 
		mBatteryOneDigitImg.setVisibility(ImageView.VISIBLE); 
	}

	// OnTouch Event Listener
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Stays false only for actions this switch doesn't handle; returning true for down, move
		// and up keeps the rest of the gesture coming to this listener.
		boolean isRet 	= false;
        int 	mAction = event.getAction();
		// Raw screen Y is used because the zipper image itself moves, so a Y measured relative to
		// the view would shift under the finger.
		float Y = event.getRawY();
		switch (mAction)
		{
			// Claiming the down event is what makes the later move and up events arrive at this
			// listener.
			case MotionEvent.ACTION_DOWN:
				// 터치를 누른 상태이다.
				isRet = true;
				break;

			case MotionEvent.ACTION_MOVE:

				// 드래그 상태이다.
				if (v == mZipperImg) {
					// If 01 -> 맨 위보다 올라가면 맨 위에 고정.
					if (Y - mZipperTouchOffset < mZipperTopLimit) {
						// Above the top limit the zipper is pinned at mZipperTopY and the back
						// view at 0, so it can't be dragged off the top.
						mZipperLayoutParams.y		= mZipperTopY; // 맨윗쪽위치 + 16
						mZipperBackView.y  			= 0;
						mZipperBackView.invalidate();
						mZipperImg.setLayoutParams(mZipperLayoutParams);
					} 
					// If 02 -> 잠금해제 effect.
					else if (Y - mZipperTouchOffset > mZipperUnlockLimit) {
						// Moves past the limit keep arriving while the finger stays down; isLock
						// lets only the first one start the effect and the fade.
						if (!isLock) {
							isLock = true;
							mLockClearEffectStart();
							mLockClearStart();
						}
					}
					// Else 01
					else {
						// If ChangeHeight returned its argument unchanged, a touch at Y 700 gives
						// 700 - 58 = 642, which is between 38 and 650, so the zipper moves to y
						// 638 and the back view to 620; at Y 710, 652 is past 650 and the unlock
						// starts instead.
						mZipperLayoutParams.y		= (int) (Y - mZipperDragOffset); // -62
						mZipperBackView.y  			= Y - mBackDragOffset; // -80
						mZipperBackView.invalidate();
						mZipperImg.setLayoutParams(mZipperLayoutParams);
					}
				}
				isRet = true;
				break;

			case MotionEvent.ACTION_UP:
				// 터치를 떼어낸 상태이다.
				if (v == mZipperImg) {
					// A release past the unlock limit also triggers the unlock, for when no move
					// event crossed it first. A release short of the limit leaves the zipper where
					// it was dropped.
					if (Y - mZipperTouchOffset > mZipperUnlockLimit && !isLock) {
						isLock = true;
						mLockClearEffectStart();
						mLockClearStart();
					}
				}
				isRet = true;
				break;

			default:
				break;
		}
		// boolean 값을 리턴한다. true일 경우 이벤트를 계속 받는다.
		return isRet;
	}

	/**
	 * Plays the effect chosen by mLockScreenEffectFlag, using only the objects the constructor
	 * created for that same flag; for any other flag value it does nothing.
	 */
	public void mLockClearEffectStart()
	{
        switch (mLockScreenEffectFlag)
    	   {
    	   case Common.VIBRATION: // Vibe
    		   // Cancelling first stops any vibration still running before the 100 ms pulse
    		   // starts.
    		   mVibe.cancel();
    		   mVibe.vibrate(100);
    		   break;

    	   case Common.SOUND: // Sound
    		   mMediaPlayer.start();
    		   break;

    	   case Common.BOTH_VIBRATION_AND_SOUND: // Vibe & Sound

    		   mVibe.cancel();
    		   mVibe.vibrate(100);

    		   mMediaPlayer.start();
    		   break;
    	   }
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// Only mFadeOut uses this listener, and the identity check keeps any other animation from
		// finishing the activity.
		if (animation == mFadeOut) {
			mLockClear();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
