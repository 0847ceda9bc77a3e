/*
 * Holds a named parameter with an editable value and minimum and maximum period.
 */
package app.params

data class ParamsItem(
    val name: String,
    var value: String,
    val minPeriod: Int,
    val maxPeriod: Int,
)
