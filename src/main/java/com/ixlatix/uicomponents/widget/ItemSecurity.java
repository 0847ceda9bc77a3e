/*
 * A ConstraintLayout row that inflates its own children: a title, a leading icon and a status
 * (check) icon. The constructor reads the title, maximum line count, both drawables and the check
 * tint from XML attributes and applies them to those children. After that, the checked state lives
 * only in the status icon's selected flag. setCheckSelected shows or hides that icon and sets the
 * flag, and isChecked reads the flag back.
 */
package com.ixlatix.uicomponents.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.uicomponents.R;

public class ItemSecurity extends ConstraintLayout {
    private final TextView titleView;
    private final ImageView checkIcon;

    public ItemSecurity(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSecurity(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The fourth argument makes R.style.ItemSecurity the default style resource, used for
        // attributes that neither attrs nor the theme supply.
        super(context, attrs, defStyleAttr, R.style.ItemSecurity);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSecurity);

        Drawable drawable;
        ColorStateList colorTint;
        String title;
        int maxLines;

        try {
            drawable = typedArray.getDrawable(R.styleable.ItemSecurity_checkRes);
            colorTint = typedArray.getColorStateList(R.styleable.ItemSecurity_checkTint);
            Drawable iconDrawable = typedArray.getDrawable(R.styleable.ItemSecurity_iconRes);
            title = typedArray.getString(R.styleable.ItemSecurity_titleRes);
            // Without android:maxLines, the title is limited to a single line.
            maxLines = typedArray.getInt(R.styleable.ItemSecurity_android_maxLines, 1);

            // Passing this as the root attaches the inflated views as children of this layout, so
            // the lookups below search them.
            View root = LayoutInflater.from(context).inflate(R.layout.item_security_layout, this);

            titleView = root.findViewById(R.id.tv_security);
            titleView.setText(title);
            titleView.setMaxLines(maxLines);

            ImageView iconImage = root.findViewById(R.id.iv_icon);
            if (null != iconDrawable) {
                iconImage.setImageDrawable(iconDrawable);
            }
            checkIcon = root.findViewById(R.id.iv_status);
            // The tint is applied only together with a custom check drawable; otherwise the icon
            // keeps whatever the inflated layout gave it.
            if (null != drawable) {
                checkIcon.setImageDrawable(drawable);
                checkIcon.setImageTintList(colorTint);
            }
        } finally {
            // The finally block recycles the TypedArray even if inflation or a child lookup
            // throws.
            typedArray.recycle();
        }
    }

    public boolean isChecked() {
        // Checked means the icon is selected. The icon's starting visibility comes from the layout
        // until setCheckSelected is first called.
        return null != checkIcon && checkIcon.isSelected();
    }

    public void setCheckSelected(boolean check) {
        if (null != checkIcon) {
            // GONE rather than INVISIBLE, so an unchecked row gives up the icon's space.
            checkIcon.setVisibility(check ? VISIBLE : GONE);
            checkIcon.setSelected(check);
        }
    }

    public void setShowText(String text) {
        if (null != titleView) {
            titleView.setText(text);
        }
    }
}
