/*
 * Ranks how well a futures or spot symbol matches a search key. Each public function collects
 * upper-cased candidate strings from the symbol and maps them through matchRank, where 0 is exact,
 * 1 prefix, 2 suffix and -1 no match. Candidates are upper-cased with Locale.ROOT but filterKey is
 * compared as given, so callers must pass it upper-case for any match.
 */
package com.ixlatix.app.search

import android.text.TextUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.market.SpotSymbolDto
import java.util.Locale

object SearchMatcher {
    private fun addUpperCandidate(candidates: MutableList<String>, raw: String?) {
        if (TextUtils.isEmpty(raw)) return
        candidates.add(raw!!.uppercase(Locale.ROOT))
    }

    /**
     * Order matters: with key "BTC", filter "BTC" yields 0 before the prefix test; "BTCUSDT"
     * yields 1 for "BTC" and 2 for "USDT".
     */
    private fun matchRank(key: String, filterKey: String): Int = when {
        key == filterKey -> 0
        key.startsWith(filterKey) -> 1
        key.endsWith(filterKey) -> 2
        else -> -1
    }

    @JvmStatic
    fun futuresMatchRank(symbols: FuturesMarketSymbolEntity, filterKey: String?): Int {
        if (filterKey.isNullOrBlank()) return -1
        // Six is only the starting capacity; the spot lookup below can add two more.
        val candidates = ArrayList<String>(6)
        addUpperCandidate(candidates, symbols.getBaseCoinName())
        addUpperCandidate(candidates, symbols.getBaseCoin())
        addUpperCandidate(candidates, symbols.getQuoteCoin())
        addUpperCandidate(candidates, symbols.getQuoteCoinName())
        addUpperCandidate(candidates, symbols.getFullName())
        val baseCoinName = symbols.getBaseCoinName()
        val quoteCoinName = symbols.getQuoteCoinName()
        // Adds the joined pair, for example "BTC" and "USDT" giving "BTCUSDT", so a typed pair
        // name matches exactly.
        if (!TextUtils.isEmpty(baseCoinName) && !TextUtils.isEmpty(quoteCoinName)) {
            candidates.add(
                (baseCoinName!!.uppercase(Locale.ROOT)) +
                        quoteCoinName!!.uppercase(Locale.ROOT)
            )
        }
        val baseCoin = symbols.getBaseCoin()
        val quoteCoin = symbols.getQuoteCoin()
        if (!TextUtils.isEmpty(baseCoin) && !TextUtils.isEmpty(quoteCoin)) {
            candidates.add(
                (baseCoin!!.uppercase(Locale.ROOT)) +
                        quoteCoin!!.uppercase(Locale.ROOT)
            )
        }
        // Falls back only when baseCoin is null; an empty baseCoin skips the spot lookup
        // altogether.
        val spotCoinName = baseCoin ?: baseCoinName
        if (!spotCoinName.isNullOrEmpty()) {
            MarketListManager.getInstance().findSpotByCoin(spotCoinName)?.let { spot ->
                addUpperCandidate(candidates, spot.getDisplayAlias())
                addUpperCandidate(candidates, spot.getFullName())
            }
        }
        // The first candidate in list order that matches decides, not the lowest rank; a suffix
        // hit early in the list beats an exact hit later.
        return candidates.map { key -> matchRank(key, filterKey) }
            .filter { it >= 0 }
            .firstOrNull() ?: -1
    }

    @JvmStatic
    fun spotMatchRank(symbols: SpotSymbolDto, filterKey: String?): Int {
        if (filterKey.isNullOrBlank()) return -1
        val candidates = ArrayList<String>()
        addUpperCandidate(candidates, symbols.vCoinName)
        addUpperCandidate(candidates, symbols.displayAliasOrCoinName)
        addUpperCandidate(candidates, symbols.fullName)
        val rank = candidates.map { key -> matchRank(key, filterKey) }
            .filter { it >= 0 }
            .firstOrNull() ?: -1
        if (rank == 0) {
            return 0
        }
        // A contract address equal to the key, after upper-casing, raises any lower rank to 0; for
        // example, rank 2 from a name becomes 0.
        symbols.contractAddress
            ?.takeIf { address -> !address.isNullOrBlank() }
            ?.uppercase(Locale.ROOT)
            ?.takeIf { address -> address == filterKey }
            ?.let { return 0 }
        return rank
    }
}
