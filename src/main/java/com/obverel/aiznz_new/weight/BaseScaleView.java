/*
 * Moves its content by scrolling the view itself: a Scroller holds the target offset,
 * computeScroll copies it into scrollTo on each frame, and onDraw hands the canvas to the
 * subclass's line, scale and pointer drawers in that order. The range setters ask for a new
 * layout. setCurScale turns a value into a vertical offset, and onSizeChanged applies it again
 * once the view has a size.
 */
package com.obverel.aiznz_new.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 刻度尺基类: holds the range mMin..mMax (a label every mBigScaleData), scrolls its content with
 * mScroller and lets the subclass draw the line, the scale and the pointer (which reports the value
 * under the centre to mScrollListener). curScale is the value brought under the centre once the
 * view has its size.
 */
public abstract class BaseScaleView extends View {

    public interface OnScrollListener {
        void onScaleScroll(double scale);
    }

    private float mMin = 0f;
    private float mMax = 100f;
    private float mBigScaleData = 10f;
    private float curScale = 0f;

    protected float mCountScale;
    protected float mScaleMargin = SizeUtils.dp2px(50f);
    protected float mScaleHeight = SizeUtils.dp2px(12f);
    protected float mScaleMaxHeight = SizeUtils.dp2px(24f);
    protected float yAxisLineWidth = SizeUtils.dp2px(2f);
    protected float mRectHeight;
    protected float mScaleScrollViewRange;
    protected float mTouchDownY;
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Scroller mScroller;
    protected OnScrollListener mScrollListener;

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    protected abstract void onDrawLine(Canvas canvas);

    protected abstract void onDrawScale(Canvas canvas);

    protected abstract void onDrawPointer(Canvas canvas);

    public abstract void scrollToScale(float scale);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawLine(canvas);
        onDrawScale(canvas);
        onDrawPointer(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setCurScale(curScale);
    }

    public void smoothScrollBy(float dx, float dy) {
        // Starting from the final position rather than the current one means a call made
        // mid-animation adds to the pending target instead of dropping it.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), (int) dx, (int) dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, so postInvalidate keeps
        // frames coming only while there is movement left.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public float getMMin() {
        return mMin;
    }

    public void setMMin(float mMin) {
        this.mMin = mMin;
        requestLayout();
    }

    public float getMMax() {
        return mMax;
    }

    public void setMMax(float mMax) {
        this.mMax = mMax;
        requestLayout();
    }

    public float getMBigScaleData() {
        return mBigScaleData;
    }

    public void setMBigScaleData(float mBigScaleData) {
        this.mBigScaleData = mBigScaleData;
        requestLayout();
    }

    public float getCurScale() {
        return curScale;
    }

    /** Scrolls so that scale sits under the centre (the pointer computes it back from finalY). */
    public void setCurScale(float curScale) {
        this.curScale = curScale;
        // The value's distance from mMin, counted in labels and multiplied by the label spacing,
        // gives the offset, less half of mScaleScrollViewRange. For example, mMin 0, mBigScaleData
        // 10, mScaleMargin 150 px, a range of 600 px and curScale 30 give 3 × 150 − 300 = 150.
        int y = Math.round((curScale - mMin) / mBigScaleData * mScaleMargin - mScaleScrollViewRange / 2);
        // A zero duration means the next computeScroll jumps straight to y; only the vertical
        // final position changes.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), 0, y - mScroller.getFinalY(), 0);
        invalidate();
    }
}
