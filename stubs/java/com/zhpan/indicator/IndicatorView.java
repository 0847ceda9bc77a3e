/* Stand-in for the zhpan page indicator (com.zhpan.indicator, refused by the registry): only the members the app calls. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

/** A row of bars, one a page; the current page's bar is drawn wider and darker. */
public class IndicatorView extends View {
    private static final int ORIENTATION_RTL = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private float normalSlideWidth;
    private float checkedSlideWidth;
    private float sliderGap;
    private float sliderHeight;
    private int orientation;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalSlideWidth = checkedSlideWidth = 8 * density;
        sliderGap = 4 * density;
        sliderHeight = 4 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSliderWidth(float width) {
        setSliderWidth(width, width);
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSlideWidth = normalWidth;
        checkedSlideWidth = checkedWidth;
    }

    public void setNormalSlideWidth(float width) {
        normalSlideWidth = width;
    }

    public void setCheckedSlideWidth(float width) {
        checkedSlideWidth = width;
    }

    public void setSliderGap(float gap) {
        sliderGap = gap;
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    public void setSlideProgress(float progress) {
        slideProgress = progress;
        invalidate();
    }

    /** Applies the settings made since the last call. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                IndicatorView.this.onPageSelected(position);
            }
        });
        pageSize = viewPager.getAdapter() == null ? pageSize : viewPager.getAdapter().getItemCount();
        currentPosition = viewPager.getCurrentItem();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            slideProgress = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            slideProgress = 0f;
            invalidate();
        }
    }

    private float contentWidth() {
        return pageSize <= 0 ? 0 : (pageSize - 1) * (normalSlideWidth + sliderGap) + checkedSlideWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        int checked = slideProgress > 0.5f && pageSize > 0 ? (currentPosition + 1) % pageSize : currentPosition;
        for (int i = 0; i < pageSize; i++) {
            int page = orientation == ORIENTATION_RTL ? pageSize - 1 - i : i;
            float width = page == checked ? checkedSlideWidth : normalSlideWidth;
            // The colours are fixed in this stub, which has no setSliderColor, unlike the zhpan
            // library, where the caller sets the normal and checked colours.
            paint.setColor(page == checked ? Color.DKGRAY : Color.LTGRAY);
            rect.set(x, top, x + width, top + sliderHeight);
            // Every bar is drawn as a rounded rectangle here, whereas the library can also draw
            // circles or dashes through its setIndicatorStyle.
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            x += width + sliderGap;
        }
    }
}
