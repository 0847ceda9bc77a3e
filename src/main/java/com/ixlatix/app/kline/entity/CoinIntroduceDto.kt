package com.ixlatix.app.kline.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.contract.address.ContractAddress
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity

@Keep
data class CoinIntroduceDto(
    var circulationAmount: String?,//流通总量
    var contractId: Int?,
    var contractName: String?,
    var explorerUrl: String?,//区块浏览器
    var icon: String?,//币种图标
    var introduce: String?,//简介
    var issueAmount: String?,//发行总量
    var issuePrice: String?,//发行价
    var issueTime: Long?,//发行时间
    var nameCn: String?,//中文名称
    var nameEn: String?,//英文名称
    var unit: String?,//发行价 币种
    var website: String?,//官网
    var whiteBookUrl: String?,//白皮书

    @SerializedName(value = "rank", alternate = ["cmcRank"])
    var rank: String? = null,

    @SerializedName(value = "circulatingSupply", alternate = ["csy"])
    val circulatingSupply: String? = null,

    @SerializedName(value = "totalSupply", alternate = ["tsy"])
    val totalSupply: String? = null,

    @SerializedName(value = "maxSupply", alternate = ["msy"])
    val maxSupply: String? = null,

    @SerializedName(value = "allTimeHigh", alternate = ["high"])
    val allTimeHigh: String? = null,

    @SerializedName(value = "allTimeLow", alternate = ["low"])
    val allTimeLow: String? = null,

    @SerializedName(value = "highTimestamp", alternate = ["ht"])
    val highTimestamp: Long? = null,

    @SerializedName(value = "lowTimestamp", alternate = ["lt"])
    val lowTimestamp: Long? = null,

    @SerializedName(value = "marketCap", alternate = ["mc"])
    val marketCap: String? = null,

    @SerializedName(value = "mci")
    val contractAddressList: List<ContractAddress>?,
    @SerializedName(value = "openCa")  // 是否显示合约地址(开关)
    val isShowContractAddress: Boolean = false
) {
    // Builds a new CurrencyDetailEntity by copying this DTO's fields one for one. Only a few
    // values change on the way: issueTime becomes text, unit is renamed, and nameEn and introduce
    // each fill two target fields.
    fun coverToCurrencyDetailEntity(): CurrencyDetailEntity {
        val entity = CurrencyDetailEntity()
        // When issueTime is null the result is "--" and DateUtils is never called. Otherwise the
        // Long is passed to formatDashDate.
        entity.issueTime = issueTime?.let { DateUtils.formatDashDate(it) } ?: "--"
        entity.setNameCn(nameCn)
        entity.nameEn = nameEn
        // nameEn is written to both nameEn and name, so the entity's name is the English name.
        entity.setName(nameEn)
        entity.issueAmount = issueAmount
        entity.circulationAmount = circulationAmount
        entity.issuePrice = issuePrice
        // unit is the currency the issue price is quoted in, stored here as issuePriceToken.
        entity.issuePriceToken = unit
        entity.whiteBookUrl = whiteBookUrl
        entity.website = website
        entity.explorerUrl = explorerUrl
        // The same introduce text fills both the Chinese and the English introduction.
        entity.setIntroduceCn(introduce)
        entity.setIntroduceEn(introduce)
        entity.icon = icon
        entity.marketCap = marketCap
        entity.rank = rank
        entity.circulatingSupply = circulatingSupply
        entity.totalSupply = totalSupply
        entity.maxSupply = maxSupply
        entity.allTimeHigh = allTimeHigh
        entity.allTimeLow = allTimeLow
        entity.highTimestamp = highTimestamp
        entity.lowTimestamp = lowTimestamp
        entity.setContractAddressList(contractAddressList)
        // Passes on the openCa switch, which decides whether the contract address list is shown.
        entity.isShowContractAddress(isShowContractAddress)
        return entity
    }
}
