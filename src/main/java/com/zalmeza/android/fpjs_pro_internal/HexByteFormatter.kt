/*
 * Formats one byte as two lowercase hex digits, so -1 becomes ff.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = format(byte)
    fun format(byte: Byte): CharSequence = String.format("%02x", byte)
}
