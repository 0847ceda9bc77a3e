package app.text.span;

import android.app.Activity;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Its onClick does nothing, so by itself it only styles the text. Subclasses can override onClick.
 */
public class LinkSpan extends ClickableSpan {

    private int color;
    private boolean underlined;

    /**
     * underlined stays false here, turning off ClickableSpan's usual underline.
     */
    public LinkSpan(int color) {
        this.color = color;
    }

    /**
     * Styles the text in color, or in the theme's link color when color is null. The type tells
     * callers' spans apart and changes no drawing.
     */
    public LinkSpan(Activity activity, int type, Integer color) {
        if (color != null) {
            this.color = color;
        } else {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
            this.color = a.getColor(0, 0xFF2F80ED);
            a.recycle();
        }
    }

    public LinkSpan(int color, boolean underlined) {
        this.color = color;
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
