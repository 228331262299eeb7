/*
 * Draws a single fixed-coordinate settings panel and keeps its selection highlights in step with
 * stored preferences. The constructor places image buttons on an AbsoluteLayout. Then mSettingInit
 * reads four integers from shared data and moves one overlay image per group (service on/off,
 * zipper shape, effect, password) onto the chosen button. Clicks take two routes. On/off and
 * zipper clicks go to the LockScreenSettingCallBack, which stores the value, and then mSettingInit
 * re-reads it. Effect and password clicks store the value here and move the overlay directly,
 * while send clicks only notify the callback.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Setting;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonImageButton;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonLayoutParams;
import kr.cyberel.ItteLockScreenSeasonOne.R;

/**
 * One instance serves as the adapter's only row; every button shares this object as its click
 * listener, so onClick tells them apart by reference.
 */
public class LockScreenSettingCell extends LinearLayout implements OnClickListener{
	/**
	 * Implementations must store on/off and zipper choices before returning, because onClick calls
	 * mSettingInit right after and redraws from shared data; LockScreenSettingMainView does this
	 * with SetShareData under LOCKSCREEN_STATUS and LOCKSCREEN_MASK_NUM.
	 */
	public  interface LockScreenSettingCallBack 
	{
		/**
		 * True comes from the ON button, false from the OFF button.
		 */
		public  void mLockScreenOnOffCallBack(boolean mFlag);		
		/**
		 * Receives the stored zipper index, not the button order: the first button sends 1, the
		 * second 0, the third 2.
		 */
		public  void mLockScreenZipperTypeCallBack(int mValue);
		/**
		 * Receives Common.FaceBook_Send, Twitter_Send or Email_Send; nothing in this class is
		 * stored for these.
		 */
		public  void mLockScreenSendCallBack(int mValue);
	}
	
	private Context mContext;
	private LockScreenSettingCallBack mCallBack;
	private AbsoluteLayout mSettingCellContentLayout;
	
	//---켈 초기화 ---
	//배경 판때기
	private ImageView mSettingCellBackImg;
	
	//---ON/OFF 버튼 ---
	//배경 레이아웃파람
	private CommonLayoutParams mOnParams;
	/**
	 * Params are kept as fields so the same object positions both a button and, once it is
	 * selected, the overlay image, putting the overlay exactly over that button.
	 */
	private CommonLayoutParams mOffParams;
	//ON/OFF 버튼 배경
	private ImageView mSettingOnBtn;
	private ImageView mSettingOffBtn;
	//ON/OFF 버튼 배경-좌우 슬라이딩
	private ImageView mSettingOnOffSelectImg;
	
	//---지퍼모양 선택 버튼---
	//지퍼 배경 레이아웃파람
	private CommonLayoutParams mZipperShapeOneParams;
	private CommonLayoutParams mZipperShapeTwoParams;
	private CommonLayoutParams mZipperShapeThreeParams;
	//지퍼 버튼
	private ImageView mZipperShapeOneBtn;
	private ImageView mZipperShapeTwoBtn;
	private ImageView mZipperShapeThreeBtn;
	//지퍼 선택 버튼
	private ImageView mZipperShapeSelectOnImg;
	
	//---보내기 버튼 모음
	private CommonImageButton mFacebookSendBtn;
	private CommonImageButton mTwitterSendBtn;
	private CommonImageButton mEmainSendBtn;
	
	//---암부작러 효과 페스워드 선택
	//암부작러 선택 레이아웃파람
	private CommonLayoutParams mVibrateParams;
	private CommonLayoutParams mSoundParams;
	private CommonLayoutParams mBothVibrateAndSoundParams;
	private CommonLayoutParams mNoVibrateAndSoundParams;
	//페스워드 선택 레이아웃파람
	private CommonLayoutParams mSecretOnParams;
	private CommonLayoutParams mSecretOffParams;
	//암부작러 선택 버튼
	private ImageView mVibrateCheckImg;
	private ImageView mSoundCheckImg;
	private ImageView mBothVibrateAndSoundCheckImg;
	private ImageView mNoVibrateAndSoundCheckImg;
	//페스워드 선택 버튼
	private ImageView mPassWordOnCheckImg;
	private ImageView mPassWordOffCheckImg;
	//선택 이미지 역활
	private ImageView mEffectSelectOnImg;//암부작러 효과 선택
	private ImageView mPassWordPassSelectImg;//암호 사용여부 선택

