/*
 * Serializer for DoubleArray built on the Double element serializer. Decoding appends each element
 * to a y_2 built from an array, and the empty value is a zero-length array. Encoding writes the
 * first size elements with their indices.
 */
package kotlinx.serialization.internal

import codec.StreamDecoder
import codec.StreamEncoder
import kotlinx.serialization.b_2
import serializers.SerializerRegistry

internal object z_2 : v1_2<Double, DoubleArray, y_2>(
    SerializerRegistry.serializerOf(Double.Companion)
), b_2<DoubleArray> {
    override fun r(): DoubleArray = DoubleArray(0)
    override fun DoubleArray.k(): y_2 = y_2(this)
    override fun h(decoder: StreamDecoder, index: Int, builder: y_2, checkIndex: Boolean) {
        builder.e(decoder.decodeDoubleElement(descriptor, index))
    }

    override fun DoubleArray.e(): Int = size

    override fun u(encoder: StreamEncoder, content: DoubleArray, size: Int) {
        // Reads indices 0 until size, so size must not exceed content.size.
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }
}
