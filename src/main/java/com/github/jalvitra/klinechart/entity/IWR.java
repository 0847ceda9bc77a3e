package com.github.jalvitra.klinechart.entity;

import java.util.List;

/** Values of the WR sub-chart for one candle. */
public interface IWR {
    List<MAIndicator> getWr();
}
