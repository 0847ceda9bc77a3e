/*
 * Hashes a string's UTF-16 code units by xor then multiply per character, wrapping on 64-bit
 * overflow; an empty string returns the starting value.
 */
package app.home2

fun String.fnv1aHash(): Long {
    var hash = -0x340d631b7bdddcdbL
    for (c in this) {
        hash = hash xor c.code.toLong()
        hash *= 0x100000001b3L
    }
    return hash
}
