package com.ixlatix.mvp.model.entity.transaction;

/**
 * One K-line bar as the indicator entities (MA, VMA, MACD, RSI, WR) read it.
 */
public class KLineBean {
    public float high;//最高价
    public float low;//最低价
    public float close;//收盘价
    public float vol;//成交量
}
