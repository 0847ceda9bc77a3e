package com.ixlatix.mvp.model.entity.lever

import com.ixlatix.mvp.model.BaseList

/** A page of margin deals. */
class MarginDealListEntity : BaseList<DealListEntity>()
