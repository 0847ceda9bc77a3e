package com.github.jalvitra.klinechart.entity;

import java.util.List;

/** Values of the DMI sub-chart for one candle. */
public interface IDMI {
    List<MAIndicator> getDMI();
}
