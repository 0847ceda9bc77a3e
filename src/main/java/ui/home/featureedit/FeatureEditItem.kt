/*
 * Pairs a row kind with its payload; negative kinds mark label, footer, add and empty rows, 0 and
 * 1 feature rows.
 */
package ui.home.featureedit

data class FeatureEditItem @JvmOverloads constructor(
    val type: Int,
    val item: Any? = null
) {
    companion object {
        const val LABEL = -3
        const val FOOTER = -4
        const val ADD = -1
        const val CUSTOM = 1
        const val DEFAULT = 0
        const val EMPTY = -2
    }
}
