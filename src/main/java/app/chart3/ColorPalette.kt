/*
 * Maps a small index to a hex colour string. getColor looks the index up in a fixed ten-entry
 * table and returns "#00000000" for any index outside 0 to 9. getMappedColor remaps an index
 * before doing that lookup.
 */
package app.chart3

object ColorPalette {
    
    private val colorMap: Map<Int, String> by lazy {
        createColorMap()
    }
    
    private fun createColorMap(): Map<Int, String> {
        return mapOf(
            0 to "#DD93E2", // 紫色
            1 to "#FCA744", // 橙色
            2 to "#6951FF", // 蓝紫色
            3 to "#F15866", // 红色
            4 to "#37B985", // 绿色
            5 to "#D6BC38", // 黄色
            6 to "#9AC5EC", // 浅蓝色
            7 to "#F8CB6F", // 浅橙色
            8 to "#A83133", // 深红色
            9 to "#326AD5"  // 深蓝色
        )
    }
    
    @JvmStatic
    fun getColor(index: Int): String {
        return colorMap[index] ?: "#00000000"
    }
    
    @JvmStatic
    fun getMappedColor(oldIndex: Int): String {
        // Example: oldIndex 1 becomes 9, which gives #326AD5. Any index other than 0, 1 or 2
        // becomes 0.
        val newIndex = when (oldIndex) {
            0 -> 3
            1 -> 9
            2 -> 7
            else -> 0
        }
        return getColor(newIndex)
    }
    
    @JvmStatic
    fun getColorList(): List<String> {
        // mapOf keeps insertion order, so the list starts with the colour for index 0 and ends
        // with the one for index 9.
        return colorMap.values.toList()
    }
}
