package com.ixlatix.mvp.model.entity

/**
 * 简版子账号
 *
 */
data class SubAccountSimpleEntity(val account:String,val digitalId:String,val nickname:String,val avatar:String)
