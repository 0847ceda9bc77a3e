/* Stand-in for IndicatorSeekBar (com.warkiz.widget, refused by the registry): only the members the app calls. */
package com.warkiz.widget;

/** The state of a seek bar when its progress changes. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
