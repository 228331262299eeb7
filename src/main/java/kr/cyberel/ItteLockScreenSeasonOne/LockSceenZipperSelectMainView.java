/*
 * Builds the zipper picker: a ViewPager with one LockScreenZipperView per page, under an
 * AbsoluteLayout overlay. The overlay holds a title image, a six-slot preview strip, left and
 * right arrows, the current zipper's name and a touch image. Arrow clicks and strip taps all go
 * through the pager, whose onPageSelected updates mCurrentPagerIdx and replays a two-second fade
 * that briefly shows the strip and arrows. Pages call back here either to save the chosen zipper
 * number in shared data or to open the settings screen.
 */
package kr.cyberel.ItteLockScreenSeasonOne;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonImageButton;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonLayoutParams;
import kr.cyberel.ItteLockScreenSeasonOne.Setting.LockScreenSettingActivity;

public class LockSceenZipperSelectMainView extends FrameLayout implements
		ViewPager.OnPageChangeListener, View.OnClickListener, Animation.AnimationListener, LockScreenZipperView.LockScreenZipperViewCallBack {
	private Context mContext;
	
	private ViewPager mZipperSelectPager;
	private ZipperPagerAdapter mZipperPagerAdapter;
	private AbsoluteLayout mContentLayout;
	private ImageView mSubjectImg;
	private ZipperSelectedShowWindowView mZipperShowWindows;
	private ImageView mZipperShowWindowBackImg;
	private ImageView mZipperShowWindowSelecedImg;
	private CommonImageButton mLeftMoveBtn;
	private CommonImageButton mRightMoveBtn;
	private ImageView mZipperNameImg;
	private ImageView mTouchImg;
	
	private AnimationSet mZipperShowWindowsAnimation;
	private AnimationSet mTouchImgAnimation;
	
	/**
	 * Index of the page being shown. onPageSelected keeps it in step with the pager, and the arrow
	 * buttons move it before the pager is told to change page.
	 */
	private int mCurrentPagerIdx;
	/**
	 * Creates each page on demand. The returned page view is itself the key the pager later passes
	 * back, which is why isViewFromObject compares by identity.
	 */
	private class ZipperPagerAdapter extends PagerAdapter {
		private Context mContext;
		
		public ZipperPagerAdapter(Context context) {
			mContext = context;
		}
		
		public int getCount() {
			return Common.VIEW_PAGER_COUNT;
		}
		
		public Object instantiateItem(View pager, int position) {
			LockScreenZipperView mZipperView = new LockScreenZipperView(mContext, LockSceenZipperSelectMainView.this);
			// position indexes Common.ZipperResId directly, so that array needs at least
			// Common.VIEW_PAGER_COUNT entries. The same position becomes the id the page reports
			// when its zipper is tapped.
			mZipperView.mSetZipperImg(Common.ZipperResId[position]);
			mZipperView.mSetZipperId(position);
			((ViewPager) pager).addView(mZipperView, 0);
			return mZipperView;
		}
		
		public void destroyItem(View pager, int position, Object view) {
			((ViewPager) pager).removeView((View) view);
		}
		
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		public void finishUpdate(View container) {}
		public void restoreState(Parcelable state, ClassLoader loader) {}
		public Parcelable saveState() {return null;}
		public void startUpdate(View container) {}
	}
	
	/**
	 * Preview strip of six zippers side by side; a tap is mapped to one of six equal columns and
	 * passed to mZipperShowWindowClick. Its constructor assigns the outer view's two image fields,
	 * so it must be built before mZipperShowWindowAniStart runs.
	 */
	public class ZipperSelectedShowWindowView extends FrameLayout {
		/**
		 * Six columns, each 80 base units wide, span 0 to 480 across and 0 to 146 down. They are
		 * converted by ChangeWidth and ChangeHeight, the same way as the strip's own size.
		 */
		private Rect mZipperOneRect = new Rect(0, 0, CommonFunction.ChangeWidth(80), CommonFunction.ChangeHeight(146));
		private Rect mZipperTwoRect = new Rect(CommonFunction.ChangeWidth(80), 0, CommonFunction.ChangeWidth(160), CommonFunction.ChangeHeight(146));
		private Rect mZipperThreeRect = new Rect(CommonFunction.ChangeWidth(160), 0, CommonFunction.ChangeWidth(240), CommonFunction.ChangeHeight(146));
		private Rect mZipperFourRect = new Rect(CommonFunction.ChangeWidth(240), 0, CommonFunction.ChangeWidth(320), CommonFunction.ChangeHeight(146));
		private Rect mZipperFiveRect = new Rect(CommonFunction.ChangeWidth(320), 0, CommonFunction.ChangeWidth(400), CommonFunction.ChangeHeight(146));
		private Rect mZipperSixRect = new Rect(CommonFunction.ChangeWidth(400), 0, CommonFunction.ChangeWidth(480), CommonFunction.ChangeHeight(146));
		
		public ZipperSelectedShowWindowView(Context context) {
			super(context);
			
			mZipperShowWindowBackImg = new ImageView(context);
			mZipperShowWindowBackImg.setScaleType(ImageView.ScaleType.FIT_XY);
			mZipperShowWindowBackImg.setLayoutParams(new FrameLayout.LayoutParams(CommonFunction.ChangeWidth(480), CommonFunction.ChangeHeight(146)));
			mZipperShowWindowBackImg.setBackgroundResource(R.drawable.samples_0);
			
			mZipperShowWindowSelecedImg = new ImageView(context);
			mZipperShowWindowSelecedImg.setScaleType(ImageView.ScaleType.FIT_XY);
			mZipperShowWindowSelecedImg.setLayoutParams(new FrameLayout.LayoutParams(CommonFunction.ChangeWidth(480), CommonFunction.ChangeHeight(146)));
			mZipperShowWindowSelecedImg.setBackgroundResource(Common.ZipperShowWindowSelectedResId[0]);
			
			addView(mZipperShowWindowBackImg);
			addView(mZipperShowWindowSelecedImg);
		}
		
		public boolean onTouchEvent(MotionEvent event) {
			int mTouchX = (int) event.getX();
			int mTouchY = (int) event.getY();
			int mTouchAction = event.getAction();
			CommonFunction.ShowDebug("ITTE_LOCKSCREEN", mTouchX+"");
			
			switch(mTouchAction) {
			// Returning true on DOWN is what makes this view receive the matching UP.
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_UP:
				// A release outside every column, for example below the strip's height, leaves
				// mRowId at 0 and selects the first zipper. A release at x equal to
				// ChangeWidth(80) falls in the second column, because Rect.contains excludes the
				// right edge.
				int mRowId = 0;
				if(mZipperOneRect.contains(mTouchX, mTouchY)) {
					mRowId = 0;
				} else if(mZipperTwoRect.contains(mTouchX, mTouchY)){
					mRowId = 1;
				} else if(mZipperThreeRect.contains(mTouchX, mTouchY)) {
					mRowId = 2;
				} else if(mZipperFourRect.contains(mTouchX, mTouchY)){
					mRowId = 3;
				} else if(mZipperFiveRect.contains(mTouchX, mTouchY)) {
					mRowId = 4;
				} else if(mZipperSixRect.contains(mTouchX, mTouchY)){
					mRowId = 5;
				}
				
				mZipperShowWindowClick(mRowId);
				return true;
			}
			
			return false;
		}
	}
	
	/**
	 * Order matters here: the strip is built before mZipperShowWindowAniStart is called, and all
	 * views are added to their layouts before their animations start.
	 */
	public LockSceenZipperSelectMainView(Context context) {
		super(context);
		
		mContext = context;
		mCurrentPagerIdx = 0;
		
		mZipperPagerAdapter = new ZipperPagerAdapter(context);
		mZipperSelectPager = new ViewPager(context);
		mZipperSelectPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		mZipperSelectPager.setAdapter(mZipperPagerAdapter);
		mZipperSelectPager.setOnPageChangeListener(this);
		
		mContentLayout = new AbsoluteLayout(context);
		mContentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		mSubjectImg = new ImageView(context);
		mSubjectImg.setScaleType(ImageView.ScaleType.FIT_XY);
		mSubjectImg.setLayoutParams(new CommonLayoutParams(480, 60, 0, 0));
		mSubjectImg.setBackgroundResource(Common.ZipperSubjectResId[0]);
		
		mZipperShowWindows = new ZipperSelectedShowWindowView(context);
		mZipperShowWindows.setLayoutParams(new CommonLayoutParams(480, 146, 0, 50));
		// The strip, the arrows and the touch image start GONE. The animation listener makes them
		// visible only while their fade runs.
		mZipperShowWindows.setVisibility(View.GONE);
		
		mLeftMoveBtn = new CommonImageButton(context);
		mLeftMoveBtn.setLayoutParams(new CommonLayoutParams(42, 55, 32, 380));
		mLeftMoveBtn.SetBtnImage(R.drawable.btn_left, R.drawable.btn_left_);
		mLeftMoveBtn.setVisibility(View.GONE);
		mLeftMoveBtn.setOnClickListener(this);
		
		mRightMoveBtn = new CommonImageButton(context);
		mRightMoveBtn.setLayoutParams(new CommonLayoutParams(42, 55, 406, 380));
		mRightMoveBtn.SetBtnImage(R.drawable.btn_right, R.drawable.btn_right_);
		mRightMoveBtn.setVisibility(View.GONE);
		mRightMoveBtn.setOnClickListener(this);
		
		mZipperNameImg = new ImageView(context);
		mZipperNameImg.setScaleType(ImageView.ScaleType.FIT_XY);
		mZipperNameImg.setLayoutParams(new CommonLayoutParams(210, 40, 135, 680));
		mZipperNameImg.setBackgroundResource(Common.ZipperNameResId[mCurrentPagerIdx]);
		
		mTouchImg = new ImageView(context);
		mTouchImg.setBackgroundResource(R.drawable.touch2);
		mTouchImg.setLayoutParams(new CommonLayoutParams(280, 166, 100, 370));
		mTouchImg.setVisibility(View.GONE);
		
		mContentLayout.addView(mSubjectImg);
		mContentLayout.addView(mZipperShowWindows);
		mContentLayout.addView(mLeftMoveBtn);
		mContentLayout.addView(mRightMoveBtn);
		mContentLayout.addView(mZipperNameImg);
		mContentLayout.addView(mTouchImg);
		
		// Fades in over the first second, then fades out from 1000 ms to 2000 ms, so a set holding
		// both shows a view for about two seconds. The same two animation objects are added to
		// both sets.
		Animation mDissolveFadeIn = new AlphaAnimation(0.0f, 1.0f);
		mDissolveFadeIn.setInterpolator(new DecelerateInterpolator());
		mDissolveFadeIn.setDuration(1000);
		
		Animation mDissolveFadeOut = new AlphaAnimation(1.0f, 0.0f);
		mDissolveFadeOut.setInterpolator(new AccelerateInterpolator());
		mDissolveFadeOut.setStartOffset(1000);
		mDissolveFadeOut.setDuration(1000);
		
		// false lets each child keep its own interpolator instead of sharing the set's.
		mZipperShowWindowsAnimation = new AnimationSet(false);
		mZipperShowWindowsAnimation.addAnimation(mDissolveFadeIn);
		mZipperShowWindowsAnimation.addAnimation(mDissolveFadeOut);
		mZipperShowWindowsAnimation.setAnimationListener(this);
		
		mTouchImgAnimation = new AnimationSet(false);
		mTouchImgAnimation.addAnimation(mDissolveFadeIn);
		mTouchImgAnimation.addAnimation(mDissolveFadeOut);
		mTouchImgAnimation.setAnimationListener(this);
		
		// The overlay is added after the pager so it draws on top of the pages.
		addView(mZipperSelectPager);
		addView(mContentLayout);
		
		mZipperShowWindowAniStart(mCurrentPagerIdx);
		mTouchImg.startAnimation(mTouchImgAnimation);
	}
	
	/**
	 * Jumps without the scroll animation. When the page actually changes, onPageSelected then
	 * updates the index and restarts the strip fade.
	 */
	public void mZipperShowWindowClick(int zipperId) {
		CommonFunction.ShowDebug("ITTE_LOCKSCREEN", zipperId + "번째 지퍼이미지 입니다");
		mZipperSelectPager.setCurrentItem(zipperId, false);
	}
	
	/**
	 * Points the strip highlight and the name image at entry pos of their arrays. It then starts
	 * the shared fade on the strip and on the arrows: at pos 0 only the right arrow, at pos 5 only
	 * the left, otherwise both.
	 */
	public void mZipperShowWindowAniStart(int pos) {
		mZipperShowWindowSelecedImg.setBackgroundResource(Common.ZipperShowWindowSelectedResId[pos]);
		mZipperNameImg.setBackgroundResource(Common.ZipperNameResId[pos]);
		if(pos == 5) {
			mLeftMoveBtn.startAnimation(mZipperShowWindowsAnimation);
		} else if(pos == 0) {
			mRightMoveBtn.startAnimation(mZipperShowWindowsAnimation);
		} else {
			mLeftMoveBtn.startAnimation(mZipperShowWindowsAnimation);
			mRightMoveBtn.startAnimation(mZipperShowWindowsAnimation);
		}
		mZipperShowWindows.startAnimation(mZipperShowWindowsAnimation);
	}

	public void onPageScrollStateChanged(int state) {}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {}

	/**
	 * Cancelling first stops a fade still running from an earlier page before the fade is started
	 * again for pos.
	 */
	public void onPageSelected(int pos) {
		mZipperShowWindowsAnimation.cancel();
		
		mCurrentPagerIdx = pos;
		mZipperShowWindowAniStart(mCurrentPagerIdx);
	}
	
	/**
	 * Arrows wrap around: right on the last page goes to 0, and left on page 0 goes to 5. A wrap
	 * jumps without the scroll animation, while a normal step scrolls. For example, if
	 * VIEW_PAGER_COUNT is 6, right at index 5 gives 6, which resets to 0.
	 */
	public void onClick(View v) {
		if(v == mRightMoveBtn) {
			mCurrentPagerIdx++;
			if(mCurrentPagerIdx >= Common.VIEW_PAGER_COUNT) {
				mCurrentPagerIdx = 0;
				mZipperSelectPager.setCurrentItem(mCurrentPagerIdx, false);
			} else {
				mZipperSelectPager.setCurrentItem(mCurrentPagerIdx, true);
			}
		} else if(v == mLeftMoveBtn) {
			mCurrentPagerIdx--;
			if(mCurrentPagerIdx < 0) {
				mCurrentPagerIdx = 5;
				mZipperSelectPager.setCurrentItem(mCurrentPagerIdx, false);
			} else {
				mZipperSelectPager.setCurrentItem(mCurrentPagerIdx, true);
			}
		}
	}

	/**
	 * Ends undo what starts showed, so the strip and arrows are visible only for the roughly two
	 * seconds a fade lasts. The touch image is hidden after its single run from the constructor.
	 */
	public void onAnimationEnd(Animation animation) {
		if(animation == mZipperShowWindowsAnimation) {
			mZipperShowWindows.setVisibility(View.GONE);
			mLeftMoveBtn.setVisibility(View.GONE);
			mRightMoveBtn.setVisibility(View.GONE);
		} else if(animation == mTouchImgAnimation) {
			mTouchImg.setVisibility(View.GONE);
		}
	}

	public void onAnimationRepeat(Animation animation) {}

	public void onAnimationStart(Animation animation) {
		if(animation == mZipperShowWindowsAnimation) {
			mZipperShowWindows.setVisibility(View.VISIBLE);
			mLeftMoveBtn.setVisibility(View.VISIBLE);
			mRightMoveBtn.setVisibility(View.VISIBLE);
		} else if(animation == mTouchImgAnimation) {
			mTouchImg.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Called when a page's zipper is tapped. It confirms with a toast and stores the page index
	 * under Common.LOCKSCREEN_NUM in shared data.
	 */
	public void mSelectedCallBack(int zipperId) {
		CommonFunction.ShowToast(mContext, "'Has been applied'");
		CommonFunction.SetShareData(mContext, Common.LOCKSCREEN_NUM, zipperId);
	}
	
	/**
	 * Called from a page's tag button; opens LockScreenSettingActivity using this view's context.
	 */
	public void mSettingClickCallBack() {
		Intent mIntent = new Intent(mContext, LockScreenSettingActivity.class);
		mContext.startActivity(mIntent);
	}
}
