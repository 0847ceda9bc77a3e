package com.github.jalvitra.klinechart.entity;

/** Values of the MACD sub-chart for one candle. */
public interface IMACD {
    float getDea();
    float getDif();
    float getMacd();
    String getMacdText();
}
