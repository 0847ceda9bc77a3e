/*
 * Holds two longs with value equality, so pairs that match in both fields are equal and hash
 * alike.
 */
package com.zalmeza.android.fpjs_pro_internal

class LongPair(val first: Long, val second: Long) {

    companion object {
        fun empty() = LongPair(0, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongPair) return false
        if (this.first != other.first) return false
        return this.second == other.second
    }

    override fun hashCode(): Int {
        // For (1, 2) this gives 1 * 31 + 2 = 33.
        return first.hashCode() * 31 + second.hashCode()
    }

    override fun toString(): String {
        return ""
    }
}
