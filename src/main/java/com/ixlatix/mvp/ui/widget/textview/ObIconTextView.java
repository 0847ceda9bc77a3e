/*
 * A text view whose typeface is FontManager's icon typeface, so its text renders as icon glyphs.
 * In the layout editor's preview the constructor returns early and the default typeface stays.
 */
package com.ixlatix.mvp.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontManager;

@Deprecated
public class ObIconTextView extends AppCompatTextView {

    public ObIconTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObIconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        FontManager fontManager = FontManager.getInstance(context);
        setTypeface(fontManager.getIconTypeface());
    }
}