	//생성자
	public LockScreenSettingCell(Context context,LockScreenSettingCallBack call) {
		super(context);
		
		//켈 초기화
		mContext = context;
		// The callback is used in onClick without a null check, so it must be non-null before any
		// on/off, zipper or send click.
		mCallBack = call;
		mSettingCellContentLayout = new AbsoluteLayout(context);
		// LayoutParams here resolves to LinearLayout.LayoutParams, since this class extends
		// LinearLayout and the content layout is added to this cell.
		mSettingCellContentLayout.setLayoutParams(new  LayoutParams(	LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT	)); 
		
		//판때기 초기화
		mSettingCellBackImg = new ImageView(context);
		mSettingCellBackImg.setScaleType(ScaleType.FIT_XY);
		// The background is added first, so every later child draws over it.
		mSettingCellBackImg.setLayoutParams(new CommonLayoutParams(480, 1120, 0, 0));
		mSettingCellBackImg.setBackgroundResource(R.drawable.set_background);
		
		//ON/OFF 버튼 LayoutParams 초기화
		mOnParams = new CommonLayoutParams(218, 43, 22, 203);
		// ON and OFF differ only in the third argument (22 versus 240), so moving the overlay
		// between them means swapping these two objects.
		mOffParams = new CommonLayoutParams(218, 43, 240, 203);	
		
		//ON버튼 초기화
		mSettingOnBtn = new CommonImageButton(context);
		mSettingOnBtn.setLayoutParams(mOnParams);
		mSettingOnBtn.setBackgroundResource(R.drawable.btn_on_off);
		mSettingOnBtn.setScaleType(ScaleType.FIT_XY);
		mSettingOnBtn.setOnClickListener(this);
		
		//OFF버튼 초기화
		mSettingOffBtn = new CommonImageButton(context);
		mSettingOffBtn.setLayoutParams(mOffParams);
		mSettingOffBtn.setBackgroundResource(R.drawable.btn_off_off);
		mSettingOffBtn.setScaleType(ScaleType.FIT_XY);
		mSettingOffBtn.setOnClickListener(this);
		
		//ON/OFF 선택 이미지 초기화
		mSettingOnOffSelectImg = new CommonImageButton(context);
		mSettingOnOffSelectImg.setScaleType(ScaleType.FIT_XY);
	
		//---LayoutParams 초기화---
		mZipperShapeOneParams = new CommonLayoutParams(146,251,22,347);
		mZipperShapeTwoParams = new CommonLayoutParams(146,251,168,347);
		// The three zipper params share every argument except the third (22, 168, 313).
		mZipperShapeThreeParams = new CommonLayoutParams(146,251,313,347);
		
		//첫번째 지퍼 버튼 초기화
		mZipperShapeOneBtn	= new ImageView(context);
		mZipperShapeOneBtn	.setLayoutParams(mZipperShapeOneParams);
		mZipperShapeOneBtn	.setBackgroundResource(R.drawable.btn_shape1_off);
		mZipperShapeOneBtn	.setScaleType(ScaleType.FIT_XY);
		mZipperShapeOneBtn	.setOnClickListener(this);
	
		//두번째 지퍼 버튼 초기화
		mZipperShapeTwoBtn	= new ImageView(context);
		mZipperShapeTwoBtn	.setLayoutParams(mZipperShapeTwoParams);
		mZipperShapeTwoBtn	.setBackgroundResource(R.drawable.btn_shape2_off);
		mZipperShapeTwoBtn	.setScaleType(ScaleType.FIT_XY);
		mZipperShapeTwoBtn	.setOnClickListener(this);		

		//세번째 지퍼 버튼 초기화
		mZipperShapeThreeBtn	= new ImageView(context);
		mZipperShapeThreeBtn	.setLayoutParams(mZipperShapeThreeParams);
		mZipperShapeThreeBtn	.setBackgroundResource(R.drawable.btn_shape3_off);
		mZipperShapeThreeBtn	.setScaleType(ScaleType.FIT_XY);
		mZipperShapeThreeBtn	.setOnClickListener(this);
		
		//선택된 지퍼 초기화
		mZipperShapeSelectOnImg = new ImageView(context);
		// Like the on/off overlay, this stays blank until mSettingInit gives it a position and
		// image.
		mZipperShapeSelectOnImg .setScaleType(ScaleType.FIT_XY);		
		
		//---보내기 버튼 전체 초기화---
		//페이스북 버튼
		mFacebookSendBtn = new CommonImageButton(context);
		// Send buttons get two images through SetBtnImage and have no overlay, since no choice is
		// stored for them.
		mFacebookSendBtn.setLayoutParams(new CommonLayoutParams(65, 64, 76, 960));
		mFacebookSendBtn.SetBtnImage(R.drawable.btn_send1, R.drawable.btn_send1_);		
		mFacebookSendBtn.setOnClickListener(this);
		//트위터 버튼
		mTwitterSendBtn = new CommonImageButton(context);
		mTwitterSendBtn.setLayoutParams(new CommonLayoutParams(65, 64, 208, 960));
		mTwitterSendBtn.SetBtnImage(R.drawable.btn_send2, R.drawable.btn_send2_);		
		mTwitterSendBtn.setOnClickListener(this);
		//E-mail 버튼
		mEmainSendBtn = new CommonImageButton(context);
		mEmainSendBtn.setLayoutParams(new CommonLayoutParams(65, 64, 339, 960));
		mEmainSendBtn.SetBtnImage(R.drawable.btn_send3, R.drawable.btn_send3_);		
		mEmainSendBtn.setOnClickListener(this);
		
		//--- 암부작러시 Vibrate 및 Sound 선택  레이아웃파람 초기화---
		mVibrateParams = new CommonLayoutParams(110, 43, 22, 836);
		mSoundParams = new CommonLayoutParams(110, 43, 130, 836);
		mBothVibrateAndSoundParams = new CommonLayoutParams(110, 43, 240, 836);
		mNoVibrateAndSoundParams = new CommonLayoutParams(110, 43, 350, 836);
		//--- 페슨워드 ON/OFF 선택 레이아웃파람 초기화 ---
		mSecretOnParams = new CommonLayoutParams(218, 43, 22, 694);
		mSecretOffParams = new CommonLayoutParams(218, 43, 240, 694);
		
		//--- 암부작러시 Vibrate 및 Sound 선택 버튼 초기화 ---	
		mVibrateCheckImg = new ImageView(context);
		mVibrateCheckImg.setBackgroundResource(R.drawable.btn_sound2_off);
		mVibrateCheckImg.setLayoutParams(mVibrateParams);
		mVibrateCheckImg.setOnClickListener(this);
		mVibrateCheckImg.setScaleType(ScaleType.FIT_XY);		
		
		mSoundCheckImg = new ImageView(context);
		mSoundCheckImg.setBackgroundResource(R.drawable.btn_sound1_off);
		mSoundCheckImg.setLayoutParams(mSoundParams);		
		mSoundCheckImg.setOnClickListener(this);
		mSoundCheckImg.setScaleType(ScaleType.FIT_XY);		
		
		mBothVibrateAndSoundCheckImg = new ImageView(context);
		mBothVibrateAndSoundCheckImg.setBackgroundResource(R.drawable.btn_sound3_off);
		mBothVibrateAndSoundCheckImg.setLayoutParams(mBothVibrateAndSoundParams);		
		mBothVibrateAndSoundCheckImg.setOnClickListener(this);
		mBothVibrateAndSoundCheckImg.setScaleType(ScaleType.FIT_XY);
		
		mNoVibrateAndSoundCheckImg = new ImageView(context);
		mNoVibrateAndSoundCheckImg.setBackgroundResource(R.drawable.btn_sound4_off);
		mNoVibrateAndSoundCheckImg.setLayoutParams(mNoVibrateAndSoundParams);		
		mNoVibrateAndSoundCheckImg.setOnClickListener(this);
		mNoVibrateAndSoundCheckImg.setScaleType(ScaleType.FIT_XY);
		
		//--- 페슨워드 ON/OFF 선택 버튼 초기화 ---		
		mPassWordOnCheckImg = new ImageView(context);
		// The password buttons reuse the btn_on_off and btn_off_off images of the service toggle.
		mPassWordOnCheckImg.setBackgroundResource(R.drawable.btn_on_off);
		mPassWordOnCheckImg.setLayoutParams(mSecretOnParams);		
		mPassWordOnCheckImg.setOnClickListener(this);
		mPassWordOnCheckImg.setScaleType(ScaleType.FIT_XY);
		
		mPassWordOffCheckImg = new ImageView(context);
		mPassWordOffCheckImg.setBackgroundResource(R.drawable.btn_off_off);
		mPassWordOffCheckImg.setLayoutParams(mSecretOffParams);		
		mPassWordOffCheckImg.setOnClickListener(this);
		mPassWordOffCheckImg.setScaleType(ScaleType.FIT_XY);
		
		//암부작러 위에 슬라이될 이미지 초기화
		mEffectSelectOnImg = new ImageView(context);
		mEffectSelectOnImg.setScaleType(ScaleType.FIT_XY);		
		
		//암호 ON/OFF 위에 슬라이될 이미지 초기화
		mPassWordPassSelectImg = new ImageView(context);
		mPassWordPassSelectImg.setScaleType(ScaleType.FIT_XY);		
		
		// addView() { ---
			mSettingCellContentLayout.addView(mSettingCellBackImg);
			//ON/OFF 버튼
			mSettingCellContentLayout.addView(mSettingOnBtn);
			mSettingCellContentLayout.addView(mSettingOffBtn);
			// The on/off overlay is added right after its two buttons so it covers whichever one
			// it is moved onto.
			mSettingCellContentLayout.addView(mSettingOnOffSelectImg);
			//지퍼 모양 선택
			mSettingCellContentLayout.addView(mZipperShapeOneBtn);
			mSettingCellContentLayout.addView(mZipperShapeTwoBtn);
			mSettingCellContentLayout.addView(mZipperShapeThreeBtn);
			mSettingCellContentLayout.addView(mZipperShapeSelectOnImg);		
			//보내기 버튼
			mSettingCellContentLayout.addView(mFacebookSendBtn);
			mSettingCellContentLayout.addView(mTwitterSendBtn);
			mSettingCellContentLayout.addView(mEmainSendBtn);
			//암부작러 효과 및 암호 설정
			//암부작러 선택
			mSettingCellContentLayout.addView(mVibrateCheckImg);
			mSettingCellContentLayout.addView(mSoundCheckImg);
			mSettingCellContentLayout.addView(mBothVibrateAndSoundCheckImg);
			mSettingCellContentLayout.addView(mNoVibrateAndSoundCheckImg);
			//페스워드 ON/OFF 선택
			mSettingCellContentLayout.addView(mPassWordOnCheckImg);
			mSettingCellContentLayout.addView(mPassWordOffCheckImg);
			//선택 이미지 역활
			mSettingCellContentLayout.addView(mEffectSelectOnImg);
			mSettingCellContentLayout.addView(mPassWordPassSelectImg);
		//} addView()	---
		addView(mSettingCellContentLayout);
		//효과 초기화
		mSettingInit();
	}//<--End of 생성자 MethodName
	
