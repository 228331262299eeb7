/*
 * An image button that works as a two-state toggle: its background shows one of two drawable
 * resources, and each finger lift flips between them. SetCheckImage must run first to supply both
 * resource ids, and it starts the button in the on state. Taps flip isBtnOn and report the new
 * state through the optional callback, while SetButton sets the state without notifying.
 * setEnabled turns toggling on or off and changes the view's alpha.
 */
package kr.cyberel.ItteLockScreenSeasonOne.Common;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class CustomImageButtonCheck extends ImageButton {
	/**
	 * Drawable resource ids, not bitmaps; both stay 0 until SetCheckImage stores them.
	 */
	private int bitmapOn, bitmapOff;
	private boolean isBtnOn;
	private boolean isClick;
	private CustomImageButtonCheckCallBack CallBack;

	public CustomImageButtonCheck(Context context) {
		super(context);
		setFocusable(true);
		setBackgroundColor(0x00000000);
		CallBack = null;
		isClick = true;
	}

	public interface CustomImageButtonCheckCallBack {
		public void OnChangeCustomImageButtonCheck(CustomImageButtonCheck cb,boolean isBtnOn);
	}

	public void SetCallBack(CustomImageButtonCheckCallBack cb) {
		this.CallBack = cb;
	}

	public void SetCheckImage(int bitmapOn, int bitmapOff) {
		setImageBitmap(null);
		this.isBtnOn = true;
		this.bitmapOn = bitmapOn;
		this.bitmapOff = bitmapOff;
		SetButton(true);
	}

	public void SetButton(boolean isOn) {
		if (isOn) {
			this.isBtnOn = true;
			super.setBackgroundResource(bitmapOn);
		} else {
			this.isBtnOn = false;
			super.setBackgroundResource(bitmapOff);
		}
	}

	public boolean IsOn() {
		return this.isBtnOn;
	}

	@Override
	public void setEnabled(boolean isClickable) {
		isClick = isClickable;
		super.setEnabled(isClickable);
		if (isClick) {
			// This is the integer overload, on a 0 to 255 scale, so the disabled value of 100 is
			// about 39 percent opaque.
			setAlpha(255);
		} else {
			setAlpha(100);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While disabled, touches are still consumed below but the state never changes and no
		// callback fires.
		if (isClick) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				super.setImageBitmap(null);
				if (isBtnOn == true) {
					isBtnOn = false;
					super.setBackgroundResource(bitmapOff);
				} else {
					isBtnOn = true;
					super.setBackgroundResource(bitmapOn);
				}
				if (CallBack != null) {
					CallBack.OnChangeCustomImageButtonCheck(this, isBtnOn);
				}
			}
		}
		// Returning true for every event keeps the gesture coming to this view so ACTION_UP
		// arrives; the superclass touch and click handling never runs.
		return true;
	}
}
