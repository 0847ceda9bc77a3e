/*
 * Holds a single int identifier, for mtrl_badge_content_description, in a final class that cannot
 * be instantiated.
 */
package com.ixlatix.uicomponents;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131886082;

    private R$plurals() {
    }
}
