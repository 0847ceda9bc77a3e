package app.decimal

/**
 * All logic in this interface operates on String only.
 */
interface InputFormatter {
    fun stepUp(current: String): String?
    fun format(value: String): String
    /**
     * Null rejects the input; previous is used when the parsed value cannot be kept.
     */
    fun parse(rawInput: String, previous: String): String?
    fun normalize(displayText: String): String
    fun stepDown(current: String): String?
}
