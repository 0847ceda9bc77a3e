/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.components;

/** The chart's legend; the app only switches it off, so it is held and not drawn. */
public class Legend extends ComponentBase {
}
