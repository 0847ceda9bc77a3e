/*
 * Shows a list of items one at a time, sliding from each item's display text to the next at a
 * fixed interval, and reports taps on the text with the current index and item. Attributes read
 * once in the constructor set up the switch animations and the text style. After that, setFactory
 * builds the switcher's text views from those settings. setMarqueeItems resets the index and
 * starts a chain of delayed messages on a main-looper handler. Each message advances to the next
 * item and posts the next message while there is more than one item.
 */
package com.ixlatix.mvp.ui.widget.announceview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.marquee.MarqueeTextProvider;

import app.callback3.ClickDebounceListener;

/**
 * AnnouncementView 走马灯公告控件
 *
 */
public class AnnouncementView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Applied to new text views only when textAppearance is 0; otherwise the appearance style
     * supplies the color.
     */
    @ColorInt
    private int textColor = Color.BLACK;
    /**
     * The text view's text size, in pixels.
     *
     */
    private int textSize = 14;
    /**
     * A non-zero style here replaces both textColor and textSize in makeView.
     */
    @StyleRes
    private int textAppearance = 0;
    private boolean singleLine = true;
    /**
     * The text view's gravity.
     */
    private int gravity = Gravity.START | Gravity.CENTER;
    /**
     * Delay in milliseconds between item switches, used for every message the handler posts.
     */
    private int marqueeInterval = 1000;
    private TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
    @AnimRes
    private int inAnimation = com.ixlatix.client.R.anim.anim_003d;
    @AnimRes
    private int outAnimation = com.ixlatix.client.R.anim.anim_003e;
    /**
     * Index of the item currently shown; setMarqueeItems sets it to 0 and showNextItem moves it
     * forward, wrapping to 0 after the last item.
     */
    private int marqueeIndex = 0;
    private List<? extends MarqueeTextProvider> marqueeItems = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * Built during field initialization, so it exists before initAttributes runs in the
     * constructor.
     */
    private MarqueeHandler marqueeHandler = new MarqueeHandler(this);

    public AnnouncementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds the view only through a weak reference, so a pending delayed message does not keep the
     * view reachable; once the view is gone the chain of messages ends.
     */
    private static class MarqueeHandler extends Handler {
        private WeakReference<AnnouncementView> viewRef;

        MarqueeHandler(AnnouncementView view) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    AnnouncementView view = viewRef.get();
                    if (view != null) {
                        view.showNextItem();
                        // The message re-posts itself only while there are at least two items, so
                        // one item or an empty list ends the rotation.
                        if (view.marqueeItems.size() > 1) {
                            sendEmptyMessageDelayed(1, view.marqueeInterval);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps the index around the list: with 3 items and index 2, the index becomes 3, which is
     * greater than 2, so it resets to 0 and the first item is shown again.
     */
    private void showNextItem() {
        if (marqueeItems == null || marqueeItems.isEmpty()) {
            setText("");
            return;
        }
        // A single item stays on screen unchanged, with no switch animation.
        if (marqueeItems.size() <= 1) {
            return;
        }
        marqueeIndex++;
        if (marqueeIndex > marqueeItems.size() - 1) {
            marqueeIndex = 0;
        }
        setText(marqueeItems.get(marqueeIndex).getMarqueeDisplayText());
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Each read below falls back to the field's current default when the attribute is absent;
        // defStyleAttr lets a theme attribute supply values too.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AnnouncementView, defStyleAttr, 0);
        try {
            textColor = array.getColor(7, textColor);
            // The dimension comes back in pixels and is truncated to int; makeView applies it as a
            // pixel size, so the default of 14 means 14 px.
            textSize = (int) array.getDimension(8, textSize);
            textAppearance = array.getResourceId(0, textAppearance);
            singleLine = array.getBoolean(6, singleLine);
            marqueeInterval = array.getInt(4, marqueeInterval);
            inAnimation = array.getResourceId(3, inAnimation);
            outAnimation = array.getResourceId(5, outAnimation);
            // Value 1 centres the text, 2 right-aligns it and centres it vertically, and any other
            // value, including the current default, gives start alignment with centring.
            int gravity = array.getInt(2, this.gravity);
            switch (gravity) {
                case 0x01:
                    this.gravity = Gravity.CENTER;
                    break;
                case 0x02:
                    this.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    break;
                case 0x03:
                default:
                    this.gravity = Gravity.START | Gravity.CENTER;
                    break;
            }
            // When the attribute is absent the default value 2 is used, which maps to END.
            int ellipsize = array.getInt(1, 2);
            switch (ellipsize) {
                case 0x00:
                    this.ellipsize = TextUtils.TruncateAt.START;
                    break;
                case 0x01:
                    this.ellipsize = TextUtils.TruncateAt.MIDDLE;
                    break;
                case 0x03:
                    this.ellipsize = TextUtils.TruncateAt.MARQUEE;
                    break;
                case 0x02:
                default:
                    this.ellipsize = TextUtils.TruncateAt.END;
                    break;
            }
        } finally {
            array.recycle();
        }
        // These calls must come after every field is read, because setFactory immediately builds
        // the switcher's two text views from the fields.
        setInAnimation(getContext(), inAnimation);
        setOutAnimation(getContext(), outAnimation);
        setFactory(this);
    }

    public int getCurrentMarqueeIndex() {
        return marqueeIndex;
    }

    /**
     * Called by the switcher for each of its child views, so both children share the same styling
     * and click handling.
     */
    @Override
    public View makeView() {
        FontTextView textView = new FontTextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (textAppearance != 0) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setSingleLine(singleLine);
        textView.setGravity(gravity);
        // View-start alignment is set only for the default start-and-centre gravity, so that start
        // follows the layout direction.
        if (gravity == (Gravity.START | Gravity.CENTER)) {
            textView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        }
        textView.setEllipsize(ellipsize);
        textView.setTypeface(1);
        textView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Reads marqueeIndex at click time, so the callback gets whichever item is showing
                // then; the size check skips the callback when the list is empty.
                if (itemClickListener != null && marqueeIndex < marqueeItems.size()) {
                    itemClickListener.onItemClick(marqueeIndex, marqueeItems.get(marqueeIndex));
                }
            }
        });
        return textView;
    }

    /**
     * A null list becomes empty. Any pending switch message is removed first, so an old rotation
     * cannot run alongside the new one. A single item is set without animation and without a
     * timer. Two or more items animate the first one in and then start the timed rotation.
     */
    public void setMarqueeItems(List<? extends MarqueeTextProvider> items) {
        marqueeItems = items == null ? new ArrayList<MarqueeTextProvider>() : items;
        marqueeHandler.removeMessages(1);
        if (ListUtils.isEmpty(marqueeItems)) {
            marqueeIndex = 0;
            setText("");
            return;
        }
        marqueeIndex = 0;
        String text = marqueeItems.get(0).getMarqueeDisplayText();
        if (marqueeItems.size() <= 1) {
            setCurrentText(text);
            return;
        }
        setText(text);
        marqueeHandler.sendEmptyMessageDelayed(1, marqueeInterval);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public AnnouncementView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attrs is passed to the superclass; defStyleAttr is used only for the attribute
        // lookup in initAttributes.
        super(context, attrs);
        initAttributes(attrs, defStyleAttr);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, MarqueeTextProvider item);
    }
}
