package views;

import android.content.res.Resources;

/** Converts dp to pixels with the display density. Int values are rounded to whole pixels. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp(int dp) {
        return Math.round(dp * density());
    }

    public static float dp(float dp) {
        return dp * density();
    }

    public static int dpToPx(int dp) {
        return dp(dp);
    }

    public static float dpToPx(float dp) {
        return dp(dp);
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
