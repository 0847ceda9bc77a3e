package com.ixlatix.mvp.model.entity.contract

/** One day's date and the trading hours of that day, as shown. */
data class DayTradingTime(val date: String, val period: String)
