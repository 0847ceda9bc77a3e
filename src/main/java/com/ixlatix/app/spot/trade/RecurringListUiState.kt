package com.ixlatix.app.spot.trade

/** 定投列表入口 UI 状态 */
data class RecurringListUiState(
      val items: List<RecurringStrategyListItem> = emptyList(),
      val entryVisible: Boolean = false,
      val activeTotal: Int = 0
)