	//XXX 설정센 초기화 
	public void mSettingInit()
	{
		// All four values are re-read on each call, so this method can be rerun at any time to
		// resync every overlay. What GetShareIntData returns for a key never written decides the
		// first-run highlights.
		int mZipperMaskBgId = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_MASK_NUM);
		int mLockStatus = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_STATUS);
		int mEffectFlag = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_EFFECT_FLAG);
		int mPassFlag = CommonFunction.GetShareIntData(mContext, Common.LOCKSCREEN_PASSWORD_FLAG);
		//SERVICE ON OFF
		switch(mLockStatus)
		{
			// A status matching neither case leaves the overlay where it was; on the constructor's
			// call it has no background, so no ON/OFF highlight appears.
			case Common.LOCK_OFF:
				mSettingOnOffSelectImg.setLayoutParams(mOffParams);		
				mSettingOnOffSelectImg.setBackgroundResource(R.drawable.btn_off_on);
				break;
			case Common.LOCK_ON:
				mSettingOnOffSelectImg.setLayoutParams(mOnParams);		
				mSettingOnOffSelectImg.setBackgroundResource(R.drawable.btn_on_on);
				break;		
		}//<--End of switch
		//ZIPPER TYPE
		switch(mZipperMaskBgId)
		{
			// Index 0 maps to the middle shape, 1 to the first and 2 to the third, matching
			// onClick. For example, the first button sends 1, the callback stores 1, and case 1
			// puts btn_shape1_on over mZipperShapeOneParams. Other values leave the overlay
			// unchanged.
			case 0:
				mZipperShapeSelectOnImg.setLayoutParams(mZipperShapeTwoParams);
				mZipperShapeSelectOnImg.setBackgroundResource(R.drawable.btn_shape2_on);
				break;
			case 1:			
				mZipperShapeSelectOnImg.setLayoutParams(mZipperShapeOneParams);
				mZipperShapeSelectOnImg.setBackgroundResource(R.drawable.btn_shape1_on);
				break;
			case 2:			
				mZipperShapeSelectOnImg.setLayoutParams(mZipperShapeThreeParams);
				mZipperShapeSelectOnImg.setBackgroundResource(R.drawable.btn_shape3_on);
				break;
		}//<--End of switch
		switch(mEffectFlag)
		{
			// Each case sets the same params and image as the matching effect branch in onClick,
			// so both paths draw the same result.
			case Common.VIBRATION:
				mEffectSelectOnImg.setLayoutParams(mVibrateParams);
				mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound2_on);
				break;
			case Common.SOUND:			
				mEffectSelectOnImg.setLayoutParams(mSoundParams);
				mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound1_on);
				break;
			case Common.BOTH_VIBRATION_AND_SOUND:			
				mEffectSelectOnImg.setLayoutParams(mBothVibrateAndSoundParams);
				mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound3_on);
				break;
			case Common.NO_VIBRATION_AND_SOUND:			
				mEffectSelectOnImg.setLayoutParams(mNoVibrateAndSoundParams);
				mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound4_on);
				break;
		}//<--End of switch
		switch(mPassFlag)
		{
			// Like the service switch, an unmatched value leaves the password overlay unchanged.
			case Common.PASSWORD_OFF:
				mPassWordPassSelectImg.setLayoutParams(mSecretOffParams);
				mPassWordPassSelectImg.setBackgroundResource(R.drawable.btn_off_on);
				break;
			case Common.PASSWORD_ON:
				mPassWordPassSelectImg.setLayoutParams(mSecretOnParams);
				mPassWordPassSelectImg.setBackgroundResource(R.drawable.btn_on_on);
				break;
		}//<-- SWITCH
	}//<-- END OF mSettingInit() METHOD
	
	//--- 클릭 액션 ---------
	@Override
	public void onClick(View v) {
		// The comparison is by reference because one listener serves every button; a view matching
		// no branch does nothing.
		if(v == mSettingOnBtn)
		{
			// The callback must run first so the new status is stored before mSettingInit reads
			// it; in the other order, the old state would be redrawn.
			mCallBack.mLockScreenOnOffCallBack(true);
			mSettingInit();
		}else if(v == mSettingOffBtn)
		{
			mCallBack.mLockScreenOnOffCallBack(false);
			mSettingInit();
		}else if(v == mZipperShapeOneBtn)
		{
			// The first button sends 1, which mSettingInit maps back to mZipperShapeOneParams.
			mCallBack.mLockScreenZipperTypeCallBack(1);
			mSettingInit();
		}else if(v == mZipperShapeTwoBtn)
		{
			mCallBack.mLockScreenZipperTypeCallBack(0);
			mSettingInit();
		}else if(v == mZipperShapeThreeBtn)
		{
			mCallBack.mLockScreenZipperTypeCallBack(2);
			mSettingInit();
		}else if(v == mFacebookSendBtn)
		{
			// Send clicks change no stored setting, so no redraw follows.
			mCallBack.mLockScreenSendCallBack(Common.FaceBook_Send);
		}else if(v == mTwitterSendBtn)
		{
			mCallBack.mLockScreenSendCallBack(Common.Twitter_Send);
		}else if(v == mEmainSendBtn)
		{
			mCallBack.mLockScreenSendCallBack(Common.Email_Send);
		}else if(v == mVibrateCheckImg)
		{	
			// The effect value is written here instead of through the callback, and the overlay
			// moves just as mSettingInit's VIBRATION case would, without rereading the other
			// settings.
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_EFFECT_FLAG, Common.VIBRATION);
			mEffectSelectOnImg.setLayoutParams(mVibrateParams);
			mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound2_on);
		}else if(v == mSoundCheckImg)
		{	
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_EFFECT_FLAG, Common.SOUND);
			mEffectSelectOnImg.setLayoutParams(mSoundParams);
			mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound1_on);
		}else if(v == mBothVibrateAndSoundCheckImg)
		{	
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_EFFECT_FLAG, Common.BOTH_VIBRATION_AND_SOUND);
			mEffectSelectOnImg.setLayoutParams(mBothVibrateAndSoundParams);
			mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound3_on);
		}else if(v == mNoVibrateAndSoundCheckImg)
		{	
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_EFFECT_FLAG, Common.NO_VIBRATION_AND_SOUND);
			mEffectSelectOnImg.setLayoutParams(mNoVibrateAndSoundParams);
			mEffectSelectOnImg.setBackgroundResource(R.drawable.btn_sound4_on);
		}else if(v == mPassWordOnCheckImg)
		{	
			// Password clicks follow the effect pattern: store under LOCKSCREEN_PASSWORD_FLAG,
			// then move the overlay onto the pressed button's params.
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_PASSWORD_FLAG, Common.PASSWORD_ON);
			mPassWordPassSelectImg.setLayoutParams(mSecretOnParams);
			mPassWordPassSelectImg.setBackgroundResource(R.drawable.btn_on_on);
		}else if(v == mPassWordOffCheckImg)
		{	
			CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_PASSWORD_FLAG, Common.PASSWORD_OFF);
			mPassWordPassSelectImg.setLayoutParams(mSecretOffParams);
			mPassWordPassSelectImg.setBackgroundResource(R.drawable.btn_off_on);
		}
	}//<--End of 클릭 메소드
}
