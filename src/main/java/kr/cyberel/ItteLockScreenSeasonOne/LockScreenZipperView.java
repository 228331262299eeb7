/*
 * One page of the zipper pager: a full-page background, the zipper image and a tag button laid out
 * on an AbsoluteLayout through CommonLayoutParams. Both clicks are forwarded to a callback owner.
 * The owner builds the page, then sets the image and the id that a zipper tap reports back.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonImageButton;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonLayoutParams;

public class LockScreenZipperView extends FrameLayout implements View.OnClickListener {
	private int mZipperId;
	private LockScreenZipperViewCallBack mCallBack;
	private AbsoluteLayout mZipperContetLayout;
	private ImageView mZipperBackImg;
	private ImageView mZipperImg;
	private CommonImageButton mInfoBtn;
	
	/**
	 * Implemented by the page owner. mSelectedCallBack receives the id given to mSetZipperId, and
	 * mSettingClickCallBack handles a tap on the tag button.
	 */
	public interface LockScreenZipperViewCallBack {
		void mSelectedCallBack(int zipperId);
		void mSettingClickCallBack();
	}

	public LockScreenZipperView(Context context, LockScreenZipperViewCallBack call) {
		super(context);
		
		mCallBack = call;
		mZipperContetLayout = new AbsoluteLayout(context);
		mZipperContetLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		mZipperBackImg = new ImageView(context);
		mZipperBackImg.setLayoutParams(new CommonLayoutParams(480, 762, 0, 0));
		mZipperBackImg.setScaleType(ImageView.ScaleType.FIT_XY);
		mZipperBackImg.setBackgroundResource(R.drawable.ch_background2);
		
		mZipperImg = new ImageView(context);
		mZipperImg.setLayoutParams(new CommonLayoutParams(280, 592, 100, 170));
		mZipperImg.setScaleType(ImageView.ScaleType.FIT_XY);
		mZipperImg.setOnClickListener(this);
		
		mInfoBtn = new CommonImageButton(context);
		mInfoBtn.setLayoutParams(new CommonLayoutParams(103, 186, 377, 576));
		mInfoBtn.SetBtnImage(R.drawable.btn_tag, R.drawable.btn_tag_);
		mInfoBtn.setOnClickListener(this);
		
		mZipperContetLayout.addView(mZipperBackImg);
		mZipperContetLayout.addView(mZipperImg);
		mZipperContetLayout.addView(mInfoBtn);
		
		addView(mZipperContetLayout);
	}
	
	/**
	 * Until this is called, a zipper tap reports the field's default of 0.
	 */
	public void mSetZipperId(int id) {
		mZipperId = id;
	}
	
	public void mSetZipperImg(int res) {
		mZipperImg.setBackgroundResource(res);
	}

	/**
	 * Compares by identity, because this one listener is shared by the zipper image and the tag
	 * button.
	 */
	public void onClick(View v) {
		if(v == mZipperImg) {
			mCallBack.mSelectedCallBack(mZipperId);
		} else if(v == mInfoBtn) {
			mCallBack.mSettingClickCallBack();
		}
	}
}
