package com.zalmeza.android.fpjs_pro_internal

// Singleton variants of this type; each object only updates its own private counters when it is initialized.
sealed class SingletonRegistry {

    /**
     * Each holder keeps its private counters in 0..127 by taking the sum modulo 128, and writes
     * them only in its initializer, which runs once on first access to the object. Here it is 0 +
     * 105 = 105.
     */
    object Holder01 : SingletonRegistry() {
        private var counterB: Int = 0
        private var seedValue: Int = 1

        init {
            val k = counterB
            // The sum stays below 128, so the modulo changes nothing unless the constant or the
            // starting counter grows. For example, 30 + 105 = 135 would give 7.
            seedValue = (k + 105) % 128
        }
    }

    /**
     * Despite its name, this object holds only two private counters and has no members callable
     * from outside. Its initializer leaves seed at 33.
     */
    object ResponseDecoder : SingletonRegistry() {
        private var counter: Int = 0
        private var seed: Int = 1

        init {
            val j = counter
            seed = (j + 33) % 128
        }
    }

    /**
     * Like the other holders, this object has no members beyond its private counters. Its
     * initializer leaves seed at 77.
     */
    object PairMapResultFactory : SingletonRegistry() {
        private var counter: Int = 0
        private var seed: Int = 1

        init {
            val k = counter
            seed = (k + 77) % 128
        }
    }

    object DebugLogger : SingletonRegistry() {
        private var seed: Int = 1
        private var counter: Int = 0

        init {
            // With seed at 1, j is 28, so counter becomes 28 and the odd check is false. An odd j
            // would throw NullPointerException from the !! on null, and the object would fail to
            // initialize; every later access to it would fail too.
            val j = seed + 27
            counter = j % 128
            if (j % 2 != 0) {
                (null as String?)!!
            }
        }
    }

    object BooleanResultMapper9 : SingletonRegistry() {
        private var seed: Int = 1
        /**
         * This initializer reads seed, so seed must stay declared above it. With seed at 1 the
         * result is 44.
         */
        private var counter: Int = (seed + 43) % 128
    }

