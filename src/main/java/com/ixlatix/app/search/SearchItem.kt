/*
 * Sealed search row model; each subclass fixes its view type and payload.
 */
package com.ixlatix.app.search

sealed class SearchItem(
     val type : Int,
     val item : Any
){
    data class DepositItem(val currency : String) : SearchItem(1001, currency)
}
