/*
 * Models one DEX search result that Gson fills from JSON using the mapped keys and that is
 * parceled by hand so it can travel through a Parcel. Every constructor parameter has a default,
 * so Kotlin gives the class a no-arg constructor and JSON keys that are absent keep those
 * defaults. A Parcel is read back sequentially, so writeToParcel and createFromParcel must handle
 * the fifteen fields in the same order with matching types, and adding a field means changing
 * both.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
class DexSearch(
    val cid: Int = -1,
    val id: String = "",
    @SerializedName("base_symbol") val symbol: String = "",
    @SerializedName("base_addr") val contractAddress: String = "",
    @SerializedName("pair_addr") val pairAdd: String = "",
    val logo: String = "",
    @SerializedName("chain_logo") val chainLogo: String = "",
    @SerializedName("up") var price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("mc") val mktCap: BigDecimal = BigDecimal.ZERO,
    @SerializedName("c24") val rate: String? = null,
    @SerializedName("volume_24h") val volume24h: BigDecimal = BigDecimal.ZERO,
    var viewType: Int = 5,
    var moduleType: Int = 4,
    var liquidity: BigDecimal = BigDecimal.ZERO,
    @SerializedName("pool_type") var poolType: Int = 0
) : Parcelable {

  // Pool types 10 and 12 are the pump-fun pools
  fun showPumpFun(): Boolean {
    // Any other poolType, including the default 0, gives false.
    return poolType == 10 || poolType == 12
  }
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the fields in declaration order, sends each BigDecimal through writeSerializable, and
   * leaves rate as the only String that may be null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(cid)
    parcel.writeString(id)
    parcel.writeString(symbol)
    parcel.writeString(contractAddress)
    parcel.writeString(pairAdd)
    parcel.writeString(logo)
    parcel.writeString(chainLogo)
    parcel.writeSerializable(price)
    parcel.writeSerializable(mktCap)
    parcel.writeString(rate)
    parcel.writeSerializable(volume24h)
    parcel.writeInt(viewType)
    parcel.writeInt(moduleType)
    parcel.writeSerializable(liquidity)
    parcel.writeInt(poolType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DexSearch> = object : Parcelable.Creator<DexSearch> {

      override fun createFromParcel(parcel: Parcel): DexSearch {
        // Reads the fields back in exactly the write order and casts each serializable back to
        // BigDecimal. The !! on the non-null strings throws if a null arrives, while rate accepts
        // null.
        return DexSearch(
            cid = parcel.readInt(),
            id = parcel.readString()!!,
            symbol = parcel.readString()!!,
            contractAddress = parcel.readString()!!,
            pairAdd = parcel.readString()!!,
            logo = parcel.readString()!!,
            chainLogo = parcel.readString()!!,
            price = parcel.readSerializable() as BigDecimal,
            mktCap = parcel.readSerializable() as BigDecimal,
            rate = parcel.readString(),
            volume24h = parcel.readSerializable() as BigDecimal,
            viewType = parcel.readInt(),
            moduleType = parcel.readInt(),
            liquidity = parcel.readSerializable() as BigDecimal,
            poolType = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<DexSearch?> {
        return arrayOfNulls(size)
      }
    }
  }

}
