/*
 * Draws a drawable with extra space on its left and right, centred on the text's vertical middle.
 * getSize reserves the width and rewrites the line's font metrics to the drawable's height. draw
 * places the drawable at that same centre, measured from the baseline.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 带边距的图片span
 */
public class PaddedImageSpan extends ImageSpan {

    private final int paddingLeft;
    private final int paddingRight;

    public PaddedImageSpan(Drawable drawable) {
        this(drawable, 0, 0);
    }

    public PaddedImageSpan(@NonNull Drawable d, int paddingLeft, int paddingRight) {
        super(d);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Only paddingLeft shifts the image; paddingRight just adds trailing space through
        // getSize.
        float drawAbleX = (x + paddingLeft);

        // Example: ascent -28, descent 8 and a drawable 20 high give transY = y + 8 - 18 - 10 = y
        // - 20, so the image runs from 20 above the baseline to the baseline.
        int transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - ((d.getBounds().bottom - d.getBounds().top) / 2);
        canvas.translate(drawAbleX, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // centre the drawable on the text's vertical middle
            int centerY = pfm.ascent + fontHeight / 2;
            int halfHeight = drawableHeight / 2;

            // With the same numbers, centerY = -28 + 18 = -10 and halfHeight is 10, so ascent and
            // top become -20 and descent and bottom become 0; an odd height loses one pixel to
            // integer division.
            fm.ascent = centerY - halfHeight;
            fm.top = centerY - halfHeight;
            fm.bottom = centerY + halfHeight;
            fm.descent = centerY + halfHeight;
        }
        return paddingLeft + rect.right + paddingRight;
    }

}
