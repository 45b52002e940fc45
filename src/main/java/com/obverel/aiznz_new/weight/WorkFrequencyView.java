/*
 * Draws a track of integer steps from dataMin to dataMax, filled in blue up to selected, with a
 * dot for each step, the selected number inside the larger dot, optional icons above two marked
 * steps and the two end labels below. stepX maps a step to its x position, and touch handling uses
 * the same spacing, so a touch selects the step drawn under it. Every touch event moves selected
 * through SelectedResult, which clamps it, and only a finger lift hands the value to
 * lisSelectedFinish.
 */
package com.obverel.aiznz_new.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.obverel.aiznz_new.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 档位选择器: steps dataMin..dataMax on a bar, the lie-low and lie-side icons above their
 * recommended steps, the two end texts below; a drag picks the nearest step and lisSelectedFinish
 * gets it when the finger lifts.
 */
public class WorkFrequencyView extends View {

    private String textleft = "";
    private String textright = "";
    private int dataMin = 1;
    private int dataMax = 10;
    /** Steps marked by the lie-low / lie-side icons; outside dataMin..dataMax they are not drawn. */
    private int lieLowIconData = -1;
    private int lieSideIconData = -1;
    private int selected = 1;
    private Function1<Integer, Unit> lisSelectedFinish;

    /**
     * Index 0 holds the unselected icon and index 1 the selected one; drawIcon chooses by whether
     * the marked step equals selected.
     */
    private final Bitmap[] lieLowIcons = {
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pillow_height_lie_low_unselected),
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pillow_height_lie_low_selected)};
    private final Bitmap[] lieSideIcons = {
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pillow_height_lie_side_unselected),
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pillow_height_lie_side_selected)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int margin = SizeUtils.dp2px(24f);
    private final int iconSize = SizeUtils.dp2px(28f);
    /**
     * The icons above the track and the end texts below it are placed relative to barY.
     */
    private final int barY = SizeUtils.dp2px(56f);

    public WorkFrequencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(SizeUtils.sp2px(13f));
    }

    /** Sets the selected step without reporting it. */
    public class SelectedResult {
        /**
         * Clamps into dataMin..dataMax, so with the defaults 0 becomes 1 and 12 becomes 10.
         */
        public void initData(int data) {
            selected = Math.max(dataMin, Math.min(dataMax, data));
            invalidate();
        }
    }

    private float stepX(int data) {
        // Spreads the steps evenly between the two margins; a width of 1000 px, margin 72 px and
        // range 1..10 put step 4 at 72 + 856 × 3 / 9 ≈ 357.3. Math.max(1, …) stops a one-step
        // range from dividing by zero and places that step at the left margin.
        return margin + (getWidth() - 2f * margin) * (data - dataMin) / Math.max(1, dataMax - dataMin);
    }

    private void drawIcon(Canvas canvas, Bitmap[] icons, int data) {
        if (data < dataMin || data > dataMax) return;
        Bitmap icon = icons[data == selected ? 1 : 0];
        int left = (int) stepX(data) - iconSize / 2;
        // The icon is iconSize square, centred on its step, with its bottom edge half an icon
        // above the track.
        canvas.drawBitmap(icon, null, new Rect(left, barY - iconSize * 3 / 2, left + iconSize, barY - iconSize / 2), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The one paint is shared, so colour, width and alignment are set again before each
        // element, since the element before has changed them.
        paint.setStrokeWidth(SizeUtils.dp2px(6f));
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(stepX(dataMin), barY, stepX(dataMax), barY, paint);
        paint.setColor(Color.parseColor("#2B7BFF"));
        canvas.drawLine(stepX(dataMin), barY, stepX(selected), barY, paint);
        for (int i = dataMin; i <= dataMax; i++) {
            paint.setColor(Color.parseColor(i <= selected ? "#2B7BFF" : "#BABABA"));
            canvas.drawCircle(stepX(i), barY, SizeUtils.dp2px(i == selected ? 12f : 5f), paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of ascent plus descent centres the digits vertically on the
        // track.
        canvas.drawText(String.valueOf(selected), stepX(selected), barY - (paint.ascent() + paint.descent()) / 2, paint);
        drawIcon(canvas, lieLowIcons, lieLowIconData);
        drawIcon(canvas, lieSideIcons, lieSideIconData);
        paint.setColor(Color.parseColor("#767676"));
        float textY = barY + SizeUtils.dp2px(36f);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(textleft, margin, textY, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(textright, getWidth() - margin, textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = (getWidth() - 2f * margin) / Math.max(1, dataMax - dataMin);
        // Inverts stepX: in the example above the step is 856 / 9 ≈ 95.1 px, so a touch at x = 400
        // gives round(3.45) = 3, which is step 4; touches outside the range clamp to an end.
        new SelectedResult().initData(dataMin + Math.round((event.getX() - margin) / step));
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            // A cancel releases the parent but reports nothing, even though selected has already
            // followed the finger.
            if (event.getAction() == MotionEvent.ACTION_UP && lisSelectedFinish != null) {
                lisSelectedFinish.invoke(selected);
            }
        }
        return true;
    }

    public String getTextleft() {
        return textleft;
    }

    public void setTextleft(String textleft) {
        this.textleft = textleft;
        invalidate();
    }

    public String getTextright() {
        return textright;
    }

    public void setTextright(String textright) {
        this.textright = textright;
        invalidate();
    }

    public int getDataMin() {
        return dataMin;
    }

    public void setDataMin(int dataMin) {
        this.dataMin = dataMin;
        invalidate();
    }

    public int getDataMax() {
        return dataMax;
    }

    public void setDataMax(int dataMax) {
        this.dataMax = dataMax;
        invalidate();
    }

    public int getLieLowIconData() {
        return lieLowIconData;
    }

    public void setLieLowIconData(int lieLowIconData) {
        this.lieLowIconData = lieLowIconData;
        invalidate();
    }

    public void setLieSideIconData(int lieSideIconData) {
        this.lieSideIconData = lieSideIconData;
        invalidate();
    }

    public Function1<Integer, Unit> getLisSelectedFinish() {
        return lisSelectedFinish;
    }

    public void setLisSelectedFinish(Function1<Integer, Unit> lisSelectedFinish) {
        this.lisSelectedFinish = lisSelectedFinish;
    }
}
