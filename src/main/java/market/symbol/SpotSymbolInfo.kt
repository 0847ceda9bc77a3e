package market.symbol

import com.ixlatix.mvp.model.entity.market.PlateEntity
import com.ixlatix.mvp.model.entity.market.SpotSymbolDto
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * 现货交易对信息数据类
 */
data class SpotSymbolInfo(
    val symbols: PersistentMap<String, SpotSymbolDto> = persistentMapOf(),
    val plateInfoMap: PersistentMap<String, PlateEntity> = persistentMapOf(),
    val typeLocalizedMap: PersistentMap<String, String> = persistentMapOf(),
    val idSymbolMapping: PersistentMap<String, String> = persistentMapOf(),
    // 区域到交易对映射
    val zoneToSymbolsMap: PersistentMap<String, Map<String, PersistentList<String>>> = persistentMapOf(),
    // 排序列表
    val marketSortList: PersistentList<String> = persistentListOf()
) {
    /**
     * 获取指定交易对的数据
     */
    fun getSymbol(symbol: String): SpotSymbolDto? = symbols[symbol]

    /**
     * 获取所有交易对名称
     */
    fun getSymbolNames(): List<String> = symbols.keys.toList()

    /**
     * 获取所有分区数据
     */
    fun getZones(): List<String> = zoneToSymbolsMap.keys.toList()

    /**
     * 获取指定区域的交易对数据
     */
    fun getZoneSymbols(zone: String): Map<String, PersistentList<String>>? = zoneToSymbolsMap[zone]

    /**
     * 检查是否包含指定交易对
     */
    fun containsSymbol(symbol: String): Boolean = symbols[symbol] != null

    /**
     * 检查是否为空
     */
    fun isEmpty(): Boolean = symbols.isEmpty()

    /**
     * 获取所有交易对数据
     */
    fun getSymbolValues(): ImmutableCollection<SpotSymbolDto> = symbols.values
}
