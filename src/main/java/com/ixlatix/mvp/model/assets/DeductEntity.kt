/*
 * Holds a deduct coin, settle coin and discount ratio, each as text.
 */
package com.ixlatix.mvp.model.assets

data class DeductEntity(val deductCoin:String,val settleCoin:String,val discountRatio:String)
