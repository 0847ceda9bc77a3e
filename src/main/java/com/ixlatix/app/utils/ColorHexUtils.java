/*
 * Turns a packed color int into a lowercase "#rrggbb" string and drops the alpha channel.
 */
package com.ixlatix.app.utils;

import android.graphics.Color;

public class ColorHexUtils {
    public static String toHexColor(int colorValue) {
        String result = "#";
        String r = Integer.toHexString(Color.red(colorValue));
        String g = Integer.toHexString(Color.green(colorValue));
        String b = Integer.toHexString(Color.blue(colorValue));
        // Each channel is 0 to 255, so its hex form has one or two digits; single digits get a
        // leading zero, e.g. 10 becomes "0a".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        result = result + r + g + b;
        return result;
    }

}
