/*
 * Holds one required integer field, lm, with no default value.
 */
package com.ixlatix.mvp.model.entity.contract

data class LeverageModeEntity(
    val lm:Int, //杠杆模式
)
