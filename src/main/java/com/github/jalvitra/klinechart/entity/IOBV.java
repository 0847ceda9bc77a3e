package com.github.jalvitra.klinechart.entity;

import java.util.List;

/** Values of the OBV sub-chart for one candle. */
public interface IOBV {
    List<MAIndicator> getOBV();
}
