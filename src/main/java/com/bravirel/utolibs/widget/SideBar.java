/*
 * Draws a vertical strip of index strings and turns a touch on it into the selection of one item.
 * onMeasure works out the item height, the total content height, the touch rectangle and the first
 * baseline from the font metrics and the item count. onDraw and onTouchEvent then read these
 * values, so setIndexItems and setTextSize request a new layout. A touch maps its Y to an index
 * through indexAt. The listener fires on down and move, or only on up when lazyRespond is set.
 * While pressed, a bubble showing the letter is drawn, and a main-thread Handler clears the
 * pressed state 200 ms after release.
 */
package com.bravirel.utolibs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravirel.utolibs.R;

import java.util.Arrays;

import app.font.FontManager;
import app.util.UiUtils;

/**
 * 列表索引视图
 *
 */

public class SideBar extends View {

    /**
     * Shared empty array, so indexItems is never null before setIndexItems and measuring yields
     * just padding plus 60.
     */
    private static final String[] EMPTY_ITEMS = new String[0];

    private DisplayMetrics displayMetrics;

    // 实例化View的Context上下文环境
    private Context context;


    // 位置：0 右侧，1 左侧，2 居中
    private int position;
    // 字母对齐：0 居中，1 左对齐，2 右对齐
    private int textAlign;

    private float itemWidth;
    private float itemHeight;
    private float firstItemY; // 第一个字母索引项的Y坐标
    private float contentHeight; // 字母List面板的总高度

    private String[] indexItems;// 索引字母数组

    /**
     * -1 means no item; drawItems then highlights nothing and drawBubble draws nothing.
     */
    private int currentIndex = -1;// 当前所在字母索引,默认-1(不选中项)

    private Paint textPaint; // 字母画笔

    private Paint basePaint;

    /**
     * Written only by indexAt as the touch Y relative to the top of the item block.
     */
    private float touchY = -1; // 触摸点相对字母列表顶部的Y偏移
    /**
     * Rebuilt in each onMeasure; an ACTION_DOWN outside it is refused.
     */
    private RectF touchRect = new RectF(); // 边界矩形，判断事件是否触及本View
    private float textSize; // 字母大小
    private float maxOffset; // 气泡水平偏移最大距离
    private int textColor; // 字母颜色
    private float textGap; // 字母间距,1dp
    private int bubbleColor; // 气泡颜色
    private float bubbleTextSize; // 气泡字体大小,26dp
    private float textBgRadius; // 字母项背景半径，6dp

    private Paint bubblePaint; // 气泡背景画笔
    private Paint bubbleTextPaint; // 气泡字母画笔
    private float bubbleRadius; // 气泡大小
    private boolean pressed = false; // 是否按下选择

    private Paint highlightPaint; // 高亮部分背景画笔
    private boolean lazyRespond = false; // 是否延迟响应（抬起时才回调）
    private OnIndexSelectListener listener;

