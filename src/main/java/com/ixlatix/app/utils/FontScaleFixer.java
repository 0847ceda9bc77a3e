/*
 * Pins a Configuration's font scale to 1.0, ignoring the system font size; null is skipped.
 */
package com.ixlatix.app.utils;

import android.content.res.Configuration;

public class FontScaleFixer {
	private static boolean enabled = true;

	public static void resetFontScale(Configuration configuration) {
		if (enabled && configuration != null) {
			configuration.fontScale = 1.0f;
		}
	}
}
