/*
 * Image button that swaps its background between an up and a down drawable as it is touched.
 * SetBtnImage(int, int) must be called first: it stores both drawables and registers the button as
 * its own touch listener, and until then both resources are 0.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * 
 * @CATEGORY 이미지 Action 처리를 위한 클래스.
 *
 */

public class CommonImageButton extends ImageButton implements View.OnTouchListener{

	private int mUpImgResource;
	private int mDownImageResource;
	
	
	public CommonImageButton(Context context) {
		super(context);
	}//
	
	
	public void SetBtnImage(int upImgSource, int downImgSource)
	{
		mUpImgResource = upImgSource;
		mDownImageResource = downImgSource;
		setBackgroundResource(mUpImgResource);
		setOnTouchListener(this);
		setScaleType(ImageView.ScaleType.FIT_XY);
		setSoundEffectsEnabled(false);
	}
	
	/**
	 * Sets the image for a state directly, without a touch: true shows the down drawable.
	 */
	public void SetBtnImage(boolean isOn)
	{
		if(isOn)
		{
			setBackgroundResource(mDownImageResource);
		}else
		{
			setBackgroundResource(mUpImgResource);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isReturn = false;

		int mAction = event.getAction();

		int mX = (int) event.getX();
		int mY = (int) event.getY();

		switch (mAction) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundResource(mDownImageResource);
			break;

		// The bounds check includes the edges. A finger outside the button shows the up image,
		// while one inside keeps the down image.
		case MotionEvent.ACTION_MOVE:
			// Restore the up image once the finger leaves the button
			if (mX >= 0 && mY >= 0 && v.getWidth() >= mX
					&& this.getHeight() >= mY)
				;
			else {
				v.setBackgroundResource(mUpImgResource);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			v.setBackgroundResource(mUpImgResource);
			break;

		// Any other action, such as a cancel, resets the button to the up image.
		default:
			v.setBackgroundResource(mUpImgResource);
			break;
		}//

		// Returning false leaves the event unconsumed, so the view's own touch handling, including
		// clicks, still runs.
		return isReturn;
	}
	
}//
