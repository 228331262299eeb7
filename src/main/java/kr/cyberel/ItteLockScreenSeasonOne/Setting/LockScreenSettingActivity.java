/*
 * Builds the settings screen: onCreate creates a LockScreenSettingMainView, passing this activity
 * as both context and parent, and makes it the whole content view.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Setting;

import android.app.Activity;
import android.os.Bundle;

public class LockScreenSettingActivity extends Activity {
	private LockScreenSettingMainView mLockScreenSettingMainView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //XXX 메인화면 
        mLockScreenSettingMainView = new LockScreenSettingMainView(this,this);
        setContentView(mLockScreenSettingMainView);    
    }  
}
