/*
 * Declares what a futures trade panel exposes: visibility, running a named command on a list item,
 * a trade callback and reset.
 */
package com.ixlatix.app.futures

import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem

import app.futures.adapter.FuturesTransListAdapter

interface FuturesTradeView {
    fun setPanelVisible(visible: Boolean)
    fun executeCommand(data: FuturesTransListItem, command: String)
    fun setTradeOperateCallback(callback: FuturesTransListAdapter.FuturesTradeCallback?)
    fun onReset()
}
