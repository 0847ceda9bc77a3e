package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

// Lambda holding static lookup tables and counters, set up in the companion object.
class EncodedStringLambda(private val outer: FetchResult) : Lambda<String>(0), Function0<String> {

    /**
     * Companion property initializers and init blocks run once, in source order, when the class is
     * first loaded, so the order of declarations below decides which values each init block can
     * see.
     */
    companion object {

        /**
         * A val set to null is never reassigned, so every read yields null and callers must handle
         * that.
         */
        private val nullByteKey: ByteArray? = null

        private val seedByte: Int = 0

        /**
         * Like nullByteKey, this stays null for the life of the class.
         */
        private val nullByteTable: ByteArray? = null

        /**
         * A const val is inlined at compile time, so it reads as 0 even inside the init blocks
         * above, unlike the plain fields.
         */
        private const val stringTableBSeed: Int = 0

        /**
         * Remains null until code assigns it, so readers must check for null.
         */
        private var shortTable: ShortArray? = null

        init {

            // This runs before sequenceA and every field declared after it is assigned, so those
            // fields still hold their JVM defaults (0 or null) at this point.
            EncodedStringLambda.initEarlyState()
        }

        private var sequenceA: Int = 0

        private var oneCounter: Int = 1

        /**
         * Runs after sequenceA and oneCounter are set but before cursor, oneState, the three Int
         * fields and both tables get their values; anything stored into those fields here is
         * replaced when their own initializers run later.
         */
        init {

            initLateState()
        }

        private var cursor: Int = 0

        private var oneState: Int = 1

        /**
         * These are vars rather than consts, so they are not inlined, code may change them after
         * setup, and each read sees the current value.
         */
        private var constantA: Int = 1559297489

        private var constantB: Int = -1907085550

        private var seedA: Int = 134379589

        /**
         * byteArrayOf takes Bytes, so every literal here must stay within -128..127; being a var,
         * the whole array reference can also be swapped.
         */
        private var encodedByteTable: ByteArray = byteArrayOf(
            -15, -17, 13, -10, 15, -18, 13, -27, 38, -93, -31, -12, -24, -32, 16, -24, 10,
            -10, -4, 3, 10, 11, -15, -12, 1, -123, -46, 44, 34, -34, -50, -35, 36, 46,
            -40, -46, 43, -32, 101, -50, 49, -50, 42, 34, -35, -99, 96, 34, -13, 14, -3,
            -10, 13, -9, 5, -28, 10, -10, -63, 72, 10, -17, -11, 17, -18, 17, 29, -21,
            -22, -13, -10, 67, -64, -11, 20, -6, 6, 48, -66, 12, -4, 2, -21, -63, 59,
            -59, -58, -24, -61, -2, -93, -80, 76, -96, -28, 27, -96, -85, 87, -96, -84, 84,
            -88, 89, -94, -16, -55, 124, -14, -59, 62, -43, 53, -64, 59, -10, 63, -49,
            45, -51, 54, 63, -64, -4, 42, -61, 61, -61, 44, 43, -46, 47, -34, 47, 37,
            47, -48, -11, -102, 101, -102, -98, -108, 111, -11, -54, 49, 51, -51, -62, 48, -24,
            118, -6, -31, -18, 25, -31, 17, -17, 19, -28, -22, 16, 19, -20, 21, -1,
            12, -27, -10, 10, -26, -24, -30, -15, 40, 8, 6, -1, 4, -12, -5, -5, 22,
            7, -3, -101, 106, -105, -104, 106, -112, 97, -127, 105, 100, -105, 96, -101, 107, -4,
            -110, 104, -104, 96, 97, -109, -127, 110, 99, -112, 103, -100, 108, -14, 3, -57, -59,
            -15, 0, -54, 51, -61, 56, -60, -122, -1, -89, 88, 74, -76, 88, 29, -112,
            -93, 94, -85, 29, -107, -83, -92, 91, 24, -22, -118, -102, -82, -15, -53, -55,
            -3, 12, -58, 63, -49, 52, -56, -118, -14, 105, 107, -125, 40, -82, 100, -99,
            109, -106, 106, 40, -22, 74, -86, -109, -13, 124, 121, 122, 71, -73, -123, 126,
            -119, 110, 73, -62, -128, -11, -112, 108, -110, 105, -112, 106, -1, 24, -36, -34,
            51, -112, 26, -46, 39, 45, -38, -28, 23, 52, -54, 36, -20, -5, -124, -79,
            75, -96, 73, 77, 70, -75, 121, -113, 75, 73, 125, -116, 70, -65, 79, -76,
            72, 10, -2, 35, -25, -27, 8, -85, 41, 19, -90, 32, -22, 19, -29, 24,
            -28, -90, -121, -48, 110, 107, -106, 46, -94, -108, 107, -100, 42, -93, -123, 35,
            -42, -108, -107, 45, -87, 99, -102, 106, -111, 109, 47, -13, -99, 89, 91, -74,
            21, -98, 84, -83, 93, -90, 90, 24, -12, 10, -32, -56, 57, 17, -12, 40,
            16, 25, -26, -91, -11, -39, 32, -33, 32, 36, 24, -2, -127, 126, 113, -120,
            -106, -92, 69, 123, -113, 119, -68, 79, 105, -105, 117, -21, 72, 91, -89, 75,
        )

        /**
         * Also a var, so both the reference and individual entries can change at run time.
         */
        private var charTable: CharArray = charArrayOf(
            '\u6c50', '\u6c19', '\u6c27', '\u6c26', '\u6c18', '\u6c19', '\u6c00', '\u6c05', '\u6c05',
            '\u6c02', '\u6c38', '\u6c39', '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00', '\u6c24',
            '\u6c24', '\u6c0e', '\u6c0e', '\u6c18', '\u6c04', '\u6c0a', '\u6c0b', '\u6c02', '\u6c1d',
            '\u6c1a', '\u6c02', '\u6c02', '\u6c58', '\u6c03', '\u6c39', '\u6c20', '\u6c01', '\u6c0e',
            '\u6c08', '\u6c0d', '\u6c0e', '\u6c07', '\u6c02', '\u6c0a', '\u6c0d', '\u6c21', '\u6c21',
            '\u6c0e', '\u6c02', '\u6c05', '\u6c24', '\u6c38', '\u6c07', '\u6c02', '\u6c02', '\u6c25',
            '\u6c20', '\u6c02', '\u6c05', '\u6c23', '\u6c1d', '\u6cb6', '\u6cb1', '\u6cbc', '\u6cb9',
            '\u6cba', '\u6cbb', '\u6cb3', '\u6c59', '\u6c00', '\u6c18', '\u6c05', '\u6c02', '\u6c03',
            '\u6c3f', '\u6ccf', '\u6cc1', '\u6cc6', '\u6ccf', '\u6cce', '\u6ccc', '\u6cf7', '\u6cc9',
            '\u6c5d', '\u6c00', '\u6c03', '\u6c0e', '\u6c0e', '\u6c01', '\u6c29', '\u6c0f', '\u6c01',
            '\u6cef', '\u6ced', '\u6cec', '\u6c17', '\u6c97', '\u6c94', '\u6c9e', '\u6c98', '\u6c9f',
            '\u6c93', '\u6c90', '\u6c9c', '\u6c98', '\u6c91', '\u6c90', '\u6c51', '\u6c07', '\u6c1b',
            '\u6c19', '\u6c39', '\u6c3e', '\u6c1f', '\u6c3d', '\u6cf6', '\u6cf1', '\u6cf3', '\u6ccb',
            '\u6cc0', '\u6c28', '\u6c09', '\u6c36', '\u6c12', '\u6c16', '\u6ce8', '\u6c17', '\u6c17',
            '\u6c12', '\u6c1e', '\u6c13', '\u6cea', '\u6ced', '\u6ced', '\u6c13', '\u6c13', '\u6c5d',
            '\u6c07', '\u6c03', '\u6c01', '\u6c03', '\u6c0d', '\u6c0b', '\u6c00', '\u6c1a', '\u6d65',
            '\u6c90', '\u6d61', '\u6c94', '\u6c92', '\u6c90', '\u6d63', '\u6d65', '\u6ca7', '\u6d69',
            '\u6c53', '\u6c18', '\u6c1b', '\u6c19', '\u6c02', '\u6c00', '\u6c08', '\u6c0d', '\u6c02',
            '\u6c03', '\u6c03', '\u6c7e', '\u6c3a', '\u6c1f', '\u6c18', '\u6c02', '\u6c03', '\u6c01',
            '\u6c05', '\u6c38', '\u6c38', '\u6c05', '\u6c23', '\u6c38', '\u6c1f', '\u6c1f', '\u6c38',
            '\u6c23', '\u6c0d', '\u6c03', '\u6c19', '\u6c03', '\u6c03', '\u6c00', '\u6c7e', '\u6c38',
            '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00', '\u6c5e', '\u6c02', '\u6c0c', '\u6c04',
            '\u6c3a', '\u6c27', '\u6c00', '\u6c05', '\u6c1a', '\u6c1f', '\u6c1f', '\u6c38', '\u6c1c',
            '\u6c99', '\u6c99', '\u6c9d', '\u6cb0', '\u6cbc', '\u6c9b', '\u6c85', '\u6ca6', '\u6cbe',
            '\u6c9e', '\u6c18', '\u6d6c', '\u6d77', '\u6d70', '\u6d76', '\u6c58', '\u6c07', '\u6c04',
            '\u6c0e', '\u6c07', '\u6c02', '\u6c0f', '\u6c00', '\u6c04', '\u6c07', '\u6c00', '\u6c58',
            '\u6c05', '\u6c1d', '\u6c39', '\u6c38', '\u6c07', '\u6c02', '\u6c02', '\u6c02', '\u6c07',
            '\u6c07', '\u6c00', '\u6c0a', '\u6c0b', '\u6c08', '\u6c03', '\u6c1d', '\u6c39', '\u6c46',
            '\u6c09', '\u6c0b', '\u6c0a', '\u6c0d', '\u6c05', '\u6c1a', '\u6c18', '\u6c03', '\u6c02',
            '\u6c1b', '\u6c07', '\u6c07', '\u6c1a', '\u6c38', '\u6c39', '\u6c1f', '\u6c1f', '\u6c39',
            '\u6c39', '\u6c19', '\u6c06', '\u6c18', '\u6c59', '\u6c0f', '\u6c24', '\u6c46', '\u6c20',
            '\u6c0b', '\u6c03', '\u6c03', '\u6c21', '\u6c24', '\u6c04', '\u6c00', '\u6c7e', '\u6c27',
            '\u6c02', '\u6c0c', '\u6c21', '\u6c24', '\u6c0f', '\u6c0b', '\u6c00', '\u6c04', '\u6c24',
            '\u6c21', '\u6c03', '\u6c03', '\u6c0b', '\u6c20', '\u6c7e', '\u6c27', '\u6c02', '\u6c0c',
            '\u6c03', '\u6c38', '\u6c7e', '\u6c38', '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00',
            '\u6c27', '\u6c21', '\u6c0c', '\u6c02', '\u6c27', '\u6c47', '\u6c20', '\u6c07', '\u6c1f',
            '\u6c38', '\u6c5e', '\u6c27', '\u6c46', '\u6c3b', '\u6c1d', '\u6c1b', '\u6c39', '\u6c21',
            '\u6c0c', '\u6c5e', '\u6c27', '\u6c46', '\u6c38', '\u6c1d', '\u6c3b', '\u6c21', '\u6c0c',
            '\u6c23', '\u6cdd', '\u6cbf', '\u6cbc', '\u6ca7', '\u6cc7', '\u6cdf', '\u6cb8', '\u6ca4',
            '\u6ca7', '\u6cc6', '\u6cda', '\u6cba', '\u6cbe', '\u6cbf', '\u6cbf', '\u6cb1', '\u6c5d',
            '\u6c02', '\u6c18', '\u6c1f', '\u6c3a', '\u6c26', '\u6c06', '\u6c04', '\u6c03', '\u6c0f',
            '\u6c07', '\u6c3d', '\u6c38', '\u6c1f', '\u6c1f', '\u6c38', '\u6c23', '\u6c05', '\u6c38',
            '\u6c38', '\u6c05', '\u6c01', '\u6c0d', '\u6cca', '\u6cc8', '\u6cd5', '\u6cda', '\u6cf1',
            '\u6cf5', '\u6cd7', '\u6cd4', '\u6cde', '\u6cd6'
        )

    }

}
