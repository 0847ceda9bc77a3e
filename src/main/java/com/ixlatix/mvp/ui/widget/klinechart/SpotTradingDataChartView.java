/*
 * Stacks a pie chart, a bar chart and a NetFundInflowLineChart, inflated from one layout into this
 * vertical LinearLayout, and passes calls on to them. setAllData gives each chart its own data in
 * one step. One share listener is registered on all three, so every chart shares through the same
 * binder.
 */
package com.ixlatix.mvp.ui.widget.klinechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixlatix.R;

import app.guide.callback.GuideViewBinder;

import chart.data.BarChartData;
import chart.data.LineChartData;
import chart.data.PieChartData;

public class SpotTradingDataChartView  extends LinearLayout {

    private FundFlowAnalysisPieChart pieChart;
    private LargeInflowBarChart barChart;
    private NetFundInflowLineChart lineChart;

    public SpotTradingDataChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotTradingDataChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // getDimension returns pixels as a float; the casts truncate them for the top and bottom
        // padding, and start and end stay 0.
        setPaddingRelative(0, (int) getResources().getDimension(R.dimen.dp_15),0,(int) getResources().getDimension(R.dimen.dp_40));
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot is true, so the three charts become children of this view and must exist in
        // that layout under the given ids.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_spot_data_chart_view,this,true);
        pieChart = view.findViewById(R.id.pie_chart);
        barChart = view.findViewById(R.id.bar_chart);
        lineChart = view.findViewById(R.id.line_chart);
    }

    public void setAllData(PieChartData pieChartData,BarChartData barChartData,LineChartData lineChartData){
        pieChart.setData(pieChartData);
        barChart.setData(barChartData);
        lineChart.setData(lineChartData);
    }

    public void setOnPieChartViewOnClickListener(FundFlowAnalysisPieChart.OnPieChartViewClickListener listener){
        pieChart.setOnPieChartViewOnClickListener(listener);
    }

    public void setPieChartViewShareListener(GuideViewBinder listener){
        pieChart.setOnShareChartListener(listener);
        barChart.setOnShareChartListener(listener);
        lineChart.setOnShareChartListener(listener);
    }
}
