package app.text.span;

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
