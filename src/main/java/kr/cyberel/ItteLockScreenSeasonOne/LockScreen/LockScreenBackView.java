/*
 * Draws the zipper lock picture. Each onDraw builds it in a reusable offscreen bitmap: first the
 * chosen background and the closed zipper, then a PorterDuff mask placed at vertical offset y that
 * cuts this picture down, then the open-zipper image at the same spot, and finally the whole
 * bitmap is copied to the view. Saved indices select the background, mask and open images from
 * Common's resource-id tables. x and y are public so other code can move the opening; nothing here
 * calls invalidate, so a new y appears only when another redraw happens.
 */
package kr.cyberel.ItteLockScreenSeasonOne.LockScreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import kr.cyberel.ItteLockScreenSeasonOne.Common.Common;
import kr.cyberel.ItteLockScreenSeasonOne.Common.CommonFunction;
import kr.cyberel.ItteLockScreenSeasonOne.R;

public class LockScreenBackView extends View {
	public LockScreenMainView mMainView;
	public float x, y;
	public Bitmap mZipperBackImgBm;
	public Bitmap mZipperCloseImgBm;
	public Bitmap mZipperMaskImgBm;
	public Bitmap mZipperOpenImgBm;
	public Bitmap mMaskBackImgBm;
	/**
	 * Sizes are given on a 480 by 762 layout and scaled by ChangeWidth and ChangeHeight.
	 */
	public int mWidth = CommonFunction.ChangeWidth(480);
	public int mHeight = CommonFunction.ChangeHeight(762);
	/**
	 * The mask rectangle spans from y minus 700 to y plus 62 on the 762-unit scale, so at y = 0
	 * only the bottom 62 units of the mask are on screen. As y grows the opening slides down.
	 */
	public int mMinusValue = CommonFunction.ChangeHeight(700);
	private Paint mPaint;
	private Rect mAllRect;
	
	public LockScreenBackView(Context context,LockScreenMainView main) {
		super(context);
		mMainView = main;
		x = 0f;
		y = 0f;
		mPaint = new Paint();
		mPaint.setFilterBitmap(false);
		// With DST_IN, the pixels already on the canvas survive only where the mask is opaque,
		// scaled by the mask's alpha; everywhere else becomes transparent.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// 25 dp is taken off the phone height, so the drawing rectangle stops short of the full
		// screen height by that amount.
		final int mStatusBar = CommonFunction.GetDipToPxConvert(25,context);
		mAllRect = new Rect(0,0,Common.PHONE_WIDTH,Common.PHONE_HEIGHT-mStatusBar);
		
		int mZipperBgId = CommonFunction.GetShareIntData(context, Common.LOCKSCREEN_NUM);
		int mZipperMaskBgId = CommonFunction.GetShareIntData(context, Common.LOCKSCREEN_MASK_NUM);
		int mZipperOpenId = CommonFunction.GetShareIntData(context, Common.LOCKSCRREN_MASK_SHAPE_NUM);

		// The saved numbers are used directly as array indices. An index outside a table throws
		// here in the constructor, which has no try block.
		mZipperBackImgBm = BitmapFactory.decodeResource(getResources(), Common.ZipperBgResId[mZipperBgId]);
		mZipperCloseImgBm = BitmapFactory.decodeResource(getResources(), R.drawable.zipper_close);
		mZipperMaskImgBm = BitmapFactory.decodeResource(getResources(), Common.ZipperMaskResId[mZipperMaskBgId]);
		mZipperOpenImgBm = BitmapFactory.decodeResource(getResources(), Common.ZipperOpenResId[mZipperOpenId]);
		
		// A single offscreen bitmap is allocated here and redrawn on every frame. It is not
		// cleared between frames, so each frame begins by drawing the background over it.
		mMaskBackImgBm = Bitmap.createBitmap(CommonFunction.ChangeWidth(480), CommonFunction.ChangeHeight(762), Bitmap.Config.ARGB_8888);
		
		x = CommonFunction.ChangeHeight(220);
		y = 0;
	}
 
	@Override
	protected void onDraw(Canvas canvas) {
		// Any exception silently ends the frame, leaving whatever the view showed before.
		try {
			Canvas c = new Canvas();
			c.setBitmap(mMaskBackImgBm);
			c.drawBitmap(mZipperBackImgBm,null,mAllRect,null);
			c.drawBitmap(mZipperCloseImgBm,null,mAllRect,null);
			RectF mRect = new RectF();
			mRect.left = 0;
			mRect.top = y - mMinusValue;
			mRect.right = mWidth;
			mRect.bottom = y - mMinusValue + mHeight;
			
			c.drawBitmap(mZipperMaskImgBm,null,mRect,mPaint);
			c.drawBitmap(mZipperOpenImgBm,null,mRect,null);
			
			// The offscreen bitmap is stretched into mAllRect, so the 480 by 762 layout fills the
			// phone area minus the status bar.
			canvas.drawBitmap(mMaskBackImgBm,null,mAllRect,null);
		} catch (Exception e) {

		}
	}
}
