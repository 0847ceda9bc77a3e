/*
 * A NumericalTextView drawn in the bold typeface from FontManager; when none is returned the
 * inherited typeface stays.
 */
package com.ixlatix.mvp.ui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.font.FontManager;

public class BoldNumericalTextView extends NumericalTextView {
    public BoldNumericalTextView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0 so the styled attributes are still read by the three-argument
        // NumericalTextView constructor.
        this(context,attrs,0);
    }

    public BoldNumericalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = FontManager.getInstance(context).getBoldTypeface();
        if (typeface!=null){
            setTypeface(typeface);
        }
    }
}
