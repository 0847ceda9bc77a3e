package com.zalmeza.android.fpjs_pro_internal

// Singleton cases. Each one updates its own two counters when it is loaded; the guarded
// throws and divisions are never reached with the starting values.
sealed class SingletonRegistry {

    /**
     * Every step is odd and every sum stays at or below 124, so % 128 never wraps and results lie
     * in 0..127. Here seed becomes (0 + 105) % 128 = 105.
     */
    object Holder01 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        /**
         * Runs once, on first access to Holder01. JVM class initialization keeps it to one run
         * even when several threads touch the object at once.
         */
        init {
            seed = (value + 105) % 128
        }
    }

    object StateHolder02 : SingletonRegistry() {
        private var seed = 1
        /**
         * Property initializers run top to bottom, so seed is already 1 here: (1 + 93) % 128 = 94.
         * Putting value first would not compile, because it would read seed before its
         * declaration.
         */
        private var value = (seed + 93) % 128
    }

    object StateHolder03 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        /**
         * value has no initializer, so this block must assign it. The assignment comes before the
         * guard so it is set on the path that returns normally.
         */
        init {
            val next = seed + 61
            value = next % 128
            // Throws unless seed plus the step is even. Here 1 + 61 = 62, so it is skipped. An
            // even seed start or an even step would throw on every load of this object.
            if (next % 2 != 0) {
                // An exception leaving an object's initializer makes its first access fail with
                // ExceptionInInitializerError. Every later access then fails with
                // NoClassDefFoundError, so the object can never be used again.
                throw NullPointerException()
            }
        }
    }

    object StateHolder04 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 97) % 128
        }
    }

    object StateHolder05 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 9
            seed = next % 128
            // value starts at 0, so only an odd step keeps this guard false. Every value-based
            // case here uses an odd step (9, 111, 65, 61, ...), so each next is odd.
            if (next % 2 == 0) {
                // Integer division by zero throws ArithmeticException at run time. Only the parity
                // test keeps it from running, and here 0 + 9 = 9 is odd.
                val quotient = 45 / 0
            }
        }
    }

    object StateHolder06 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 109) % 128
        }
    }

    object StateHolder07 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 105
            value = next % 128
            // 1 + 105 = 106 is even, so the division below is not reached and value is 106.
            if (next % 2 != 0) {
                val quotient = 30 / 0
            }
        }
    }

    object StateHolder08 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 111
            seed = next % 128
            // 0 + 111 = 111 is odd, so seed becomes 111 and nothing is thrown.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder09 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 65
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder10 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 61
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder11 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 89) % 128
    }

    object StateHolder12 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 1
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 79 / 0
            }
        }
    }

    object StateHolder13 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 93
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder14 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 119
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder15 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 7
            value = next % 128
            // 1 + 7 = 8 is even, so value becomes 8 and the throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder16 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 41
            value = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder17 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 111) % 128
    }

    object StateHolder18 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 113
            value = next % 128
            // 1 + 113 = 114 is even, so value becomes 114 and the division is skipped.
            if (next % 2 != 0) {
                val quotient = 67 / 0
            }
        }
    }

    object StateHolder19 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 43) % 128
    }

    object StateHolder20 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 65) % 128
    }

    object StateHolder21 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 119) % 128
    }

    object StateHolder22 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 99) % 128
        }
    }

    object StateHolder23 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 67
            seed = next % 128
            // Same rule as the other value-based cases: 0 + 67 = 67 is odd, so seed becomes 67.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder24 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 37
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 7 / 0
            }
        }
    }

    object StateHolder25 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 27
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder26 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 55) % 128
    }

    object StateHolder27 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 109
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 35 / 0
            }
        }
    }

    object StateHolder28 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 63
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder29 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 57
            value = next % 128
            // 1 + 57 = 58 is even, so value becomes 58 without throwing.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder30 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 119) % 128
    }

    object StateHolder31 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 43) % 128
        }
    }

    object StateHolder32 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 53) % 128
        }
    }

    object StateHolder33 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 37) % 128
        }
    }

    object StateHolder34 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 43
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder35 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 53) % 128
    }

    object StateHolder36 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 71) % 128
    }

    object StateHolder37 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 87
            value = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder38 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 47
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder39 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 25) % 128
    }

    object StateHolder40 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 103) % 128
        }
    }

    object StateHolder41 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 57
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder42 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 75) % 128
        }
    }

    object StateHolder43 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 7) % 128
        }
    }

    object StateHolder44 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 115) % 128
    }

    object StateHolder45 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 25
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder46 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 87) % 128
    }

    object StateHolder47 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 93
            value = next % 128
            // 1 + 93 = 94 is even, so the division by zero below is not reached.
            if (next % 2 != 0) {
                val quotient = 52 / 0
            }
        }
    }

    object StateHolder48 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 11
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 27 / 0
            }
        }
    }

    object StateHolder49 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 7
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 70 / 0
            }
        }
    }

    object StateHolder50 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 109
            value = next % 128
            // 1 + 109 = 110 is even, giving value 110; a step of 128 or more would start to wrap
            // here.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder51 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 103) % 128
        }
    }

    object StateHolder52 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 9
            value = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder53 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 11) % 128
        }
    }

    object StateHolder54 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 33
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder55 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 45
            value = next % 128
            // 1 + 45 = 46 is even, so value becomes 46.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder56 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 3) % 128
        }
    }

    object StateHolder57 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 49) % 128
    }

    object StateHolder58 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 55) % 128
    }

    object StateHolder59 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 55
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 69 / 0
            }
        }
    }

    object StateHolder60 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 33) % 128
    }

    object StateHolder61 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            seed = (value + 33) % 128
        }
    }

    object StateHolder62 : SingletonRegistry() {
        private var seed = 1
        private var value = (seed + 7) % 128
    }

    object StateHolder63 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 123) % 128 = 124, the largest sum among these cases, still below the modulus.
         */
        private var value = (seed + 123) % 128
    }

}
