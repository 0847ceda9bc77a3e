/*
 * Stores a display field and a format text given at construction and returns them unchanged from
 * the DisplayItem getters. No setters exist, so the values stay fixed after construction.
 */
package com.ixlatix.uicomponents.dialog;

/**
 * Simple {@link DisplayItem} holding a display field and an optional format text.
 */
public class SimpleDisplayItem implements DisplayItem {
    private String displayField;
    private String formatText;

    /**
     * With this constructor formatText stays null, so getFormatText returns null.
     */
    public SimpleDisplayItem(String displayField) {
        this.displayField = displayField;
    }

    public SimpleDisplayItem(String displayField, String formatText) {
        this.formatText = formatText;
        this.displayField = displayField;
    }

    @Override
    public String getDisplayField() {
        return displayField;
    }

    @Override
    public String getFormatText() {
        return formatText;
    }
}