    /**
     * Bound to the main looper so hideBubbleTask runs on the UI thread, where invalidate may be
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideBubbleTask = () -> clearPressed();

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SideBar);
        this.lazyRespond = a.getBoolean(
                R.styleable.SideBar_sidebar_lazy_respond, false);
        this.textSize = a.getDimension(
                R.styleable.SideBar_android_textSize,
                context.getResources().getDimension(R.dimen.text_depth_minimum));
        this.textColor = a.getColor(
                R.styleable.SideBar_android_textColor,
                UiUtils.getThemeAttrData(context, R.attr.textPrimary));

        // 索引字母之间的间隙
        this.textGap = a.getDimension(R.styleable.SideBar_sidebar_text_gap,
                dpToPx(1));
        //字母背景半径
        this.textBgRadius = a.getDimension(
                R.styleable.SideBar_sidebar_text_bg_radius, dpToPx(6));
        //气泡的大小
        this.bubbleRadius = a.getDimension(
                R.styleable.SideBar_sidebar_bubble_radius, dpToPx(21));
        //气泡颜色
        this.bubbleColor = a.getColor(
                R.styleable.SideBar_sidebar_bubble_color,
                UiUtils.getThemeAttrData(context, R.attr.sidebarBubbleColor));
        //气泡中字母的大小
        this.bubbleTextSize = a.getDimension(
                R.styleable.SideBar_sidebar_bubble_text_size, dpToPx(26));
        //气泡水平偏移最大距离
        this.maxOffset = a.getDimension(R.styleable.SideBar_sidebar_max_offset,
                dpToPx(80));
        //SideBar的位置，默认 0：显示在右侧
        this.position = a.getInt(R.styleable.SideBar_sidebar_position, 0);
        //字母对齐方式，默认 0：居中
        this.textAlign = a.getInt(R.styleable.SideBar_sidebar_text_alignment, 0);

        // Recycled only after every attribute has been read from the TypedArray.
        a.recycle();
        this.indexItems = EMPTY_ITEMS;

        // Must run after the attributes above are read, because the paints take textColor,
        // textSize, bubbleColor, bubbleTextSize and textAlign from the fields.
        initPaints();
    }

    private void initPaints() {
        // 字母画笔
        this.textPaint = new Paint();
        this.basePaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);

        this.highlightPaint = new Paint();
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setColor(UiUtils.getThemeAttrData(context,
                R.attr.primary)); // 高亮背景颜色
        this.highlightPaint.setStyle(Paint.Style.FILL);

        this.bubblePaint = new Paint();
        this.bubblePaint.setAntiAlias(true);
        this.bubblePaint.setStyle(Paint.Style.FILL);
        this.bubblePaint.setColor(this.bubbleColor);

        this.bubbleTextPaint = new Paint();
        this.bubbleTextPaint.setAntiAlias(true);
        this.bubbleTextPaint.setColor(Color.WHITE);
        this.bubbleTextPaint.setTextSize(this.bubbleTextSize);

        //字母对齐方式
        switch (this.textAlign) {
            // A textAlign outside 0 to 2 matches no case, so textPaint keeps Paint's default LEFT
            // alignment.
            case 0:
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 1:
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 2:
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    /**
     * At density 2, dpToPx(6) gives 12 px.
     */
    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                displayMetrics);
    }

    /**
     * Returns the held array itself, so writes by the caller change what is drawn without a
     * remeasure.
     */
    public String[] getmIndexItems() {
        return indexItems;
    }

    /**
     * 设置显示的特殊字体
     *
     */
    public void applyTypeface(Context context) {
        Typeface typeface = null;
        // A restricted context skips the font lookup; a null typeface leaves both paints as they
        // were.
        if (!context.isRestricted()) {
            typeface = FontManager.getInstance(context).getMediumTypeface();
        }
        if (typeface == null) {
            return;
        }

        textPaint.setTypeface(typeface);
        bubbleTextPaint.setTypeface(typeface);
    }

    /**
     * Clears only the highlight; the pressed flag and any pending hide are left alone.
     */
    public void resetSelection() {
        currentIndex = -1;
        invalidate();
    }


    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Items are drawn first so the bubble lands on top of them.
        drawItems(canvas);
        drawBubble(canvas); // 如果没有按下，不会绘制
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidthSpec = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeightSpec = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // With fm.top -12, fm.bottom 4 and textGap 1, itemHeight = 16 + 2 = 18.
        itemHeight = fm.bottom - fm.top + textGap * 2;
        // With zero padding and 26 items of height 18, contentHeight = 468 + 60 = 528.
        contentHeight = getPaddingTop() + getPaddingBottom() + itemHeight * indexItems.length
                + 60/*上下各留30像素的距离*/;
        // Item的宽度取文字宽度与背景直径中的较大者
        itemWidth = 0;
        // Each item is at least as wide as the highlight circle; a 6 dp radius at density 2 gives
        // a 24 px minimum.
        for (String index : indexItems) {
            itemWidth = Math.max(itemWidth,
                    Math.max(textPaint.measureText(index), textBgRadius * 2));
        }
        float width = measureSize(widthMode, maxWidthSpec, itemWidth);
        // itemWidth is replaced by the chosen width, so from here on it equals the view width,
        // which later steps use.
        itemWidth = width;
        float touchRectleft = 0;
        // Since itemWidth now equals width, the left edge for right and centre positions comes out
        // as -paddingRight.
        if (position == 1) {
            touchRectleft = 0;
        } else {
            touchRectleft = width - itemWidth - getPaddingRight();
        }

        float touchRectRight = 0;
        if (this.position == 1)
            touchRectRight = touchRectleft + itemWidth + getPaddingLeft();
        else
            touchRectRight = width;
        // The rect covers the full contentHeight. The following firstItemY centres the item block
        // in contentHeight and adds -ascent to reach the first baseline. For 528 high, 26 items of
        // 18, ascent -11 and descent 3, the block starts at 30, and 30 + (9 - 7) + 11 = 43.
        touchRect.set(touchRectleft, 0, touchRectRight,
                contentHeight);
        //数组中第一个元素所在基线的Y坐标
        firstItemY = contentHeight / 2
                - indexItems.length * itemHeight / 2
                + (itemHeight / 2 - (fm.descent - fm.ascent) / 2)
                - fm.ascent;
        // Height ignores the height spec and is always contentHeight, while the width follows the
        // width spec through measureSize.
        setMeasuredDimension((int) itemWidth, (int) contentHeight);

    }


    @Override public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to select, so the event goes to View's default handling.
        int indexlength = indexItems.length;
        if (indexlength == 0) {
            return super.onTouchEvent(event);
        }
        // 获取当前Y坐标
        float y = event.getY();
        float x = event.getX();
        // 根据偏移值得到索引位置
        currentIndex = indexAt(y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on DOWN means the framework sends no more events of this gesture
                // to this view.
                if (!touchRect.contains(x, y)) {
                    currentIndex = -1;
                    return false;
                }
                // Cancels a pending hide from the previous release so the bubble stays up for the
                // new press.
                handler.removeCallbacks(hideBubbleTask);
                pressed = true;
                // 如果为非延迟响应函数，按下之后立即回调
                if (!lazyRespond && listener != null) {
                    listener.onIndexSelected(currentIndex,
                            indexItems[currentIndex]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 如果为非延迟响应函数，滑动时立即回调
                if (pressed && !lazyRespond && listener != null) {
                    listener.onIndexSelected(currentIndex,
                            indexItems[currentIndex]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode only the final index is reported, on both up and cancel.
                if (lazyRespond && listener != null) {
                    listener.onIndexSelected(currentIndex, indexItems[currentIndex]);
                }
                // The bubble stays visible for 200 ms after release before clearPressed hides it.
                scheduleHide();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 绘制Item项
    private void drawItems(Canvas canvas) {
        int length = indexItems.length;
        for (int i = 0; i < length; i++) {
            // Passing 0 zeroes the maxOffset term, so x depends only on position, textAlign and
            // padding.
            float x = itemX(0);
            float y = firstItemY + itemHeight * i;
            // The circle is centred at itemWidth/2 and raised by half of |ascent + descent| so it
            // sits at mid text height; ascent -11 and descent 3 raise it by 4.
            if (currentIndex == i) {
                //画一个圆做为背景
                canvas.drawCircle(
                        itemWidth / 2,
                        y - Math.abs(textPaint.ascent() + textPaint.descent()) / 2,
                        textBgRadius, highlightPaint);
            }
            // textPaint is shared by all items, so its colour is set again for each one: white on
            // the highlight, textColor elsewhere.
            int color = currentIndex == i ? ContextCompat.getColor(context, R.color.white)
                    : textColor;
            textPaint.setColor(color);
            canvas.drawText(indexItems[i], x, y, textPaint);
        }
    }

    // 绘制气泡，绘制Item的，绘制背景矩形的
    private void drawBubble(Canvas canvas) {
        // Needs both a selection and an active press, so setCurrentIndex alone never shows the
        // bubble.
        if (currentIndex != -1 && pressed) {
//          从起始点向左偏移dpToPx(8) 绘制气泡
            double offset = 0 - dpToPx(8);
            float startX = (float)
                    (offset - Math.sqrt(2 * this.bubbleRadius * this.bubbleRadius));
            float startY = firstItemY + itemHeight * currentIndex -
                    Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawCircle(startX, startY, this.bubbleRadius, this.bubblePaint);
            //绘制气泡尖角
            canvas.save();
            // The square spans from the centre to (r, r). Rotating it -45° points that far corner
            // in +x at distance r√2, so the tip ends 8 dp left of the view edge.
            canvas.rotate(-45, startX, startY);
            canvas.drawRect(startX, startY, startX + bubbleRadius, startY +
                    bubbleRadius, this.bubblePaint);
            canvas.restore();
            // Moves the baseline down by half the text height and centres the text horizontally on
            // startX.
            startY = startY +
                    Math.abs(bubbleTextPaint.ascent() + bubbleTextPaint.descent()) / 2;
            String s = indexItems[currentIndex];
            canvas.drawText(s, startX - bubbleTextPaint.measureText(s) / 2, startY,
                    bubbleTextPaint);
        }
    }

    // 在设置圆心坐标的时候要根据字母的位置来设置不同的值,偏移
    private float itemX(float y) {
        // The offsets are position 1 = left, 0 = right, and any other value the centre branch;
        // each textAlign picks the left edge, middle or right edge of the item.
        switch (position) {
            case 1: // 左侧
                switch (textAlign) {
                    case 1: // 左对齐
                        return getPaddingLeft() + maxOffset * y;
                    case 0: // 居中
                        return getPaddingLeft() + itemWidth / 2 + maxOffset * y;
                    case 2: // 右对齐
                        return getPaddingLeft() + itemWidth + maxOffset * y;
                }
                break;
            case 0: // 右侧
                switch (textAlign) {
                    case 1:
                        return getWidth() - getPaddingRight() - itemWidth - maxOffset * y;
                    case 0:
                        return getWidth() - getPaddingRight() - itemWidth / 2 - maxOffset * y;
                    case 2:
                        return getWidth() - getPaddingRight() - maxOffset * y;
                }
                break;
            default: // 居中
                switch (textAlign) {
                    case 1:
                        return getPaddingLeft() + getWidth() + getPaddingRight() - itemWidth -
                                maxOffset *
                                        y;
                    case 0:
                        return getPaddingLeft() + getWidth() + getPaddingRight() - itemWidth / 2 -
                                maxOffset *
                                        y;
                    case 2:
                        return getPaddingLeft() + getWidth() + getPaddingRight() - maxOffset * y;
                }
                break;
        }
        // Reached only for a textAlign outside 0 to 2, and draws at x = 0.
        return 0;
    }


    // 用于计算触点对应的Item索引
    private int indexAt(float y) {
        // Subtracting paddings and 60 from contentHeight leaves itemHeight × count, so this is Y
        // minus the top of the centred block. With height 528 and a 468 block the top is 30, and a
        // touch at y = 100 gives (100 - 30) / 18 = index 3.
        float overTop = y - (getHeight() / 2 - (contentHeight - (getPaddingTop()
                + getPaddingBottom() + 60)) / 2f);
        touchY = overTop;
        // Touches above the block select the first item, and touches below it are clamped to the
        // last.
        if (touchY <= 0)
            return 0;
        int index = (int) (touchY / itemHeight);
        if (index >= indexItems.length) {
            index = indexItems.length - 1;
        }
        return index;
    }


    /**
     * Run by the handler after release; invalidate lets drawBubble see pressed == false and skip
     * drawing.
     */
    private void clearPressed() {
        pressed = false;
        invalidate();
    }

    /**
     * EXACTLY takes the spec, AT_MOST takes the smaller of content and spec, and UNSPECIFIED takes
     * the content size.
     */
    private float measureSize(int mode, float sizeExpect, float sizeActual) {
        float size;
        if (mode == MeasureSpec.EXACTLY) {
            size = sizeExpect;
        } else {
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(sizeActual, sizeExpect);
            } else {
                size = sizeActual;
            }
        }
        return size;
    }

    // 抬起或取消后延迟隐藏气泡
    private void scheduleHide() {
        handler.postDelayed(hideBubbleTask, 200);
    }

    /**
     * Any int is accepted; -1 clears the highlight.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        invalidate();
    }

    /**
     * indexName must be non-null because equals is called on it. With duplicates the last match
     * wins, and with no match currentIndex is left unchanged.
     */
    public void setCurrentItem(String indexName) {
        for (int i = 0; i < indexItems.length; i++) {
            if (indexName.equals(indexItems[i])) {
                currentIndex = i;
            }
        }
        invalidate();
    }

    public void setIndexItems(String... items) {
        // Copied so later writes to the caller's array do not leak in; the item count drives
        // contentHeight, hence the new layout.
        indexItems = Arrays.copyOf(items, items.length);
        // 重新测量
        requestLayout();
    }

    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setMaxOffset(int offset) {
        this.maxOffset = offset;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnIndexSelectListener l) {
        this.listener = l;
    }

    /**
     * Only 0, 1 and 2 are accepted, unlike the XML attribute, which is not checked.
     */
    public void setSideBarPosition(int position) {
        switch (position) {
            case 1:
            case 0:
            case 2:
                this.position = position;
                // 重新测量
                requestLayout();
                break;
            default:
                throw new IllegalArgumentException(
                        "the position must be POSITION_RIGHT or POSITION_LEFT or POSITION_CENTER");
        }
    }

    public void setTextAlign(int align) {
        // Returns early when nothing changes; unknown values throw before the field is updated.
        if (this.textAlign == align)
            return;
        switch (align) {
            case 0:
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 1:
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 2:
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                throw new IllegalArgumentException(
                        "the alignment must be TEXT_ALIGN_CENTER, " +
                                "TEXT_ALIGN_LEFT or TEXT_ALIGN_RIGHT");
        }
        this.textAlign = align;
        invalidate();
    }

    public void setTextColor(int color) {
        // drawItems resets the paint colour from this field on every draw, so the field is what
        // really takes effect.
        this.textColor = color;
        this.textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * 设置字母的字体大小,单位为像素
     *
     * @param textSize 字号
     */
    public void setTextSize(float textSize) {
        // Remeasures so itemHeight and firstItemY follow the new size, then redraws.
        if (this.textSize == textSize)
            return;
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        requestLayout();
        //重新绘制
        invalidate();
    }

    /**
     * Receives the selected position in indexItems together with its string.
     */
    public interface OnIndexSelectListener {
        void onIndexSelected(int index, String val);
    }
}
