/*
 * Supplies the settings list with exactly one row: getCount always returns 1, and getView always
 * returns the same LockScreenSettingCell, wired to the main view as its callback.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class LockScreenSettingAdapter extends ArrayAdapter<String>{
	private LockScreenSettingMainView mMainView;
	private LockScreenSettingCell mLockScreenSettingCell;
	private Context mContext;
	
	public LockScreenSettingAdapter(Context context,LockScreenSettingMainView main) {
		super(context,0);
		mMainView = main;
		mContext = context;
		
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// The cell is built lazily on the first call and then reused, ignoring position and the
		// recycled view passed in.
		if(mLockScreenSettingCell == null)
		{
			mLockScreenSettingCell = new LockScreenSettingCell(mContext, mMainView);
		}		
			return mLockScreenSettingCell;
	}
	@Override
	public int getCount() {
		return 1;
	}

}
