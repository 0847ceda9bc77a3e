/*
 * Displays one title/value row of futures order details. The title and the value each have a plain
 * text view and a numeric view, and exactly one view of each pair is visible. The constructor
 * reads the two modes, the underline switch and the title size from XML attributes, inflates the
 * row into itself and applies those settings. Each setter routes to whichever view the current
 * mode selects, so setUseNumberTitle and setUserNumberValue decide where later text, colour and
 * size settings land.
 */
package com.ixlatix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback3.ClickDebounceListener;
import app.util.UiUtils;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.DashLineHView;

public class FuturesOrderInfoItemView extends ConstraintLayout {
    private final ImageView titleRightIcon;
    private final FontTextView titleText;
    private final UnderlineFontTextView valueText;
    private final NumericalTextView numberValue;
    private final DashLineHView valueUnderline;
    private final NumericalTextView numberTitle;
    /**
     * These flags select which view of each pair is visible and receives the setters. They come
     * from XML and can be changed at runtime.
     */
    private boolean numberValueMode;
    private boolean numberTitleMode;

    public FuturesOrderInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface ValueClickListener {
    }

    public FuturesOrderInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index into the FuturesOrderInfoItemView styleable: 2 is number
        // value mode, 1 is number title mode, 0 is the underline switch (default true) and 3 is
        // the title size in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FuturesOrderInfoItemView);
        numberValueMode = typedArray.getBoolean(2, false);
        numberTitleMode = typedArray.getBoolean(1, false);
        
        boolean valueUnderlineMode = typedArray.getBoolean(0, true);
        // The fallback title size comes from a dimension resource.
        int defaultTitleTextSize = context.getResources().getDimensionPixelOffset(2131166352);
        int titleTextSize = typedArray.getDimensionPixelOffset(3, defaultTitleTextSize);
        
        // The array is recycled before inflation because every needed value has already been
        // copied out.
        typedArray.recycle();

        View rootView = LayoutInflater.from(context).inflate(R.layout.item_futures_order_info, this, true);
        titleText = rootView.findViewById(com.appsflyer.R.id.title);
        valueText = rootView.findViewById(R.id.viewItemValue);
        numberValue = rootView.findViewById(R.id.viewItemValueNumber);
        valueUnderline = rootView.findViewById(R.id.viewValueUnderline);
        numberTitle = rootView.findViewById(R.id.numberTitle);
        titleRightIcon = rootView.findViewById(R.id.title_right);

        // This is applied after numberTitleMode is known, so the size lands only on the active
        // title view. Switching title mode later leaves the other view at its own size.
        setTitleTextSizePx(titleTextSize);
        updateValueVisibility();
        updateTitleVisibility();
        // With underlines off, the dashed line is hidden and the text view's underline width is
        // set to 0. A later positive setValueUnderlineWidth in number mode can show the dashed
        // line again.
        if (!valueUnderlineMode) {
            valueUnderline.setVisibility(View.GONE);
            valueText.setUnderlineWidth(0f);
        }

        valueText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 未设置数值点击回调，点击不做处理
            }
        });

        numberValue.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 未设置数值点击回调，点击不做处理
            }
        });
    }

    private void updateTitleVisibility() {
        if (numberTitleMode) {
            numberTitle.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        } else {
            numberTitle.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text mode also hides the dashed underline. Number mode leaves its visibility to the
     * constructor and setValueUnderlineWidth.
     */
    private void updateValueVisibility() {
        if (numberValueMode) {
            numberValue.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.GONE);
        } else {
            numberValue.setVisibility(View.GONE);
            valueUnderline.setVisibility(View.GONE);
            valueText.setVisibility(View.VISIBLE);
        }
    }

    public NumericalTextView getNumberTitle() {
        return numberTitle;
    }

    public NumericalTextView getNumberValue() {
        return numberValue;
    }

    public View getValueView() {
        return valueText;
    }

    public void setTitleRightClick(OnClickListener listener) {
        titleRightIcon.setOnClickListener(listener);
    }

    public void setTitleRightIconTint(@ColorInt int colorId) {
        // colorId is resolved as a theme attribute through UiUtils.getThemeAttrData before being
        // applied as a colour filter.
        titleRightIcon.setColorFilter(UiUtils.getThemeAttrData(getContext(), colorId));
    }

    public void setTitleRightIconVisible(int visibility) {
        titleRightIcon.setVisibility(visibility);
    }

    public void setTitleRightImage(@DrawableRes int resId) {
        titleRightIcon.setImageResource(resId);
    }

    public void setTitleText(CharSequence text) {
        if (numberTitleMode) {
            numberTitle.setText(text);
            return;
        }

        titleText.setText(text);
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (numberTitleMode) {
            numberTitle.setTextColor(color);
            return;
        }

        titleText.setTextColor(color);
    }

    /**
     * The size is in sp; setTitleTextSizePx below does the same routing in pixels and is what the
     * constructor uses for the XML size.
     */
    public void setTitleTextSize(int sp) {
        if (numberTitleMode) {
            numberTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return;
        }

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleTextSizePx(float px) {
        if (numberTitleMode) {
            numberTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            return;
        }

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setUseNumberTitle(boolean use) {
        numberTitleMode = use;
        updateTitleVisibility();
    }

    /**
     * Switching mode only changes visibility. Text already set on the previously active view is
     * not copied across.
     */
    public void setUserNumberValue(boolean use) {
        numberValueMode = use;
        updateValueVisibility();
    }

    public void setValueText(CharSequence text) {
        if (numberValueMode) {
            numberValue.setText(text);
            return;
        }

        valueText.setText(text);
    }

    public void setValueTextColor(@ColorInt int color) {
        if (numberValueMode) {
            numberValue.setTextColor(color);
            return;
        }

        valueText.setTextColor(color);
    }

    public void setValueTextDirection(int direction) {
        if (numberValueMode) {
            numberValue.setTextDirection(direction);
            return;
        }

        valueText.setTextDirection(direction);
    }

    public void setValueTextSize(int sp) {
        if (numberValueMode) {
            numberValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return;
        }

        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setValueUnderLineColor(int color) {
        // Number mode colours the separate dashed line and redraws it. Text mode passes the colour
        // to the text view's own underline.
        if (numberValueMode) {
            valueUnderline.setLineColor(color);
            valueUnderline.invalidate();
            return;
        }

        valueText.setUnderLineColor(color);
    }

    public void setValueUnderlineWidth(float width) {
        if (numberValueMode) {
            // A positive width shows the dashed line with the stroke cast to int, so 1.5 becomes
            // 1; zero or a negative width hides it. Text mode forwards the float width unchanged.
            if (width > 0.0) {
                valueUnderline.setVisibility(View.VISIBLE);
                valueUnderline.setStrokeWidth((int) width);
                valueUnderline.invalidate();
            } else {
                valueUnderline.setVisibility(View.GONE);
            }
            return;
        }

        valueText.setUnderlineWidth(width);
    }

    public void setValueClickListener(ValueClickListener listener) {
    }
}
