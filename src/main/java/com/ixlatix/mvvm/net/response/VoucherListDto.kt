/*
 * Models one voucher from a server response, passes it between Android components through a
 * hand-written Parcelable, and derives display values from its fields. The Creator reads fields
 * back in exactly the order writeToParcel writes them, and each nullable Int is preceded by a 0/1
 * presence flag. The symbol helpers use contractNameJson, or contractJson when that is null or
 * empty, and compare it with offContractNameJson to find active contracts or check whether all are
 * delisted. lastAmount, voucherTitle and getUseTips branch on the companion constants to build
 * text through ResourceStrings keys.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.util.ContractDataCache
import app.ui.helpers.formatAmount
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalUtils

/**
 * Voucher list DTO model
 */
@Keep
data class VoucherListDto(
    var id: String?,
    var contractJson: List<String> = arrayListOf(),
    var contractNameJson: List<String>? = arrayListOf(),
    // Delisted contract names
    var offContractNameJson: List<String>? = arrayListOf(),
    var currency: String?,
    var margin: String?,
    var amount: String?,
    var maxLeverage: Int = 0,
    var createTime: Long,
    var expireTime: Long,
    var positionId: String?,
    var orderId: String?,
    var symbol: String?,
    var supportAll: Boolean,
    var positionType: String?,

    var hours: Int?,
    var state: Int?,
    /* Voucher usage type: NORMAL - Normal voucher, FIXED - Fixed usage */
    var type: String?,
    var voucherType: String?,
    /* Compensation amount */
    var compensationAmount: String?,
    /* Compensation discount ratio, used for LAST_BONUS compensation */
    var compensationDiscountRatio: String?,
    /* Compensation ratio, shown as a percentage */
    var compensationRatio: String?,
    /* Compensation type BONUS: Bonus compensation, LAST_BONUS: Last bonus compensation, USDT: USDT compensation, FEE_TOKEN: Fee token compensation */
    var compensationType: String?
) : Parcelable {

    /**
     * These string constants are matched against voucherType, type and compensationType in the
     * getters below, so they must equal the values the server sends.
     */
    companion object {

        const val VOUCHER_TYPE_FEE_TOKEN_VOUCHER = "FEE_TOKEN_VOUCHER"
        const val VOUCHER_TYPE_USDT_VOUCHER = "USDT_VOUCHER"
        const val VOUCHER_TYPE_LAST_BONUS_VOUCHER = "LAST_BONUS_VOUCHER"
        const val VOUCHER_TYPE_BONUS_VOUCHER = "BONUS_VOUCHER"
        const val TYPE_NORMAL = "NORMAL"
        const val TYPE_FIXED = "FIXED"
        const val VOUCHER_TYPE_COMMON_LOSS_ALLOWANCE_VOUCHER = "COMMON_LOSS_ALLOWANCE_VOUCHER"
        const val VOUCHER_TYPE_COMMON_LIQUIDATION_VOUCHER = "COMMON_LIQUIDATION_VOUCHER"
        const val VOUCHER_TYPE_SINGLE_LOSS_ALLOWANCE_VOUCHER = "SINGLE_LOSS_ALLOWANCE_VOUCHER"
        const val VOUCHER_TYPE_SINGLE_LIQUIDATION_VOUCHER = "SINGLE_LIQUIDATION_VOUCHER"
        const val VOUCHER_TYPE_LOSS_COVERAGE_BONUS = "LOSS_COVERAGE_BONUS"
        const val VOUCHER_TYPE_POSITION_BONUS = "POSITION_BONUS"
        const val COMPENSATION_TYPE_LAST_BONUS = "LAST_BONUS"
        const val COMPENSATION_TYPE_BONUS = "BONUS"
        const val COMPENSATION_TYPE_USDT = "USDT"
        const val COMPENSATION_TYPE_FEE_TOKEN = "FEE_TOKEN"


        @JvmField
        val CREATOR: Parcelable.Creator<VoucherListDto> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherListDto> {
        /**
         * Reads fields in the same order as writeToParcel, so a change on either side must be
         * mirrored. A null contractJson becomes an empty list, while the two nullable name lists
         * stay null. For hours and state, a 0 flag means null and a 1 flag means the next int
         * holds the value. For example, hours = 5 is written as 1, 5 and read back as 5.
         */
        override fun createFromParcel(parcel: Parcel) = VoucherListDto(
            id = parcel.readString(),
            contractJson = parcel.createStringArrayList() ?: arrayListOf(),
            contractNameJson = parcel.createStringArrayList(),
            offContractNameJson = parcel.createStringArrayList(),
            currency = parcel.readString(),
            margin = parcel.readString(),
            amount = parcel.readString(),
            maxLeverage = parcel.readInt(),
            createTime = parcel.readLong(),
            expireTime = parcel.readLong(),
            positionId = parcel.readString(),
            orderId = parcel.readString(),
            symbol = parcel.readString(),
            supportAll = parcel.readInt() != 0,
            positionType = parcel.readString(),
            hours = if (parcel.readInt() == 0) null else parcel.readInt(),
            state = if (parcel.readInt() == 0) null else parcel.readInt(),
            type = parcel.readString(),
            voucherType = parcel.readString(),
            compensationAmount = parcel.readString(),
            compensationDiscountRatio = parcel.readString(),
            compensationRatio = parcel.readString(),
            compensationType = parcel.readString(),
        )

        /**
         * Returns an array of nulls of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<VoucherListDto?> = arrayOfNulls(size)
    }

    /**
     * Get activated futures symbols (excluding delisted)
     */
    fun getActiveFuturesSymbols(): List<String> {
        // Puts the delisted names in a set so each lookup in the filter is quick. The filter keeps
        // the order of getFuturesSymbols and any duplicates.
        val delisted = getDelistedFuturesSymbols().toSet()
        return getFuturesSymbols().filter { it !in delisted }
    }

    /**
     * Check if all symbols are delisted
     */
    fun isAllFuturesSymbolsDelisted(): Boolean {
        val symbols = getFuturesSymbols()
        val delisted = getDelistedFuturesSymbols()
        // Returns false if the voucher expired at or before the server time, has no symbols, or
        // has a different number of delisted names than symbols. For example, symbols [A, B] with
        // delisted [B, A] give true. With delisted [A, C], the sizes match but C is not a symbol,
        // so the result is false.
        if (expireTime <= ContractDataCache.getServerTime() || symbols.isEmpty() || symbols.size != delisted.size) return false
        return symbols.containsAll(delisted)
    }


    /**
     * Get delisted futures symbols
     */
    fun getDelistedFuturesSymbols(): List<String> {
        return offContractNameJson ?: emptyList()
    }

    /**
     * Get futures symbols
     */
    fun getFuturesSymbols(): List<String> {
        // An empty contractNameJson counts as missing, so contractJson is used as the fallback.
        return contractNameJson?.takeIf { it.isNotEmpty() } ?: contractJson
    }

    val lastAmount: String
        get() {
            // For the two common voucher types and LOSS_COVERAGE_BONUS, the remaining amount is
            // amount minus compensationAmount, computed by DecimalUtils.subtractTruncated at scale
            // 2 and then formatted. Every other type returns amount passed through
            // DataGuard.decrypt.
            when (voucherType) {
                VOUCHER_TYPE_COMMON_LOSS_ALLOWANCE_VOUCHER,
                VOUCHER_TYPE_COMMON_LIQUIDATION_VOUCHER,
                VOUCHER_TYPE_LOSS_COVERAGE_BONUS -> {
                    return DecimalUtils.subtractTruncated(amount, compensationAmount, 2).formatAmount()
                }

                else -> return DataGuard.decrypt(amount.toString(), false)
            }
        }

    /**
     * Only the two single-contract voucher types count as single.
     */
    val singleVoucher: Boolean
        get() = voucherType == VOUCHER_TYPE_SINGLE_LOSS_ALLOWANCE_VOUCHER || voucherType == VOUCHER_TYPE_SINGLE_LIQUIDATION_VOUCHER

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here defines the layout that Creator.createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringList(contractJson)
        dest.writeStringList(contractNameJson)
        dest.writeStringList(offContractNameJson)
        dest.writeString(currency)
        dest.writeString(margin)
        dest.writeString(amount)
        dest.writeInt(maxLeverage)
        dest.writeLong(createTime)
        dest.writeLong(expireTime)
        dest.writeString(positionId)
        dest.writeString(orderId)
        dest.writeString(symbol)
        dest.writeInt(if (supportAll) 1 else 0)
        dest.writeString(positionType)
        // The presence flag lets a null Int survive the round trip, since a Parcel int cannot hold
        // null.
        if (hours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hours!!)
        }
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state!!)
        }
        dest.writeString(type)
        dest.writeString(voucherType)
        dest.writeString(compensationAmount)
        dest.writeString(compensationDiscountRatio)
        dest.writeString(compensationRatio)
        dest.writeString(compensationType)

    }

    /**
     * Reads compensationType and compensationDiscountRatio from the item argument, not from this
     * instance. Any compensation type without a branch, including FEE_TOKEN and null, falls
     * through to an empty string.
     */
    fun getUseTips(item: VoucherListDto): String {
        when (item.compensationType) {
            COMPENSATION_TYPE_USDT -> {
                return ResourceStrings.formatString("ob_contract_coupon_compensat_note", "USDT")
            }

            COMPENSATION_TYPE_BONUS -> {
                return ResourceStrings.formatString("ob_contract_coupon_compensat_note", ResourceStrings.getString("ob_contract_flow_bonus"))
            }

            // A positive discount ratio is multiplied by 100 and given a percent sign, so 0.3 is
            // shown as 30%. Otherwise the later-deduction text is used. Either piece is then
            // inserted into the shared compensation note.
            COMPENSATION_TYPE_LAST_BONUS -> {
                return ResourceStrings.formatString(
                    "ob_contract_coupon_compensat_note", if (DecimalUtils.isPositive(item.compensationDiscountRatio)) ResourceStrings.formatString(
                        "ob_bonus_deduction_by_rate", TextUtil.wrapLtr(TextUtil.concat(DecimalUtils.multiplyStripped(item.compensationDiscountRatio, "100"), "%"))
                    ) else ResourceStrings.getString("ob_bonus_later_deduction")
                )
            }
        }

        return ""
    }

    /**
     * The ratio-based titles show compensationRatio times 100 as a percentage, wrapped by
     * TextUtil.wrapLtr.
     */
    val voucherTitle: String
        get() {
            when (this.voucherType) {
                VOUCHER_TYPE_COMMON_LOSS_ALLOWANCE_VOUCHER -> return ResourceStrings.formatString(
                    "ob_contract_general_loss_coupon2", TextUtil.wrapLtr(TextUtil.concat(DecimalUtils.multiplyStripped(this.compensationRatio, "100"), "%"))
                )

                VOUCHER_TYPE_COMMON_LIQUIDATION_VOUCHER -> return ResourceStrings.getString("ob_contract_general_liquidate_coupon")
                VOUCHER_TYPE_SINGLE_LIQUIDATION_VOUCHER -> return ResourceStrings.getString("ob_contract_single_liquidate_coupon")
                VOUCHER_TYPE_SINGLE_LOSS_ALLOWANCE_VOUCHER -> return ResourceStrings.formatString(
                    "ob_contract_single_loss_coupon2", TextUtil.wrapLtr(TextUtil.concat(DecimalUtils.multiplyStripped(compensationRatio, "100"), "%"))
                )

                VOUCHER_TYPE_LOSS_COVERAGE_BONUS -> return ResourceStrings.formatString(
                    "ob_futures_general_loss_coverage_bonus_title_with_discount", TextUtil.wrapLtr(TextUtil.concat(DecimalUtils.multiplyStripped(compensationRatio, "100"), "%"))
                )

                // For FIXED vouchers, the title uses the first contractJson entry with underscores
                // replaced by spaces, so BTC_USDT becomes BTC USDT. This branch expects
                // contractJson to have at least one entry.
                VOUCHER_TYPE_POSITION_BONUS -> {
                    if (this.type == TYPE_FIXED) {
                        return ResourceStrings.formatString("ob_contract_coupons_cell_title_fixed", contractJson[0].replace("_", " "))
                    } else if (this.type == TYPE_NORMAL) {
                        return ResourceStrings.getString("ob_contract_coupons_cell_title")
                    }
                }
            }
            // Reached for voucher types without a title, and for POSITION_BONUS when type is
            // neither FIXED nor NORMAL.
            return ""
        }
}
