/*
 * Holds one virtual display's id, name, optional type, state and flags. equals, hashCode and
 * toString are written out by hand over all five fields. Equal instances therefore hash alike and
 * print the same text.
 */
package com.zalmeza.android.fpjs_pro_internal

class VirtualDisplayInfo(
    val id: Int,
    val name: String,
    val type: Int?,
    val state: Int,
    val flags: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VirtualDisplayInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (state != other.state) return false
        if (flags != other.flags) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds each field in by multiplying by 31. For example, id 1 with every other
        // field hashing to 0 gives 1 × 31⁴ = 923521.
        var result = id
        result = 31 * result + name.hashCode()
        // A null type adds 0 to the hash, while equals still tells null apart from a real value.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + state
        result = 31 * result + flags
        return result
    }

    override fun toString(): String {
        return "VirtualDisplayInfo(" +
                "id=$id, name=$name, type=$type, state=$state, flags=$flags)"
    }
}
