/*
 * A centred white-text label on an opaque blue oval, padded 12dp on every side.
 */
package floating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The round bubble that floats over the current screen and shows a countdown text.
 */
public class FloatingView extends AppCompatTextView {
    public FloatingView(Context context) {
        super(context);
        // Converted to pixels from density: at density 3 the padding is 36px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // Opaque ARGB, so the screen behind the bubble does not show through.
        background.setColor(0xFF2F6BFF);
        setBackground(background);
    }
}
