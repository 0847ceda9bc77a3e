/*
 * Mutable point for a minute chart, with public fields; color defaults to black and avprice to
 * NaN.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.graphics.Color;

public class MinutesBean {
    public String time;//时间
    public float cjprice;//详细价格
    public float cjnum;
    public float per;//涨幅
    public int color = Color.BLACK;
    public float avprice = Float.NaN;//平均价格
    public float cha;//涨跌价格
    public float total;//总价格
}
