package kr.cyberel.ItteLockScreenSeasonOne.Setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.ListView;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Common.LockScreenService;

/**
 * Hosts a list holding the single settings cell and acts as its callback. It turns the cell's
 * choices into stored settings or outgoing intents.
 */
public class LockScreenSettingMainView extends LinearLayout implements LockScreenSettingCell.LockScreenSettingCallBack{
	private Context mContext;
	
	private ListView mLockScreenSettingListView;
	private LockScreenSettingAdapter mSettingAdapter;
	
	public LockScreenSettingMainView(Context context,LockScreenSettingActivity parent) {
		super(context);
		
		mContext = context;
		mSettingAdapter = new LockScreenSettingAdapter(context,this);
		mLockScreenSettingListView = new ListView(context);
		mLockScreenSettingListView.setAdapter(mSettingAdapter);
		mLockScreenSettingListView.setCacheColorHint(0);
		mLockScreenSettingListView.setDivider(null);
		mLockScreenSettingListView.setSelector(android.R.color.transparent);
		mLockScreenSettingListView.setLayoutParams(new  LayoutParams(	LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT	)); 
		mLockScreenSettingListView.setScrollbarFadingEnabled(true);
		mLockScreenSettingListView.setDividerHeight(0);
		mLockScreenSettingListView.setFastScrollEnabled(true);
		
		addView(mLockScreenSettingListView);
	}

	/**
	 * Turning on stores status 1 and schedules the service every 30000 ms (30 s), starting now and
	 * waking the device. Request code 0 and the same flags yield the same PendingIntent each time, so
	 * turning on again replaces the alarm rather than adding a second one.
	 */
	public void mLockScreenServiceStatusChange(boolean mFlag)
	{	
		if(mFlag)
		{
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_STATUS, Common.LOCK_ON);
			PendingIntent mAlarmSender = PendingIntent.getService(mContext, 0, new Intent(mContext,LockScreenService.class), PendingIntent.FLAG_IMMUTABLE);
			
			long firstTime = SystemClock.elapsedRealtime();
			AlarmManager am = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
			//30초 간격으로 서비스 실행
			am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 30000, mAlarmSender);
			
		}else{
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_STATUS, Common.LOCK_OFF);
		}
	}//<-- End of mLockScreenServiceStatusChange methodName
		

	// 콜백 실행 메소드 On/OFF
	@Override
	public void mLockScreenOnOffCallBack(boolean mFlag) {
		mLockScreenServiceStatusChange(mFlag);
	}
	// SEND 선택 CALLBACK METHOD
	@Override
	public void mLockScreenSendCallBack(int mValue) {
		// Values match the cell's send buttons; any other value does nothing.
		switch(mValue)
		{
			case Common.FaceBook_Send:
				CommonFunction.DoExternalInternetConnectionIntent(mContext, "http://facebook.example/pages/SamplePage/1000000000000");			
				break;
			case Common.Twitter_Send:			
				CommonFunction.DoExternalInternetConnectionIntent(mContext, "http://twitter.example/sample_account");
				break;
			case Common.Email_Send:
				CommonFunction.DoEmailSendAction(mContext, CommonFunction.GetAppVersion(), CommonFunction.GetDeviceVersion(),CommonFunction.GetDeviceModel() );				
				break;
		}
	}

	// 지퍼 모양 저장
	@Override
	public void mLockScreenZipperTypeCallBack(int mValue) {
		// The same value is kept under two keys. The cell reads only lockscreen_mask_number.
		CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_MASK_NUM, mValue);
		CommonFunction.SetShareData(mContext, Common.LOCKSCRREN_MASK_SHAPE_NUM, mValue);
	}



}//<-- End of Class & MainView.