    object Holder06 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 79) % 128
        }
    }

    object Holder07 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            seedValue = (k + 119) % 128
        }
    }

    object Holder08 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 61) % 128
        }
    }

    object Holder09 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * This reads seedValue, so the declaration order matters. With seedValue at 1 the result
         * is 64.
         */
        private var mixedValue: Int = (seedValue + 63) % 128
    }

    object Holder10 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // The guard below throws when k is even. Starting from 0, k is 109, which is odd, so
            // initialization completes with seedValue at 109. Changing the constant to an even
            // number would make the object unusable.
            val k = mixedValue + 109
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder11 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 113) % 128
    }

    object Holder12 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 97) % 128
    }

    object Holder13 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            seedValue = (k + 121) % 128
        }
    }

    object Holder14 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 23) % 128
    }

    object Holder15 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 105) % 128
        }
    }

    object Holder16 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, k is 101, which is odd, so the even check is false and seedValue
            // becomes 101.
            val k = mixedValue + 101
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder17 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, i is 84, which is even, so the odd check is false and
            // mixedValue becomes 84.
            val i = seedValue + 83
            mixedValue = i % 128
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder18 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 115
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder19 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 7
            seedValue = j % 128
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder20 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, i is 98, which is even, so the division by zero below is not
            // reached. An odd i would throw ArithmeticException during initialization.
            val i = seedValue + 97
            mixedValue = i % 128
            if (i % 2 != 0) {
                val y = 35 / 0
            }
        }
    }

    object Holder21 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 81
            seedValue = j % 128
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder22 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 111
            seedValue = j % 128
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder23 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 61
            mixedValue = i % 128
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder24 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, j is 109, which is odd, so the division by zero is skipped and
            // seedValue becomes 109.
            val j = mixedValue + 109
            seedValue = j % 128
            if (j % 2 == 0) {
                val x = 72 / 0
            }
        }
    }

    object Holder25 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, i is 126, which is even, so the odd check is false and
            // mixedValue becomes 126. That is the top of the 0..127 range; a starting value of 3
            // would wrap to 0.
            val i = seedValue + 125
            mixedValue = i % 128
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder26 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 41
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder27 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, j is 81, which is odd, so the division by zero is skipped and
            // seedValue becomes 81.
            val j = mixedValue + 81
            seedValue = j % 128
            if (j % 2 == 0) {
                val x = 96 / 0
            }
        }
    }

    object Holder28 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 59) % 128
    }

    object Holder29 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, i is 34, which is even, so the division is skipped and
            // mixedValue becomes 34.
            val i = seedValue + 33
            mixedValue = i % 128
            if (i % 2 != 0) {
                val y = 55 / 0
            }
        }
    }

    object Holder30 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 117) % 128
    }

    object Holder31 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, j is 75, which is odd, so the division is skipped and seedValue
            // becomes 75.
            val j = mixedValue + 75
            seedValue = j % 128
            if (j % 2 == 0) {
                val x = 26 / 0
            }
        }
    }

    object Holder32 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 57
            seedValue = j % 128
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder33 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val i = mixedValue
            seedValue = (i + 37) % 128
        }
    }

    object Holder34 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, k is 100, which is even, so the division is skipped and
            // mixedValue becomes 100.
            val k = seedValue + 99
            mixedValue = k % 128
            if (k % 2 != 0) {
                val u = 40 / 0
            }
        }
    }

    object Holder35 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 119) % 128
    }

    object Holder36 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 83) % 128
    }

    object Holder37 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 7) % 128
        }
    }

    object Holder38 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            seedValue = (k + 35) % 128
        }
    }

    object Holder39 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val j = seedValue + 3
            mixedValue = j % 128
            if (j % 2 != 0) (null as String?)!!
        }
    }

    object Holder40 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, k is 74, which is even, so the division is skipped and
            // mixedValue becomes 74.
            val k = seedValue + 73
            mixedValue = k % 128
            if (k % 2 != 0) {
                val u = 13 / 0
            }
        }
    }

    object Holder41 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 115) % 128
        }
    }

    object Holder42 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 9) % 128
    }

    object Holder43 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 105
            mixedValue = i % 128
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder44 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, j is 79, which is odd, so the division is skipped and seedValue
            // becomes 79.
            val j = mixedValue + 79
            seedValue = j % 128
            if (j % 2 == 0) {
                val y = 51 / 0
            }
        }
    }

    object Holder45 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 45) % 128
    }

    object Holder46 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 33
            mixedValue = k % 128
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder47 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 107
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder48 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 35) % 128
        }
    }

    object Holder49 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 87) % 128
    }

    object Holder50 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 57
            mixedValue = i % 128
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder51 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 47
            mixedValue = k % 128
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder52 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 1) % 128
        }
    }

    object Holder53 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 103
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder54 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 39) % 128
        }
    }

    object Holder55 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 7
            mixedValue = k % 128
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder56 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 5) % 128
    }

    object Holder57 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 79) % 128
        }
    }

    object Holder58 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 77) % 128
        }
    }

    object Holder59 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = (seedValue + 49) % 128
    }

    object Holder60 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            seedValue = (j + 81) % 128
        }
    }

    object Holder61 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            // Starting from 0, k is 5, which is odd, so the even check is false and seedValue
            // becomes 5.
            val k = mixedValue + 5
            seedValue = k % 128
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder62 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val i = mixedValue
            seedValue = (i + 5) % 128
        }
    }

    object Holder63 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            // With seedValue at 1, k is 36, which is even, so the odd check is false and
            // mixedValue becomes 36.
            val k = seedValue + 35
            mixedValue = k % 128
            if (k % 2 != 0) (null as String?)!!
        }
    }

}
