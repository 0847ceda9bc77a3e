/*
 * Pairs a currency with its total amount, both kept as strings.
 */
package com.ixlatix.mvp.model.entity

data class AssetOverviewList(val currency:String,val total:String)
