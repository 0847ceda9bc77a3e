package com.zalmeza.android.fpjs_pro_internal

/**
 * Each nested object and companion holds a private seed and counter that are set once during
 * initialization. With non-negative sums, % 128 keeps counter in 0..127. Where an init block
 * checks parity, changing seed or the added constant can make class initialization throw.
 */
internal sealed class Strings {


    object Hydrogen : Strings() {
        private var seed = 1
        /**
         * This reads seed's initializer, which has already run because seed is declared above it:
         * (1 + 57) % 128 = 58.
         */
        private var counter = (seed + 57) % 128
    }

    object Helium : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            // This overwrites the initial 1 with (0 + 105) % 128 = 105.
            counter = (seed + 105) % 128
        }
    }

    object Lithium : Strings() {
        private var seed = 1
        private var counter = (seed + 29) % 128
    }

    object Beryllium : Strings() {
        private var seed = 1
        private var counter = 0

        init {
            // Initialization throws NullPointerException when seed + 23 is odd. With seed 1 the
            // sum is 24, so counter becomes 24.
            val sum = seed + 23
            counter = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Boron : Strings() {
        private var seed = 1
        private var counter = (seed + 111) % 128
    }

    object Carbon : Strings() {
        private var seed = 1
        private var counter = 0

        init {
            // The odd-sum branch divides by zero and would throw ArithmeticException. With seed 1
            // the sum is 30, so counter becomes 30.
            val sum = seed + 29
            counter = sum % 128
            if (sum % 2 != 0) {
                45 / 0
            }
        }
    }

    object Nitrogen : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            // This throws when the sum is even. With seed 0 the sum is 59, so counter becomes 59.
            val sum = seed + 59
            counter = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Oxygen : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 61) % 128
        }
    }

    class Fluorine private constructor() : Strings() {
        companion object {
            val instance = Fluorine()

            private var seed: Int = 0
            private var counter = 1

            /**
             * The init block must stay below the seed and counter declarations, because property
             * initializers and init blocks run in textual order. Here 0 + 13 = 13 is odd, so the
             * even-sum branch, which would throw ArithmeticException, is not taken and counter
             * becomes 13.
             */
            init {
                val sum = seed + 13
                counter = sum % 128
                if (sum % 2 == 0) {
                    95 / 0
                }
            }
        }
    }

    class Neon private constructor() : Strings() {
        companion object {
            val instance = Neon()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 99) % 128
            }
        }
    }

    class Sodium private constructor() : Strings() {
        companion object {
            val instance = Sodium()

            private var seed: Int = 1
            private var counter = (seed + 105) % 128
        }
    }

    class Magnesium private constructor() : Strings() {
        companion object {
            val instance = Magnesium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 57) % 128
            }
        }
    }

    class Aluminium private constructor() : Strings() {
        companion object {
            val instance = Aluminium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 117) % 128
            }
        }
    }

    class Silicon private constructor() : Strings() {
        companion object {
            val instance = Silicon()

            private var seed: Int = 0
            private var counter = 1

            init {
                // This throws on an even sum. With seed 0 the sum is 121, which is odd.
                val sum = seed + 121
                counter = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Phosphorus private constructor() : Strings() {
        companion object {
            val instance = Phosphorus()

            private var seed: Int = 0
            private var counter = 1

            init {
                // The even-sum branch would divide by zero. With seed 0 the sum is 117, which is
                // odd.
                val sum = seed + 117
                counter = sum % 128
                if (sum % 2 == 0) {
                    85 / 0
                }
            }
        }
    }

    class Sulfur private constructor() : Strings() {
        companion object {
            val instance = Sulfur()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 97) % 128
            }
        }
    }

    class Chlorine private constructor() : Strings() {
        companion object {
            val instance = Chlorine()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 97) % 128
            }
        }
    }

    class Argon private constructor() : Strings() {
        companion object {
            val instance = Argon()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 115) % 128
            }
        }
    }

    class Potassium private constructor() : Strings() {
        companion object {
            val instance = Potassium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // This throws on an odd sum. With seed 1 the sum is 1 + 121 = 122, so counter
                // becomes 122.
                val sum = seed + 121
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Calcium private constructor() : Strings() {
        companion object {
            val instance = Calcium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 38, which is even, so no exception is thrown.
                val sum = seed + 37
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Scandium private constructor() : Strings() {
        companion object {
            val instance = Scandium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // This throws on an even sum. With seed 0 the sum is 15, which is odd.
                val sum = seed + 15
                counter = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Titanium private constructor() : Strings() {
        companion object {
            val instance = Titanium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 52, which is even, so counter becomes 52.
                val sum = seed + 51
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Vanadium private constructor() : Strings() {
        companion object {
            val instance = Vanadium()

            private var seed: Int = 1
            private var counter = (seed + 9) % 128
        }
    }

    class Chromium private constructor() : Strings() {
        companion object {
            val instance = Chromium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // The odd-sum branch would divide by zero. With seed 1 the sum is 58, which is
                // even.
                val sum = seed + 57
                counter = sum % 128
                if (sum % 2 != 0) {
                    2 / 0
                }
            }
        }
    }

    class Manganese private constructor() : Strings() {
        companion object {
            val instance = Manganese()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 31) % 128
            }
        }
    }

    class Iron private constructor() : Strings() {
        companion object {
            val instance = Iron()
        }
    }

    class Cobalt private constructor() : Strings() {
        companion object {
            val instance = Cobalt()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 96, which is even, so the division by zero is skipped.
                val sum = seed + 95
                counter = sum % 128
                if (sum % 2 != 0) {
                    5 / 0
                }
            }
        }
    }

    class Nickel private constructor() : Strings() {
        companion object {
            val instance = Nickel()

            private var seed: Int = 0
            private var counter = 1

            init {
                // The even-sum branch would divide by zero. With seed 0 the sum is 11, which is
                // odd.
                val sum = seed + 11
                counter = sum % 128
                if (sum % 2 == 0) {
                    10 / 0
                }
            }
        }
    }

    class Copper private constructor() : Strings() {
        companion object {
            val instance = Copper()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 9) % 128
            }
        }
    }

    class Zinc private constructor() : Strings() {
        companion object {
            val instance = Zinc()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 55
                counter = sum % 128
                if (sum % 2 != 0) {
                    49 / 0
                }
            }
        }
    }

    class Gallium private constructor() : Strings() {
        companion object {
            val instance = Gallium()

            private var seed: Int = 1
            private var counter = (seed + 99) % 128
        }
    }

    class Germanium private constructor() : Strings() {
        companion object {
            val instance = Germanium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 99) % 128
            }
        }
    }

    class Arsenic private constructor() : Strings() {
        companion object {
            val instance = Arsenic()
        }
    }

    class Selenium private constructor() : Strings() {
        companion object {
            val instance = Selenium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // This throws on an even sum. With seed 0 the sum is 85, which is odd.
                val sum = seed + 85
                counter = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Bromine private constructor() : Strings() {
        companion object {
            val instance = Bromine()

            private var seed: Int = 0
            private var counter = 1

            init {
                val sum = seed + 77
                counter = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Krypton private constructor() : Strings() {
        companion object {
            val instance = Krypton()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 7) % 128
            }
        }
    }

    class Rubidium private constructor() : Strings() {
        companion object {
            val instance = Rubidium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 64, which is even, so counter becomes 64.
                val sum = seed + 63
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Strontium private constructor() : Strings() {
        companion object {
            val instance = Strontium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 80, which is even.
                val sum = seed + 79
                counter = sum % 128
                if (sum % 2 != 0) {
                    95 / 0
                }
            }
        }
    }

    class Yttrium private constructor() : Strings() {
        companion object {
            val instance = Yttrium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 19
                counter = sum % 128
                if (sum % 2 != 0) {
                    74 / 0
                }
            }
        }
    }

    class Zirconium private constructor() : Strings() {
        companion object {
            val instance = Zirconium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // With seed 0 the sum is 69, which is odd, so counter becomes 69.
                val sum = seed + 69
                counter = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Niobium private constructor() : Strings() {
        companion object {
            val instance = Niobium()

            private var seed: Int = 1
            private var counter = (seed + 33) % 128
        }
    }

    class Molybdenum private constructor() : Strings() {
        companion object {
            val instance = Molybdenum()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 118, which is even, so counter becomes 118.
                val sum = seed + 117
                counter = sum % 128
                if (sum % 2 != 0) {
                    52 / 0
                }
            }
        }
    }

    class Technetium private constructor() : Strings() {
        companion object {
            val instance = Technetium()
        }
    }

    class Ruthenium private constructor() : Strings() {
        companion object {
            val instance = Ruthenium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 95) % 128
            }
        }
    }

    class Rhodium private constructor() : Strings() {
        companion object {
            val instance = Rhodium()

            private var seed: Int = 1
            private var counter = (seed + 1) % 128
        }
    }

    class Palladium private constructor() : Strings() {
        companion object {
            val instance = Palladium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 29) % 128
            }
        }
    }

    class Silver private constructor() : Strings() {
        companion object {
            val instance = Silver()
        }
    }

    class Cadmium private constructor() : Strings() {
        companion object {
            val instance = Cadmium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 95
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Indium private constructor() : Strings() {
        companion object {
            val instance = Indium()
        }
    }

    class Tin private constructor() : Strings() {
        companion object {
            val instance = Tin()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 124, which is even. Any change that makes it odd throws
                // NullPointerException.
                val sum = seed + 123
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Antimony private constructor() : Strings() {
        companion object {
            val instance = Antimony()
        }
    }

    class Tellurium private constructor() : Strings() {
        companion object {
            val instance = Tellurium()
        }
    }

    class Iodine private constructor() : Strings() {
        companion object {
            val instance = Iodine()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 19
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Xenon private constructor() : Strings() {
        companion object {
            val instance = Xenon()
        }
    }

    class Caesium private constructor() : Strings() {
        companion object {
            val instance = Caesium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // The even-sum branch would divide by zero. With seed 0 the sum is 23, which is
                // odd.
                val sum = seed + 23
                counter = sum % 128
                if (sum % 2 == 0) {
                    8 / 0
                }
            }
        }
    }

    class Barium private constructor() : Strings() {
        companion object {
            val instance = Barium()
        }
    }

    class Lanthanum private constructor() : Strings() {
        companion object {
            val instance = Lanthanum()
        }
    }

    class Cerium private constructor() : Strings() {
        companion object {
            val instance = Cerium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 4, which is even, so counter becomes 4.
                val sum = seed + 3
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Praseodymium private constructor() : Strings() {
        companion object {
            val instance = Praseodymium()

            private var seed: Int = 1
            private var counter = (seed + 113) % 128
        }
    }

    class Neodymium private constructor() : Strings() {
        companion object {
            val instance = Neodymium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 85
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Promethium private constructor() : Strings() {
        companion object {
            val instance = Promethium()
        }
    }

    class Samarium private constructor() : Strings() {
        companion object {
            val instance = Samarium()

            private var seed: Int = 0
            private var counter = 1

            init {
                counter = (seed + 93) % 128
            }
        }
    }

    class Europium private constructor() : Strings() {
        companion object {
            val instance = Europium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 33
                counter = sum % 128
                if (sum % 2 != 0) {
                    54 / 0
                }
            }
        }
    }

    class Gadolinium private constructor() : Strings() {
        companion object {
            val instance = Gadolinium()

            private var seed: Int = 1
            private var counter = (seed + 73) % 128
        }
    }

    class Terbium private constructor() : Strings() {
        companion object {
            val instance = Terbium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 108, which is even.
                val sum = seed + 107
                counter = sum % 128
                if (sum % 2 != 0) {
                    6 / 0
                }
            }
        }
    }

    class Dysprosium private constructor() : Strings() {
        companion object {
            val instance = Dysprosium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 69
                counter = sum % 128
                if (sum % 2 != 0) {
                    93 / 0
                }
            }
        }
    }

    class Holmium private constructor() : Strings() {
        companion object {
            val instance = Holmium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 25
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Erbium private constructor() : Strings() {
        companion object {
            val instance = Erbium()

            private var seed: Int = 1
            private var counter = 0

            init {
                // With seed 1 the sum is 100, which is even, so counter becomes 100.
                val sum = seed + 99
                counter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class Thulium private constructor() : Strings() {
        companion object {
            val instance = Thulium()

            private var seed: Int = 1
            private var counter = (seed + 111) % 128
        }
    }

    companion object {
        /**
         * This is evaluated once, when the companion object is first accessed. An exception from
         * getDeferred here fails initialization of the companion, so sharedValue can then no
         * longer be reached.
         */
        private val deferred = getDeferred()

        private var seed = 0
        private var counter = 1
        /**
         * These are public and writable. Setting callCounter to a multiple of 7406971 (0 included)
         * makes the next currentTid call read the id again, and writing cachedTid changes what
         * cached calls return.
         */
        var callCounter = 0
        var cachedTid = 0

        /**
         * This returns whatever resolveSharedValue returns. The parity check afterwards uses 0 +
         * 109 = 109, which is odd, so the value comes back and counter is left at 109.
         */
        fun sharedValue() = run {
            counter = (seed + 33) % 128
            val value = resolveSharedValue()
            val sum = seed + 109
            counter = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            value
        }

        private fun resolveSharedValue() = run {
            // Counter is set to 85 both before and after reading deferred.value. The check that
            // follows throws NullPointerException only on an even sum, and 0 + 85 = 85 is odd.
            counter = (seed + 85) % 128
            val value = deferred.value
            val sum = seed + 85
            counter = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            value
        }

        // Re-reads the thread id only once every 7406971 calls and returns the cached one otherwise.
        public fun currentTid(): Int {
            val count = callCounter
            // On the very first call the count is 0 and the remainder is 0, so the thread id is
            // always read at least once before the cached value is used.
            val remainder = count % 7406971
            // The counter is advanced before the early return, so cached calls count towards the
            // next refresh too. Once callCounter passes Int.MAX_VALUE it wraps to a negative
            // number. Kotlin's % keeps the sign of the dividend, so a refresh still happens only
            // when the count is an exact multiple of 7406971.
            callCounter = count + 1
            if (remainder != 0) {
                // The cached id is shared by every thread. It is the id of whichever thread made
                // the last call that landed on a multiple of 7406971, not necessarily the caller's
                // own id.
                return cachedTid
            }
            cachedTid = android.os.Process.myTid()
            return cachedTid
        }
    }
}
