/*
 * Builds a frame from a layout that holds a text view and a dashed line view, then sets both up
 * from the DashTextView XML attributes, using theme values as defaults. If a text style resource
 * is given, it replaces the separate size, color and font attributes. Max lines and auto-size are
 * applied either way. After construction, only the text and the dashed line's visibility can be
 * changed.
 */
package com.ixlatix.uicomponents.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.DashLineHView;

import app.util.UiUtils;

/**
 * 带虚线的文本组件
 */
@Deprecated
public class DashTextView extends FrameLayout {
	private DashLineHView dashLineView;
	private FontTextView textView;
	private boolean autoSizeEnabled;
	private float autoSizeMinTextSize;

	public DashTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DashTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// =========================== init attrs ===========================
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashTextView);
		// getDimensionPixelOffset truncates to whole pixels; the default is the text_level_3
		// dimension.
		float textSize = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_dtvTextSize, context.getResources().getDimensionPixelOffset(R.dimen.text_level_3));
		int textColor = typedArray.getColor(R.styleable.DashTextView_dtvTextColor, UiUtils.getThemeAttrData(context, R.attr.textSecondary));
		int lineColor = typedArray.getColor(R.styleable.DashTextView_dtvDashLineColor, UiUtils.getThemeAttrData(context, R.attr.primary));
		int dashWidth = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_dtvDashWidth, UiUtils.dpToPx(context, 4));
		int gapWidth = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_dtvDashGap, UiUtils.dpToPx(context, 3));
		int strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_dtvDashStrokeWidth, UiUtils.dpToPx(context, 1));
		int obFont = typedArray.getInt(R.styleable.DashTextView_obFont, 0);
		// -1 stands for no value, and setMaxLines is skipped in that case.
		int maxLines = typedArray.getInt(R.styleable.DashTextView_android_maxLines, -1);
		// -1 stands for no style resource, which selects the branch that uses the separate size,
		// color and font values.
		int dasTextStyle = typedArray.getResourceId(R.styleable.DashTextView_dtvTextStyle, -1);

		float autoSizeMax = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_android_autoSizeMaxTextSize, UiUtils.dpToPx(context, 16));
		// Always read, with a 10dp default, but used only when auto-size is on.
		autoSizeMinTextSize = typedArray.getDimensionPixelOffset(R.styleable.DashTextView_android_autoSizeMinTextSize, UiUtils.dpToPx(context, 10));
		// Only the presence of the min-size attribute turns auto-size on; a max-size attribute on
		// its own has no effect.
		autoSizeEnabled = typedArray.hasValue(R.styleable.DashTextView_android_autoSizeMinTextSize);
		String text = typedArray.getString(R.styleable.DashTextView_android_text);
		typedArray.recycle();

		// =========================== bind to this ===========================
		View indicator = LayoutInflater.from(context).inflate(R.layout.layout_dash_text_view, this, true);
		dashLineView = indicator.findViewById(R.id.dash_line_view);
		textView = indicator.findViewById(R.id.tv_content);

		// =========================== update properties ===========================
		if (-1 != dasTextStyle) {
			// With a style set, the textSize, textColor and obFont values read above are ignored.
			textView.setTextAppearance(dasTextStyle);
		} else {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			textView.setTextColor(textColor);
			textView.setTypeface(obFont);
		}
		textView.setText(text);

		if (-1 != maxLines) {
			textView.setMaxLines(maxLines);
		}

		// Uniform auto-size in pixels, stepping one pixel at a time between the truncated minimum
		// and maximum sizes.
		if (autoSizeEnabled) {
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
			                                                           (int) autoSizeMinTextSize,
			                                                           (int) autoSizeMax, 1,
			                                                           TypedValue.COMPLEX_UNIT_PX
			);
		}

		dashLineView.setLineColor(lineColor);
		dashLineView.setDashWidth(dashWidth);
		dashLineView.setDashGap(gapWidth);
		dashLineView.setStrokeWidth(strokeWidth);
		// Requests a redraw once all four dash settings are in place.
		dashLineView.invalidate();
	}

	public void setText(CharSequence charSequence) {
		textView.setText(charSequence);
	}

	/**
	 * Expects a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setDashLineViewVisible(int visible) {
		dashLineView.setVisibility(visible);
	}
}
