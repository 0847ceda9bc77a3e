package com.ixlatix.mvp.model.entity.account

/** The trade fee switch of the user's account. */
class TradeFeeEntity
