/*
 * Carries start, end, top and bottom padding as a data class with field-by-field equality.
 */
package app.home2

data class ModulePadding(
    val paddingStart: Int,
    val paddingEnd: Int,
    val paddingTop: Int,
    val paddingBottom: Int,
) {
    /**
     * Printed under the label HomeModuleUIInfo, so logs show that name rather than ModulePadding.
     */
    override fun toString(): String =
        "HomeModuleUIInfo(paddingStart=" + paddingStart + ", paddingEnd=" + paddingEnd +
            ", paddingTop=" + paddingTop + ", paddingBottom=" + paddingBottom + ")"
}
