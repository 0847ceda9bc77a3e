/*
 * A growable long buffer. It starts from the given array with its full length counted as used, and
 * grows to at least double its size when short of space. e appends a value, and a returns a copy
 * trimmed to the used size.
 */
package kotlinx.serialization.internal

internal class z0_2(bufferWithData: LongArray) : t1_2<LongArray>() {
    private var a: LongArray = bufferWithData
    private var b: Int = bufferWithData.size

    init {
        b(10)
    }

    override fun b(requiredCapacity: Int) {
        if (a.size < requiredCapacity) {
            a = a.copyOf(requiredCapacity.coerceAtLeast(a.size * 2))
        }
    }

    override fun d(): Int = b

    fun e(c: Long) {
        b()
        a[b++] = c
    }

    override fun a(): LongArray = a.copyOf(d())
}
