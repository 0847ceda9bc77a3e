/*
 * Exposes an item's display string and its format string through two getters.
 */
package com.ixlatix.uicomponents.dialog;

public interface DisplayItem {

    String getDisplayField();

    String getFormatText();
}
