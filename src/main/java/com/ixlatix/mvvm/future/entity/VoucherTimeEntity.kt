package com.ixlatix.mvvm.future.entity

/** How many hours a position opened with a voucher stays open. */
class VoucherTimeEntity {
    var hours: Long = 0L
}
