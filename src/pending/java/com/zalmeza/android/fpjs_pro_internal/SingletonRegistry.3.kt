package com.zalmeza.android.fpjs_pro_internal

// Each subtype is a singleton whose private counters are updated once when the object is initialized.
sealed class SingletonRegistry {

    object SingletonEntries : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        /**
         * Property initializers and init blocks run in declaration order, so this block always
         * sees counter = 1 and seed = 0.
         */
        init {
            val next = counter + 37
            seed = next % 128
            // next is 1 + 37 = 38, which is even, so nothing is thrown and seed ends at 38. If an
            // object's init throws, the first access fails with ExceptionInInitializerError and
            // every later access fails with NoClassDefFoundError. An even constant here would make
            // next odd and break this object for the rest of the process.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonAmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 1
            counter = next % 128
            // The test is the reverse of SingletonEntries: here an even sum throws. next is 0 + 1
            // = 1, which is odd, so counter becomes 1 and nothing is thrown.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonBirch : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 95
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonCoral : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 23
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonDrift : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // With no guard, this object always initializes; counter is (0 + 61) % 128 = 61.
            counter = (seed + 61) % 128
        }
    }

    object SingletonElm : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 9
            seed = next % 128
            // next is 1 + 9 = 10, which is even, so nothing is thrown and seed is 10.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonFlint : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 13
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonGarnet : SingletonRegistry() {
        private var counter = 1
        /**
         * seed reads counter, so counter must stay declared above it. Swapping the two lines does
         * not compile, because counter would be used before it is initialized. Here seed = (1 +
         * 125) % 128 = 126.
         */
        private var seed = (counter + 125) % 128
    }

    object SingletonHeron : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 23) % 128
        }
    }

    object SingletonIndigo : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 3) % 128
    }

    object SingletonJade : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 49
            seed = next % 128
            if (next % 2 != 0) {
                // Integer division by zero throws ArithmeticException, which fails initialization
                // just as a throw would. next is 1 + 49 = 50, which is even, so this line is not
                // reached.
                val quotient = 72 / 0
            }
        }
    }

    object SingletonKelp : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 63
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonLichen : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 5
            seed = next % 128
            // next is 1 + 5 = 6, which is even, so nothing is thrown.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonMarble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 51) % 128
        }
    }

    object SingletonNimbus : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 89
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonOpal : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 47
            counter = next % 128
            if (next % 2 == 0) {
                // next is 0 + 47 = 47, which is odd, so the division is skipped and counter is 47.
                val quotient = 26 / 0
            }
        }
    }

    object SingletonPrism : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 93) % 128
    }

    object SingletonQuill : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 105) % 128
    }

    object SingletonRaven : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 55) % 128
        }
    }

    object SingletonSable : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 81
            counter = next % 128
            if (next % 2 == 0) {
                // next is 81, which is odd, so the division is skipped.
                val quotient = 37 / 0
            }
        }
    }

    object SingletonThistle : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 9
            counter = next % 128
            // next is 0 + 9 = 9, which is odd, so nothing is thrown. The same 9 in SingletonElm is
            // added to counter = 1 and tested the other way.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonUpland : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 15
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonVesper : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 17
            seed = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonWren : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 85
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonXenon : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 29
            seed = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonYew : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 53) % 128
        }
    }

    object SingletonZinnia : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 111) % 128
        }
    }

    object SingletonArbor : SingletonRegistry() {
        private var counter = 1
        /**
         * seed = (1 + 1) % 128 = 2, fixed when the object is first accessed.
         */
        private var seed = (counter + 1) % 128
    }

    object SingletonBramble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 103
            counter = next % 128
            // next is 0 + 103 = 103, which is odd, so nothing is thrown and counter is 103.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonCobalt : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 65) % 128
    }

    object SingletonDune : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // % 128 keeps a non-negative sum in 0..127. 125 stays 125, while a constant of 130
            // would wrap to 2.
            counter = (seed + 125) % 128
        }
    }

    object SingletonEclipse : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 93
            seed = next % 128
            // next is 1 + 93 = 94, which is even, so nothing is thrown.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonFjord : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 115) % 128
    }

    object SingletonGlacier : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 111) % 128
        }
    }

    object SingletonHazel : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 87) % 128
        }
    }

    object SingletonIvory : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 85
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonJasper : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 43) % 128
        }
    }

    object SingletonRipple : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 23
            seed = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonSaddle : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 59) % 128
    }

    object SingletonTimber : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 9
            seed = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonUmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 93
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonVelvet : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 125) % 128
        }
    }

    object SingletonWillow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 25) % 128
        }
    }

    object SingletonYarrow : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 73
            seed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 73 = 74, which is even, so the division is skipped and seed is 74.
                val quotient = 45 / 0
            }
        }
    }

    object SingletonZephyr : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 61) % 128
        }
    }

    object SingletonAnchor : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 95
            counter = next % 128
            if (next % 2 == 0) {
                // next is 95, which is odd, so the division is skipped.
                val quotient = 17 / 0
            }
        }
    }

    object SingletonBeacon : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 117) % 128
    }

    object SingletonCedar : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 77) % 128
    }

    object SingletonDelta : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 21) % 128
        }
    }

    object SingletonEmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 29
            counter = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonFalcon : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 37) % 128
    }

    object SingletonGranite : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 121) % 128
    }

    object SingletonHarbor : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 31) % 128
        }
    }

    object SingletonIris : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 71
            seed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 71 = 72, which is even, so the division is skipped.
                val quotient = 9 / 0
            }
        }
    }

    object SingletonJuniper : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 53) % 128
    }

    object SingletonKettle : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 11) % 128
    }

    object SingletonLantern : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            counter = (seed + 71) % 128
        }
    }

    object SingletonMeadow : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 27
            seed = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonNectar : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 119) % 128
    }

    object SingletonOrchid : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 31
            seed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 31 = 32, which is even, so the division is skipped.
                val quotient = 96 / 0
            }
        }
    }

    object SingletonPebble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 111
            counter = next % 128
            // next is 111, which is odd, so nothing is thrown and counter is 111.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonQuartz : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 91
            counter = next % 128
            if (next % 2 == 0) {
                // next is 91, which is odd, so the division is skipped.
                val quotient = 20 / 0
            }
        }
    }
}
