/*
 * Holds the app's shared constants: the preference file name and int keys that CommonFunction
 * reads and writes, drawable tables that map a digit, weekday or selection index to an image, and
 * static screen size fields used for scaling layouts from a 480x800 base.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import kr.cyberel.ItteLockScreenSeasonOne.R;

public class Common {
	
	/**
	 * All keys below are stored as ints in this file. Defaults for missing values come from
	 * GetShareIntData, which for example gives LOCK_ON for the status and 1 for the mask number.
	 */
	public static final String APP_PREF = "appPref";
	public static final String LOCKSCREEN_NUM = "lockscreen_number";
	public static final String LOCKSCREEN_STATUS = "lockscreen_status";
	public static final String LOCKSCREEN_MASK_NUM = "lockscreen_mask_number";
	/**
	 * GetShareIntData matches keys with ==, so callers must pass these constants themselves. An
	 * equal string built elsewhere gets the default -1.
	 */
	public static final String LOCKSCRREN_MASK_SHAPE_NUM = "lockscreen_mask_shape_num";
	public static final String LOCKSCREEN_PASSWORD_FLAG = "lockscreen_password_flag";
	public static final String LOCKSCREEN_EFFECT_FLAG = "lockscreen_effect_flag";
	
	/**
	 * VIBRATION (0) is the default that GetShareIntData returns for LOCKSCREEN_EFFECT_FLAG.
	 */
	public static final int SOUND = 1;
	public static final int VIBRATION = 0;
	public static final int BOTH_VIBRATION_AND_SOUND = 2;
	public static final int NO_VIBRATION_AND_SOUND = 3;
	
	/**
	 * Six, which is the length of ZipperBgResId, ZipperResId, ZipperShowWindowSelectedResId and
	 * ZipperNameResId. ZipperSubjectResId has only four entries.
	 */
	public static final int VIEW_PAGER_COUNT = 6;
	
	public static final String FACEBOOK_URL  = "http://social.example/pages/sample_page";
	public static final String TWITTER_URL   = "http://microblog.example/sample_account";
	
	public static final int FaceBook_Send = 0;
	public static final int Twitter_Send =  1;
	public static final int Email_Send =  2;
	
	public static int ZipperBgResId[] = {
		R.drawable.zipper_bg_1_1 ,
		R.drawable.zipper_bg_1_2 ,
		R.drawable.zipper_bg_1_3 ,
		R.drawable.zipper_bg_1_4 ,
		R.drawable.zipper_bg_1_5 ,
		R.drawable.zipper_bg_1_6 ,};
	
	public static int ZipperResId[] = {
		R.drawable.zipper_ch_1_1,
		R.drawable.zipper_ch_1_2,
		R.drawable.zipper_ch_1_3,
		R.drawable.zipper_ch_1_4,
		R.drawable.zipper_ch_1_5,
		R.drawable.zipper_ch_1_6,};
	
	public static int ZipperSubjectResId[] = {
		R.drawable.subject_1,
		R.drawable.subject_2,
		R.drawable.subject_3,
		R.drawable.subject_4,};
	
	public static int ZipperShowWindowSelectedResId[] = {
		R.drawable.samples_1,
		R.drawable.samples_2,
		R.drawable.samples_3,
		R.drawable.samples_4,
		R.drawable.samples_5,
		R.drawable.samples_6,};
	
	public static int ZipperNameResId[] = {
		R.drawable.name_1_1 ,
		R.drawable.name_1_2 ,
		R.drawable.name_1_3 ,
		R.drawable.name_1_4 ,
		R.drawable.name_1_5 ,
		R.drawable.name_1_6 ,};
	
	/**
	 * The index equals the digit shown, so entry 7 is info_time_7. The two digit tables below
	 * follow the same rule for 0 to 9.
	 */
	public static int TimeNumberResId[] = {
		R.drawable.info_time_0 ,
		R.drawable.info_time_1 ,
		R.drawable.info_time_2 ,
		R.drawable.info_time_3 ,
		R.drawable.info_time_4 ,
		R.drawable.info_time_5 ,
		R.drawable.info_time_6 ,
		R.drawable.info_time_7 ,
		R.drawable.info_time_8 ,
		R.drawable.info_time_9};
	
	public static int DayNumberResId[] = {
		R.drawable.info_date_0 ,
		R.drawable.info_date_1 ,
		R.drawable.info_date_2 ,
		R.drawable.info_date_3 ,
		R.drawable.info_date_4 ,
		R.drawable.info_date_5 ,
		R.drawable.info_date_6 ,
		R.drawable.info_date_7 ,
		R.drawable.info_date_8 ,
		R.drawable.info_date_9};
	
	public static int BatteryNumberResId[] = {
		R.drawable.info_battery_0 ,
		R.drawable.info_battery_1 ,
		R.drawable.info_battery_2 ,
		R.drawable.info_battery_3 ,
		R.drawable.info_battery_4 ,
		R.drawable.info_battery_5 ,
		R.drawable.info_battery_6 ,
		R.drawable.info_battery_7 ,
		R.drawable.info_battery_8 ,
		R.drawable.info_battery_9};
	
	// Indexed by Calendar.DAY_OF_WEEK (1 = Sunday)
	public static int DateResId[] = {
		0,
		R.drawable.info_date_sun ,
		R.drawable.info_date_mon ,
		R.drawable.info_date_tue ,
		R.drawable.info_date_wed ,
		R.drawable.info_date_thu ,
		R.drawable.info_date_fri ,
		R.drawable.info_date_sat };
	
	/**
	 * This table and ZipperMaskResId both have three entries in the same order, so one index picks
	 * a matching opening image and mask. The Zipper_Shape_Type values 0 to 2 cover those indices.
	 */
	public static int ZipperOpenResId[] = {
		R.drawable.zipper_open,
		R.drawable.zipper_open3 ,
		R.drawable.zipper_open2 ,};
	
	public static int ZipperMaskResId[] = {
		R.drawable.zipper_bg_mask,
		R.drawable.zipper_bg_mask3 ,
		R.drawable.zipper_bg_mask2 ,};
	
	public static final int Zipper_Shape_Type01 = 0;
	public static final int Zipper_Shape_Type02 = 1;
	public static final int Zipper_Shape_Type03 = 2;
	
	/**
	 * Stored under LOCKSCREEN_STATUS. BootReceiver schedules the service only when the stored
	 * value is LOCK_ON.
	 */
	public static final int LOCK_OFF = 0;
	public static final int LOCK_ON = 1;
	
	public static final int PASSWORD_OFF = 0;
	public static final int PASSWORD_ON = 1;
	
	/**
	 * Not final and zero until assigned. ChangeWidth computes round(size * PHONE_WIDTH / 480), so
	 * with a width of 720, 100 becomes 150, while a width still at 0 makes every scaled size 0.
	 */
	public static int PHONE_WIDTH;
	public static int PHONE_HEIGHT;
	
	public static final int PHONE_WIDTH_BASE = 480;
	public static final int PHONE_HEIGHT_BASE = 800;
	
	/**
	 * Fits the value GetScreenRate returns: the smaller of the width and height ratios, floored to
	 * two decimals. A 720x1280 screen gives 1.5 and 1.6, so the result is 1.5.
	 */
	public static float ScreenRate;
	
}
