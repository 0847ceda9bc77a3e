package com.github.jalvitra.klinechart.entity;

/** Values of the KDJ sub-chart for one candle. */
public interface IKDJ {
    float getK();
    float getD();
    float getJ();
    String getKDJText();
}
