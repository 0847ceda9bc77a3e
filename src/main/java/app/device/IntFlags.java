/*
 * Turns ThemeColors.isEnabled() into 1 or 0, either as is or inverted. For a single state the two
 * results add up to one.
 */
package app.device;

import app.theme.ThemeColors;

public final class IntFlags {

    public static int toIntEnabled() {
        return ThemeColors.isEnabled() ? 1 : 0;
    }
    public static int toIntDisabled() {
        return ThemeColors.isEnabled() ? 0 : 1;
    }
}
