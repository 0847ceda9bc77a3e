/*
 * Holds a sealed registry of singleton entries that serve as named keys and numeric codes, plus a
 * lazily built PayloadCodec. Most entries keep two private counters that an initializer steps from
 * one to the other modulo 128. Where an init has a guarded throw, its start value and odd constant
 * always make the guard false, so creating any entry succeeds; flipping the parity of either
 * number would make that object fail on first use. ordinal() maps each listed entry to a fixed
 * number by identity. It shares the companion's seed and parity with the deferred accessor, and
 * every write keeps seed odd and parity even.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Function object handed to lazy(), so the codec is built only when the Lazy's value is first
 * asked for; invoke() just forwards to createSession().
 */
internal object SessionFactoryProvider : () -> PayloadCodec {
    /**
     * Each call makes a fresh SessionSource and passes that one instance as both of the codec's
     * first two arguments, with false as the third; through the Lazy this runs at most once.
     */
    public fun createSession(): PayloadCodec =
        SessionSource().let { source ->
            PayloadCodec(source, source, false)
        }

    override fun invoke(): PayloadCodec = createSession()
}

/**
 * The private constructor plus sealed keeps the set of entries to the objects nested here; each
 * entry is a singleton, and ordinal() tells them apart by identity.
 */
sealed class SingletonRegistry private constructor() {

    object Kind0 : SingletonRegistry() {
        private var _px_counter: Int = 1
        /**
         * No init block here; property initializers run top to bottom, so _px_tag reads
         * _px_counter after it is 1 and becomes (1 + 31) % 128 = 32.
         */
        private var _px_tag: Int = (_px_counter + 31) % 128
    }

    object Kind1 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            val next = tag + 93
            counter = next % 128
            // tag is 0 when this runs, so next is 93 and counter becomes 93; 93 is odd, so the
            // even-only null!! is never evaluated.
            if (next % 2 == 0) null!!
        }
    }

    object Kind2 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * Reads counter after its initializer has set it to 1: (1 + 89) % 128 = 90.
         */
        private var tag: Int = (counter + 89) % 128
    }

    object Kind3 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        init {
            val next = counter + 107
            tag = next % 128
            // counter is 1, so next is 108 and tag becomes 108; the division by zero sits behind
            // an odd test, and 108 is even, so it is not reached.
            if (next % 2 != 0) {
                val trap = 53 / 0
            }
        }
    }

    object Kind4 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // tag is still 0, so counter goes from 1 to (0 + 1) % 128 = 1.
            counter = (tag + 1) % 128
        }
    }

    object Kind5 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            val next = tag + 25
            counter = next % 128
            // next is 0 + 25 = 25, so counter becomes 25; 25 is odd, so the even-only division is
            // skipped.
            if (next % 2 == 0) {
                val trap = 51 / 0
            }
        }
    }

    object Kind6 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        init {
            val next = counter + 5
            tag = next % 128
            // next is 1 + 5 = 6, so tag becomes 6; 6 is even, so the odd-only division is skipped.
            if (next % 2 != 0) {
                val trap = 85 / 0
            }
        }
    }

    object Kind7 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * (1 + 117) % 128 = 118 when the object is first created.
         */
        private var tag: Int = (counter + 117) % 128
    }

    object Kind8 : SingletonRegistry() {
        private var _px_id: Int = 1
        private var _px_tag: Int = 0

        init {
            val next = _px_tag + 91
            _px_id = next % 128
            // _px_tag is 0, so next is 91 and _px_id becomes 91; 91 is odd, so null!! is skipped.
            if (next % 2 == 0) null!!
        }
    }

    object Kind9 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // counter becomes (0 + 101) % 128 = 101 on first access.
            counter = (tag + 101) % 128
        }
    }

    object Kind19 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * (1 + 51) % 128 = 52.
         */
        private var tag: Int = (counter + 51) % 128
    }

    object Kind244 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            val next = tag + 115
            counter = next % 128
            // next is 115, odd, so counter is 115 and the even-only null!! does not run.
            if (next % 2 == 0) null!!
        }
    }

    object Kind486 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // counter becomes (0 + 121) % 128 = 121.
            counter = (tag + 121) % 128
        }
    }

    object Kind487 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // counter becomes (0 + 87) % 128 = 87.
            counter = (tag + 87) % 128
        }
    }

    object Kind488 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        init {
            val next = counter + 5
            tag = next % 128
            // next is 1 + 5 = 6, even, so tag is 6 and the odd-only division is not reached.
            if (next % 2 != 0) {
                val trap = 44 / 0
            }
        }
    }

    object SingletonEntries : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 37
            seed = next % 128
            // counter 1 gives next 38, even, so seed is 38 and the odd-only NullPointerException
            // is not thrown.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonAmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 1
            counter = next % 128
            // seed 0 gives next 1, odd, so counter stays 1 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonBirch : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 95
            counter = next % 128
            // next is 0 + 95 = 95, odd; counter becomes 95 and nothing is thrown.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonCoral : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 23
            counter = next % 128
            // next is 23, odd, so counter is 23 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonDrift : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 61) % 128 = 61.
            counter = (seed + 61) % 128
        }
    }

    object SingletonElm : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 9
            seed = next % 128
            // counter 1 gives next 10, even, so seed is 10 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonFlint : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 13
            counter = next % 128
            // next is 13, odd; counter becomes 13 with no throw.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonGarnet : SingletonRegistry() {
        private var counter = 1
        /**
         * Reads counter after it is 1: (1 + 125) % 128 = 126, just under the modulus.
         */
        private var seed = (counter + 125) % 128
    }

    object SingletonHeron : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 23) % 128 = 23.
            counter = (seed + 23) % 128
        }
    }

    object SingletonIndigo : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 3) % 128 = 4.
         */
        private var seed = (counter + 3) % 128
    }

    object SingletonJade : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 49
            seed = next % 128
            // next is 1 + 49 = 50, even, so seed is 50 and this odd-only division block is
            // skipped.
            if (next % 2 != 0) {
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
            // next is 63, odd, so counter is 63 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonLichen : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 5
            seed = next % 128
            // next is 1 + 5 = 6, even; seed becomes 6 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonMarble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 51) % 128 = 51.
            counter = (seed + 51) % 128
        }
    }

    object SingletonNimbus : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 89
            counter = next % 128
            // next is 89, odd; counter is 89 and no exception is raised.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonOpal : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 47
            counter = next % 128
            // next is 47, odd, so counter is 47 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 26 / 0
            }
        }
    }

    object SingletonPrism : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 93) % 128 = 94.
         */
        private var seed = (counter + 93) % 128
    }

    object SingletonQuill : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 105) % 128 = 106.
         */
        private var seed = (counter + 105) % 128
    }

    object SingletonRaven : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 55) % 128 = 55.
            counter = (seed + 55) % 128
        }
    }

    object SingletonSable : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 81
            counter = next % 128
            // next is 81, odd, so counter is 81 and the even-only division is skipped.
            if (next % 2 == 0) {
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
            // next is 9, odd; counter becomes 9 with no throw.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonUpland : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 15
            counter = next % 128
            // next is 15, odd, so counter is 15 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonVesper : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 17
            seed = next % 128
            // counter 1 gives next 18, even, so seed is 18 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonWren : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 85
            counter = next % 128
            // next is 85, odd; counter is 85 and nothing is thrown.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonXenon : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 29
            seed = next % 128
            // counter 1 gives next 30, even; seed becomes 30 with no throw.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonYew : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 53) % 128 = 53.
            counter = (seed + 53) % 128
        }
    }

    object SingletonZinnia : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 111) % 128 = 111.
            counter = (seed + 111) % 128
        }
    }

    object SingletonArbor : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 1) % 128 = 2.
         */
        private var seed = (counter + 1) % 128
    }

    object SingletonBramble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 103
            counter = next % 128
            // next is 103, odd, so counter is 103 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonCobalt : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 65) % 128 = 66.
         */
        private var seed = (counter + 65) % 128
    }

    object SingletonDune : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 125) % 128 = 125.
            counter = (seed + 125) % 128
        }
    }

    object SingletonEclipse : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 93
            seed = next % 128
            // counter 1 gives next 94, even, so seed is 94 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonFjord : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 115) % 128 = 116.
         */
        private var seed = (counter + 115) % 128
    }

    object SingletonGlacier : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 111) % 128 = 111.
            counter = (seed + 111) % 128
        }
    }

    object SingletonHazel : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 87) % 128 = 87.
            counter = (seed + 87) % 128
        }
    }

    object SingletonIvory : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 85
            counter = next % 128
            // next is 85, odd; counter is 85 and the even-only throw does not run.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonJasper : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 43) % 128 = 43.
            counter = (seed + 43) % 128
        }
    }

    object SingletonRipple : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 23
            seed = next % 128
            // counter 1 gives next 24, even, so seed is 24 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonSaddle : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 59) % 128 = 60.
         */
        private var seed = (counter + 59) % 128
    }

    object SingletonTimber : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 9
            seed = next % 128
            // counter 1 gives next 10, even; seed becomes 10 with no throw.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonUmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 93
            counter = next % 128
            // next is 93, odd, so counter is 93 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonVelvet : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 125) % 128 = 125.
            counter = (seed + 125) % 128
        }
    }

    object SingletonWillow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 25) % 128 = 25.
            counter = (seed + 25) % 128
        }
    }

    object SingletonYarrow : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 73
            seed = next % 128
            // next is 1 + 73 = 74, even, so seed is 74 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 45 / 0
            }
        }
    }

    object SingletonZephyr : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 61) % 128 = 61.
            counter = (seed + 61) % 128
        }
    }

    object SingletonAnchor : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 95
            counter = next % 128
            // next is 95, odd, so counter is 95 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 17 / 0
            }
        }
    }

    object SingletonBeacon : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 117) % 128 = 118.
         */
        private var seed = (counter + 117) % 128
    }

    object SingletonCedar : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 77) % 128 = 78.
         */
        private var seed = (counter + 77) % 128
    }

    object SingletonDelta : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 21) % 128 = 21.
            counter = (seed + 21) % 128
        }
    }

    object SingletonEmber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 29
            counter = next % 128
            // next is 29, odd; counter becomes 29 with no throw.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonFalcon : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 37) % 128 = 38.
         */
        private var seed = (counter + 37) % 128
    }

    object SingletonGranite : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 121) % 128 = 122.
         */
        private var seed = (counter + 121) % 128
    }

    object SingletonHarbor : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 31) % 128 = 31.
            counter = (seed + 31) % 128
        }
    }

    object SingletonIris : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 71
            seed = next % 128
            // next is 1 + 71 = 72, even, so seed is 72 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 9 / 0
            }
        }
    }

    object SingletonJuniper : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 53) % 128 = 54.
         */
        private var seed = (counter + 53) % 128
    }

    object SingletonKettle : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 11) % 128 = 12.
         */
        private var seed = (counter + 11) % 128
    }

    object SingletonLantern : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            // counter becomes (0 + 71) % 128 = 71.
            counter = (seed + 71) % 128
        }
    }

    object SingletonMeadow : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 27
            seed = next % 128
            // counter 1 gives next 28, even, so seed is 28 and the odd-only throw is skipped.
            if (next % 2 != 0) throw NullPointerException()
        }
    }

    object SingletonNectar : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 119) % 128 = 120.
         */
        private var seed = (counter + 119) % 128
    }

    object SingletonOrchid : SingletonRegistry() {
        private var counter = 1
        private var seed = 0
        init {
            val next = counter + 31
            seed = next % 128
            // next is 1 + 31 = 32, even; seed becomes 32 and the odd-only division is not reached.
            if (next % 2 != 0) {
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
            // next is 111, odd, so counter is 111 and the even-only throw is skipped.
            if (next % 2 == 0) throw NullPointerException()
        }
    }

    object SingletonQuartz : SingletonRegistry() {
        private var seed = 0
        private var counter = 1
        init {
            val next = seed + 91
            counter = next % 128
            // next is 91, odd; counter becomes 91 and the even-only division is skipped.
            if (next % 2 == 0) {
                val quotient = 20 / 0
            }
        }
    }

    object Lumen : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 15
            counter = next % 128
            // seed 0 gives next 15, odd, so counter is 15 and the even-only division does not run.
            if (next % 2 == 0) {
                val quotient = 23 / 0
            }
        }
    }

    object Birch : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 119) % 128 = 119.
            counter = (seed + 119) % 128
        }
    }

    object Cedar : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 1
            counter = next % 128
            // next is 0 + 1 = 1, odd, so counter stays 1 and this even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Heather : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 81) % 128 = 81.
            counter = (seed + 81) % 128
        }
    }

    object Ember : SingletonRegistry() {
        private var counter = 1
        /**
         * Reads counter after it is 1: (1 + 89) % 128 = 90.
         */
        private var seed = (counter + 89) % 128
    }

    object Clover : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 95) % 128 = 96.
         */
        private var seed = (counter + 95) % 128
    }

    object Reed : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 25
            counter = next % 128
            // next is 25, odd, so counter is 25 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Hollow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 63) % 128 = 63.
            counter = (seed + 63) % 128
        }
    }

    object Jasper : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 69) % 128 = 69.
            counter = (seed + 69) % 128
        }
    }

    object Jade : SingletonRegistry() {
        private var counter = 1
        /**
         * Declared without a value; the init block below is what gives it one, so it must stay
         * after counter.
         */
        private var seed: Int

        init {
            val next = counter + 105
            seed = next % 128
            // counter 1 gives next 106, even, so seed is 106 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 71 / 0
            }
        }
    }

    object Kelp : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 55
            seed = next % 128
            // next is 1 + 55 = 56, even; seed becomes 56 and the odd-only division is not reached.
            if (next % 2 != 0) {
                val quotient = 39 / 0
            }
        }
    }

    object Amber : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 15
            counter = next % 128
            // next is 15, odd, so counter is 15 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Pinecrest : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 93) % 128 = 93.
            counter = (seed + 93) % 128
        }
    }

    object Nectar : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 125
            counter = next % 128
            // next is 125, odd; counter becomes 125 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Onyx : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 29) % 128 = 30.
         */
        private var seed = (counter + 29) % 128
    }

    object Pebble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 63) % 128 = 63.
            counter = (seed + 63) % 128
        }
    }

    object Orchard : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 107
            counter = next % 128
            // next is 107, odd, so counter is 107 and nothing is thrown.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Fennel : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 25
            seed = next % 128
            // counter 1 gives next 26, even, so seed is 26 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 59 / 0
            }
        }
    }

    object Slate : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 49) % 128 = 49.
            counter = (seed + 49) % 128
        }
    }

    object Moss : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 59) % 128 = 60.
         */
        private var seed = (counter + 59) % 128
    }

    object Umber : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 87) % 128 = 88.
         */
        private var seed = (counter + 87) % 128
    }

    object Velvet : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 115) % 128 = 116.
         */
        private var seed = (counter + 115) % 128
    }

    object Willow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 67) % 128 = 67.
            counter = (seed + 67) % 128
        }
    }

    object Xenon : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 31
            seed = next % 128
            // counter 1 gives next 32, even; seed becomes 32 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Yarrow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 53) % 128 = 53.
            counter = (seed + 53) % 128
        }
    }

    object Bramble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 77) % 128 = 77.
            counter = (seed + 77) % 128
        }
    }

    object Amberine : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 3) % 128 = 4.
         */
        private var seed = (counter + 3) % 128
    }

    object Inlet : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 39
            counter = next % 128
            // next is 39, odd, so counter is 39 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 34 / 0
            }
        }
    }

    object Cedarbrook : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 21) % 128 = 21.
            counter = (seed + 21) % 128
        }
    }

    object Thistle : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 97) % 128 = 97.
            counter = (seed + 97) % 128
        }
    }

    object Emberlight : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 99
            counter = next % 128
            // next is 99, odd; counter becomes 99 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Fernhill : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 91) % 128 = 91.
            counter = (seed + 91) % 128
        }
    }

    object Glenwood : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 111
            counter = next % 128
            // next is 111, odd, so counter is 111 and no exception is raised.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Harbor : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 75) % 128 = 76.
         */
        private var seed = (counter + 75) % 128
    }

    object Birchwood : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 39) % 128 = 40.
         */
        private var seed = (counter + 39) % 128
    }

    object Basil : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 27
            seed = next % 128
            // counter 1 gives next 28, even, so seed is 28 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Kestrel : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 85
            counter = next % 128
            // next is 85, odd; counter becomes 85 and the even-only division is skipped.
            if (next % 2 == 0) {
                val quotient = 90 / 0
            }
        }
    }

    object Larkspur : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 33) % 128 = 33.
            counter = (seed + 33) % 128
        }
    }

    object Meadow : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 1) % 128 = 2.
         */
        private var seed = (counter + 1) % 128
    }

    object Nettle : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 41) % 128 = 42.
         */
        private var seed = (counter + 41) % 128
    }

    object Quartz : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 107) % 128 = 107.
            counter = (seed + 107) % 128
        }
    }

    object Maple : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 93) % 128 = 94.
         */
        private var seed = (counter + 93) % 128
    }

    object Quillon : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 79
            seed = next % 128
            // counter 1 gives next 80, even; seed becomes 80 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Thorn : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 121
            counter = next % 128
            // next is 121, odd, so counter is 121 and the even-only throw does not run.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Juniper : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 27) % 128 = 28.
         */
        private var seed = (counter + 27) % 128
    }

    object Tamarack : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 117) % 128 = 118.
         */
        private var seed = (counter + 117) % 128
    }

    object Rosemont : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 121
            seed = next % 128
            // counter 1 gives next 122, even, so seed is 122 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 90 / 0
            }
        }
    }

    object Saffron : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 71
            counter = next % 128
            // next is 71, odd; counter becomes 71 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Cinder : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 79
            counter = next % 128
            // next is 79, odd, so counter is 79 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 74 / 0
            }
        }
    }

    object Grove : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 35) % 128 = 35.
            counter = (seed + 35) % 128
        }
    }

    object Zenith : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 87
            counter = next % 128
            // next is 87, odd; counter becomes 87 and nothing is thrown.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Aspen : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 123
            seed = next % 128
            // counter 1 gives next 124, even, so seed is 124 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Sorrel : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 27
            seed = next % 128
            // counter 1 gives next 28, even; seed becomes 28 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Alder : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 123
            seed = next % 128
            // next is 1 + 123 = 124, even, so seed is 124; an odd start for counter would make
            // this throw.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Spruce : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 117
            seed = next % 128
            // counter 1 gives next 118, even, so seed is 118 and the odd-only division is skipped.
            if (next % 2 != 0) {
                val quotient = 16 / 0
            }
        }
    }

    object Upland : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 121) % 128 = 122.
         */
        private var seed = (counter + 121) % 128
    }

    object Gale : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 25) % 128 = 25.
            counter = (seed + 25) % 128
        }
    }

    object Garnet : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 33
            seed = next % 128
            // counter 1 gives next 34, even; seed becomes 34 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Hazel : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 83
            counter = next % 128
            // next is 83, odd, so counter is 83 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 48 / 0
            }
        }
    }

    object Ivory : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 7) % 128 = 7.
            counter = (seed + 7) % 128
        }
    }

    object Lichen : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 69) % 128 = 69.
            counter = (seed + 69) % 128
        }
    }

    object Kudzu : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // counter becomes (0 + 7) % 128 = 7.
            counter = (seed + 7) % 128
        }
    }

    object Marigold : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 69
            counter = next % 128
            // next is 69, odd; counter becomes 69 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder01 : SingletonRegistry() {
        private var counterB: Int = 0
        private var seedValue: Int = 1

        init {
            val k = counterB
            // counterB is 0 at this point, so seedValue goes from 1 to (0 + 105) % 128 = 105.
            seedValue = (k + 105) % 128
        }
    }

    object Holder02 : SingletonRegistry() {
        private var counter: Int = 0
        private var seed: Int = 1

        init {
            val j = counter
            // counter is 0, so seed becomes 33.
            seed = (j + 33) % 128
        }
    }

    object Holder03 : SingletonRegistry() {
        private var counter: Int = 0
        private var seed: Int = 1

        init {
            val k = counter
            // counter is 0, so seed becomes 77.
            seed = (k + 77) % 128
        }
    }

    object Holder04 : SingletonRegistry() {
        private var seed: Int = 1
        private var counter: Int = 0

        init {
            val j = seed + 27
            counter = j % 128
            // seed 1 gives j 28, even, so counter is 28 and the forced null dereference, guarded
            // by an odd test, is skipped.
            if (j % 2 != 0) {
                (null as String?)!!
            }
        }
    }

    object Holder05 : SingletonRegistry() {
        private var seed: Int = 1
        /**
         * Reads seed after it is 1: (1 + 43) % 128 = 44.
         */
        private var counter: Int = (seed + 43) % 128
    }

    object Holder06 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 79.
            seedValue = (j + 79) % 128
        }
    }

    object Holder07 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            // mixedValue is 0, so seedValue becomes 119.
            seedValue = (k + 119) % 128
        }
    }

    object Holder08 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 61.
            seedValue = (j + 61) % 128
        }
    }

    object Holder09 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 63) % 128 = 64.
         */
        private var mixedValue: Int = (seedValue + 63) % 128
    }

    object Holder10 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 109
            seedValue = k % 128
            // mixedValue 0 gives k 109, odd, so seedValue is 109 and the even-only null
            // dereference is skipped.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder11 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 113) % 128 = 114.
         */
        private var mixedValue: Int = (seedValue + 113) % 128
    }

    object Holder12 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 97) % 128 = 98.
         */
        private var mixedValue: Int = (seedValue + 97) % 128
    }

    object Holder13 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            // mixedValue is 0, so seedValue becomes 121.
            seedValue = (k + 121) % 128
        }
    }

    object Holder14 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 23) % 128 = 24.
         */
        private var mixedValue: Int = (seedValue + 23) % 128
    }

    object Holder15 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 105.
            seedValue = (j + 105) % 128
        }
    }

    object Holder16 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 101
            seedValue = k % 128
            // k is 101, odd; seedValue becomes 101 and the even-only dereference does not run.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder17 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 83
            mixedValue = i % 128
            // seedValue 1 gives i 84, even, so mixedValue is 84 and the odd-only dereference is
            // skipped.
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder18 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 115
            seedValue = k % 128
            // k is 115, odd, so seedValue is 115 and no exception is raised.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder19 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 7
            seedValue = j % 128
            // j is 7, odd; seedValue becomes 7 and the even-only dereference is skipped.
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder20 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 97
            mixedValue = i % 128
            // seedValue 1 gives i 98, even, so mixedValue is 98 and the odd-only division is
            // skipped.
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
            // j is 81, odd, so seedValue is 81 and the even-only dereference is skipped.
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder22 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 111
            seedValue = j % 128
            // j is 111, odd; seedValue becomes 111 with no throw.
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder23 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 61
            mixedValue = i % 128
            // seedValue 1 gives i 62, even, so mixedValue is 62 and the odd-only dereference is
            // skipped.
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder24 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 109
            seedValue = j % 128
            // j is 109, odd, so seedValue is 109 and the even-only division is not reached.
            if (j % 2 == 0) {
                val x = 72 / 0
            }
        }
    }

    object Holder25 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 125
            mixedValue = i % 128
            // seedValue 1 gives i 126, even; mixedValue becomes 126 and the odd-only dereference
            // is skipped.
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder26 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 41
            seedValue = k % 128
            // k is 41, odd, so seedValue is 41 and the even-only dereference is skipped.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder27 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 81
            seedValue = j % 128
            // j is 81, odd; seedValue becomes 81 and the even-only division is skipped.
            if (j % 2 == 0) {
                val x = 96 / 0
            }
        }
    }

    object Holder28 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 59) % 128 = 60.
         */
        private var mixedValue: Int = (seedValue + 59) % 128
    }

    object Holder29 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 33
            mixedValue = i % 128
            // seedValue 1 gives i 34, even, so mixedValue is 34 and the odd-only division is
            // skipped.
            if (i % 2 != 0) {
                val y = 55 / 0
            }
        }
    }

    object Holder30 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 117) % 128 = 118.
         */
        private var mixedValue: Int = (seedValue + 117) % 128
    }

    object Holder31 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 75
            seedValue = j % 128
            // j is 75, odd, so seedValue is 75 and the even-only division does not run.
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
            // j is 57, odd; seedValue becomes 57 and the even-only dereference is skipped.
            if (j % 2 == 0) (null as String?)!!
        }
    }

    object Holder33 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val i = mixedValue
            // mixedValue is 0, so seedValue becomes 37.
            seedValue = (i + 37) % 128
        }
    }

    object Holder34 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 99
            mixedValue = k % 128
            // seedValue 1 gives k 100, even, so mixedValue is 100 and the odd-only division is
            // skipped.
            if (k % 2 != 0) {
                val u = 40 / 0
            }
        }
    }

    object Holder35 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 119) % 128 = 120.
         */
        private var mixedValue: Int = (seedValue + 119) % 128
    }

    object Holder36 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 83) % 128 = 84.
         */
        private var mixedValue: Int = (seedValue + 83) % 128
    }

    object Holder37 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 7.
            seedValue = (j + 7) % 128
        }
    }

    object Holder38 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue
            // mixedValue is 0, so seedValue becomes 35.
            seedValue = (k + 35) % 128
        }
    }

    object Holder39 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val j = seedValue + 3
            mixedValue = j % 128
            // seedValue 1 gives j 4, even, so mixedValue is 4 and the odd-only dereference is
            // skipped.
            if (j % 2 != 0) (null as String?)!!
        }
    }

    object Holder40 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 73
            mixedValue = k % 128
            // seedValue 1 gives k 74, even; mixedValue becomes 74 and the odd-only division is
            // skipped.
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
            // mixedValue is 0, so seedValue becomes 115.
            seedValue = (j + 115) % 128
        }
    }

    object Holder42 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 9) % 128 = 10.
         */
        private var mixedValue: Int = (seedValue + 9) % 128
    }

    object Holder43 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 105
            mixedValue = i % 128
            // seedValue 1 gives i 106, even, so mixedValue is 106 and the odd-only dereference is
            // skipped.
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder44 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue + 79
            seedValue = j % 128
            // j is 79, odd, so seedValue is 79 and the even-only division is not reached.
            if (j % 2 == 0) {
                val y = 51 / 0
            }
        }
    }

    object Holder45 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 45) % 128 = 46.
         */
        private var mixedValue: Int = (seedValue + 45) % 128
    }

    object Holder46 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 33
            mixedValue = k % 128
            // seedValue 1 gives k 34, even; mixedValue becomes 34 and the odd-only dereference is
            // skipped.
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder47 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 107
            seedValue = k % 128
            // k is 107, odd, so seedValue is 107 and the even-only dereference is skipped.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder48 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 35.
            seedValue = (j + 35) % 128
        }
    }

    object Holder49 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 87) % 128 = 88.
         */
        private var mixedValue: Int = (seedValue + 87) % 128
    }

    object Holder50 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val i = seedValue + 57
            mixedValue = i % 128
            // seedValue 1 gives i 58, even, so mixedValue is 58 and the odd-only dereference is
            // skipped.
            if (i % 2 != 0) (null as String?)!!
        }
    }

    object Holder51 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 47
            mixedValue = k % 128
            // seedValue 1 gives k 48, even; mixedValue becomes 48 with no throw.
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder52 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue is recomputed as (0 + 1) % 128 = 1, its starting
            // value.
            seedValue = (j + 1) % 128
        }
    }

    object Holder53 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 103
            seedValue = k % 128
            // k is 103, odd, so seedValue is 103 and the even-only dereference is skipped.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder54 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 39.
            seedValue = (j + 39) % 128
        }
    }

    object Holder55 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 7
            mixedValue = k % 128
            // seedValue 1 gives k 8, even, so mixedValue is 8 and the odd-only dereference is
            // skipped.
            if (k % 2 != 0) (null as String?)!!
        }
    }

    object Holder56 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 5) % 128 = 6.
         */
        private var mixedValue: Int = (seedValue + 5) % 128
    }

    object Holder57 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 79.
            seedValue = (j + 79) % 128
        }
    }

    object Holder58 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 77.
            seedValue = (j + 77) % 128
        }
    }

    object Holder59 : SingletonRegistry() {
        private var seedValue: Int = 1
        /**
         * (1 + 49) % 128 = 50.
         */
        private var mixedValue: Int = (seedValue + 49) % 128
    }

    object Holder60 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val j = mixedValue
            // mixedValue is 0, so seedValue becomes 81.
            seedValue = (j + 81) % 128
        }
    }

    object Holder61 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val k = mixedValue + 5
            seedValue = k % 128
            // k is 5, odd, so seedValue is 5 and the even-only dereference is skipped.
            if (k % 2 == 0) (null as String?)!!
        }
    }

    object Holder62 : SingletonRegistry() {
        private var mixedValue: Int = 0
        private var seedValue: Int = 1

        init {
            val i = mixedValue
            // mixedValue is 0, so seedValue becomes 5.
            seedValue = (i + 5) % 128
        }
    }

    object Holder63 : SingletonRegistry() {
        private var seedValue: Int = 1
        private var mixedValue: Int = 0

        init {
            val k = seedValue + 35
            mixedValue = k % 128
            // seedValue 1 gives k 36, even; mixedValue becomes 36 and the odd-only dereference is
            // skipped.
            if (k % 2 != 0) (null as String?)!!
        }
    }


    object StateHolder02 : SingletonRegistry() {
        private var seed = 1
        /**
         * Reads seed after it is 1: (1 + 93) % 128 = 94.
         */
        private var value = (seed + 93) % 128
    }

    object StateHolder03 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 61
            value = next % 128
            // seed 1 gives next 62, even, so value is 62 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder04 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 97.
            seed = (value + 97) % 128
        }
    }

    object StateHolder05 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 9
            seed = next % 128
            // next is 9, odd, so seed is 9 and the even-only division is not reached.
            if (next % 2 == 0) {
                val quotient = 45 / 0
            }
        }
    }

    object StateHolder06 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 109.
            seed = (value + 109) % 128
        }
    }

    object StateHolder07 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 105
            value = next % 128
            // seed 1 gives next 106, even; value becomes 106 and the odd-only division is skipped.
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
            // next is 111, odd, so seed is 111 and the even-only throw is skipped.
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
            // next is 65, odd; seed becomes 65 with no throw.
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
            // next is 61, odd, so seed is 61 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder11 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 89) % 128 = 90.
         */
        private var value = (seed + 89) % 128
    }

    object StateHolder12 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 1
            seed = next % 128
            // next is 0 + 1 = 1, odd, so seed stays 1 and the even-only division is skipped.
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
            // next is 93, odd; seed becomes 93 and the even-only throw is skipped.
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
            // next is 119, odd, so seed is 119 and nothing is thrown.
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
            // seed 1 gives next 8, even, so value is 8 and the odd-only throw is skipped.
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
            // seed 1 gives next 42, even; value becomes 42 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder17 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 111) % 128 = 112.
         */
        private var value = (seed + 111) % 128
    }

    object StateHolder18 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 113
            value = next % 128
            // seed 1 gives next 114, even, so value is 114 and the odd-only division is not
            // reached.
            if (next % 2 != 0) {
                val quotient = 67 / 0
            }
        }
    }

    object StateHolder19 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 43) % 128 = 44.
         */
        private var value = (seed + 43) % 128
    }

    object StateHolder20 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 65) % 128 = 66.
         */
        private var value = (seed + 65) % 128
    }

    object StateHolder21 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 119) % 128 = 120.
         */
        private var value = (seed + 119) % 128
    }

    object StateHolder22 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 99.
            seed = (value + 99) % 128
        }
    }

    object StateHolder23 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 67
            seed = next % 128
            // next is 67, odd, so seed is 67 and the even-only throw is skipped.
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
            // next is 37, odd; seed becomes 37 and the even-only division is skipped.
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
            // next is 27, odd, so seed is 27 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder26 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 55) % 128 = 56.
         */
        private var value = (seed + 55) % 128
    }

    object StateHolder27 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 109
            seed = next % 128
            // next is 109, odd; seed becomes 109 and the even-only division does not run.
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
            // next is 63, odd, so seed is 63 and the even-only throw is skipped.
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
            // seed 1 gives next 58, even, so value is 58 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder30 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 119) % 128 = 120.
         */
        private var value = (seed + 119) % 128
    }

    object StateHolder31 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 43.
            seed = (value + 43) % 128
        }
    }

    object StateHolder32 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 53.
            seed = (value + 53) % 128
        }
    }

    object StateHolder33 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 37.
            seed = (value + 37) % 128
        }
    }

    object StateHolder34 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 43
            seed = next % 128
            // next is 43, odd; seed becomes 43 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder35 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 53) % 128 = 54.
         */
        private var value = (seed + 53) % 128
    }

    object StateHolder36 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 71) % 128 = 72.
         */
        private var value = (seed + 71) % 128
    }

    object StateHolder37 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 87
            value = next % 128
            // seed 1 gives next 88, even, so value is 88 and the odd-only throw is skipped.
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
            // next is 47, odd, so seed is 47 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder39 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 25) % 128 = 26.
         */
        private var value = (seed + 25) % 128
    }

    object StateHolder40 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 103.
            seed = (value + 103) % 128
        }
    }

    object StateHolder41 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 57
            seed = next % 128
            // next is 57, odd; seed becomes 57 with no throw.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder42 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 75.
            seed = (value + 75) % 128
        }
    }

    object StateHolder43 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 7.
            seed = (value + 7) % 128
        }
    }

    object StateHolder44 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 115) % 128 = 116.
         */
        private var value = (seed + 115) % 128
    }

    object StateHolder45 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 25
            seed = next % 128
            // next is 25, odd, so seed is 25 and the even-only throw is skipped.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder46 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 87) % 128 = 88.
         */
        private var value = (seed + 87) % 128
    }

    object StateHolder47 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 93
            value = next % 128
            // seed 1 gives next 94, even, so value is 94 and the odd-only division is skipped.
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
            // next is 11, odd; seed becomes 11 and the even-only division is not reached.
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
            // next is 7, odd, so seed is 7 and the even-only division is skipped.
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
            // seed 1 gives next 110, even; value becomes 110 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder51 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 103.
            seed = (value + 103) % 128
        }
    }

    object StateHolder52 : SingletonRegistry() {
        private var seed = 1
        private var value: Int

        init {
            val next = seed + 9
            value = next % 128
            // seed 1 gives next 10, even, so value is 10 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder53 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 11.
            seed = (value + 11) % 128
        }
    }

    object StateHolder54 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 33
            seed = next % 128
            // next is 33, odd; seed becomes 33 and the even-only throw is skipped.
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
            // seed 1 gives next 46, even, so value is 46 and the odd-only throw is skipped.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder56 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 3.
            seed = (value + 3) % 128
        }
    }

    object StateHolder57 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 49) % 128 = 50.
         */
        private var value = (seed + 49) % 128
    }

    object StateHolder58 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 55) % 128 = 56.
         */
        private var value = (seed + 55) % 128
    }

    object StateHolder59 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            val next = value + 55
            seed = next % 128
            // next is 55, odd, so seed is 55 and the even-only division is skipped.
            if (next % 2 == 0) {
                val quotient = 69 / 0
            }
        }
    }

    object StateHolder60 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 33) % 128 = 34.
         */
        private var value = (seed + 33) % 128
    }

    object StateHolder61 : SingletonRegistry() {
        private var value = 0
        private var seed = 1

        init {
            // value is 0, so seed becomes 33.
            seed = (value + 33) % 128
        }
    }

    object StateHolder62 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 7) % 128 = 8.
         */
        private var value = (seed + 7) % 128
    }

    object StateHolder63 : SingletonRegistry() {
        private var seed = 1
        /**
         * (1 + 123) % 128 = 124.
         */
        private var value = (seed + 123) % 128
    }


    object Holder022 : SingletonRegistry() {
        private var readable = 1
        /**
         * Reads readable after it is 1: (1 + 61) % 128 = 62.
         */
        private var readAge = (readable + 61) % 128
    }

    object Holder032 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // Only this last assignment counts: with readable 0, readAge ends at 107.
            readAge = (readable + 107) % 128
        }
    }

    object Holder042 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 91
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 92, and 92 % 2 is 0, so the odd-only division is skipped and
            // readAge stays 92.
            if (sum != 0) {
                val quotient = 31 / 0
            }
        }
    }

    object Holder052 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 107
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 108, even, so readAge is 108 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder062 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 47) % 128 = 48.
         */
        private var readAge = (readable + 47) % 128
    }

    object Holder072 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 39
            readAge %= 128
            val sum = readAge % 2
            // The earlier 1 - readable is replaced; readAge ends at 39, odd, so the even-only
            // throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder082 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 115) % 128 = 116.
         */
        private var readAge = (readable + 115) % 128
    }

    object Holder092 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 29
            readAge %= 128
            val sum = readAge % 2
            // readable 1 gives 30, even; readAge is 30 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder102 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // Only this last assignment counts: readAge ends at (0 + 51) % 128 = 51.
            readAge = (readable + 51) % 128
        }
    }

    object Holder112 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 13
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 14, even, so readAge is 14 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder122 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 29) % 128 = 30.
         */
        private var readAge = (readable + 29) % 128
    }

    object Holder132 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 37) % 128 = 38.
         */
        private var readAge = (readable + 37) % 128
    }

    object Holder142 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 39
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 0 + 39 = 39, odd, so the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder152 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 15) % 128 = 15.
            readAge = (readable + 15) % 128
        }
    }

    object Holder162 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 93
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 93, odd; the even-only throw does not run.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder172 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 27) % 128 = 27.
            readAge = (readable + 27) % 128
        }
    }

    object Holder182 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 23) % 128 = 24.
         */
        private var readAge = (readable + 23) % 128
    }

    object Holder192 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 109
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 110, even, so readAge is 110 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder202 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 75
            readAge %= 128
            val sum = readAge % 2
            // readAge is set to 1, then to readable 0, then stepped to 75; 75 is odd, so the
            // even-only division is skipped.
            if (sum == 0) {
                val quotient = 35 / 0
            }
        }
    }

    object Holder212 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 45
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 46, even; readAge is 46 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder222 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 25
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 26, even, so readAge is 26 and the odd-only division is skipped.
            if (sum != 0) {
                val quotient = 50 / 0
            }
        }
    }

    object Holder232 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 71) % 128 = 71.
            readAge = (readable + 71) % 128
        }
    }

    object Holder242 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 89
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 0 + 89 = 89, odd, so the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder252 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 13
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 14, even; readAge is 14 and the odd-only division is not reached.
            if (sum != 0) {
                val quotient = 16 / 0
            }
        }
    }

    object Holder262 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 63) % 128 = 63.
            readAge = (readable + 63) % 128
        }
    }

    object Holder272 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 1) % 128 = 2.
         */
        private var readAge = (readable + 1) % 128
    }

    object Holder282 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 105
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 106, even, so readAge is 106 and the odd-only division is skipped.
            if (sum != 0) {
                val quotient = 72 / 0
            }
        }
    }

    object Holder292 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 77) % 128 = 78.
         */
        private var readAge = (readable + 77) % 128
    }

    object Holder302 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 95
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 95, odd; the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder312 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 123
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 124, even, so readAge is 124 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder322 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 75) % 128 = 76.
         */
        private var readAge = (readable + 75) % 128
    }

    object Holder332 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 51
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 51, odd, so the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder342 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 79
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 79, odd; the even-only division is not reached.
            if (sum == 0) {
                val quotient = 30 / 0
            }
        }
    }

    object Holder352 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 19) % 128 = 19.
            readAge = (readable + 19) % 128
        }
    }

    object Holder362 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 49) % 128 = 49.
            readAge = (readable + 49) % 128
        }
    }

    object Holder372 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 97
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 97, odd, so the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder382 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 75) % 128 = 76.
         */
        private var readAge = (readable + 75) % 128
    }

    object Holder392 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 49
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 50, even; readAge is 50 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder402 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 1) % 128 = 2.
         */
        private var readAge = (readable + 1) % 128
    }

    object Holder412 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 59
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 59, odd, so the even-only division is skipped.
            if (sum == 0) {
                val quotient = 28 / 0
            }
        }
    }

    object Holder422 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 69
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 70, even, so readAge is 70 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder432 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 117) % 128 = 117.
            readAge = (readable + 117) % 128
        }
    }

    object Holder442 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 123) % 128 = 124.
         */
        private var readAge = (readable + 123) % 128
    }

    object Holder452 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 33) % 128 = 33.
            readAge = (readable + 33) % 128
        }
    }

    object Holder462 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 71) % 128 = 71.
            readAge = (readable + 71) % 128
        }
    }

    object Holder472 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 93
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 93, odd; the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder482 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 99
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 99, odd, so the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder492 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 57) % 128 = 58.
         */
        private var readAge = (readable + 57) % 128
    }

    object Holder502 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 3
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 3, odd; the even-only division is not reached.
            if (sum == 0) {
                val quotient = 32 / 0
            }
        }
    }

    object Holder512 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 103
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 103, odd, so the even-only division is skipped.
            if (sum == 0) {
                val quotient = 80 / 0
            }
        }
    }

    object Holder522 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 45
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 45, odd; the even-only throw is skipped.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder532 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 105
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 105, odd, so the even-only division is skipped.
            if (sum == 0) {
                val quotient = 26 / 0
            }
        }
    }

    object Holder542 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 43) % 128 = 43.
            readAge = (readable + 43) % 128
        }
    }

    object Holder552 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 25) % 128 = 26.
         */
        private var readAge = (readable + 25) % 128
    }

    object Holder562 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 23
            readAge %= 128
            val sum = readAge % 2
            // readAge ends at 23, odd; the even-only division does not run.
            if (sum == 0) {
                val quotient = 25 / 0
            }
        }
    }

    object Holder572 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 61) % 128 = 62.
         */
        private var readAge = (readable + 61) % 128
    }

    object Holder582 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 3
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 4, even, so readAge is 4 and the odd-only throw is skipped.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder592 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 87
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // readable 1 gives 88, even; readAge is 88 and the odd-only division is skipped.
            if (sum != 0) {
                val quotient = 85 / 0
            }
        }
    }

    object Holder602 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 63) % 128 = 64.
         */
        private var readAge = (readable + 63) % 128
    }

    object Holder612 : SingletonRegistry() {
        private var readable = 1
        /**
         * (1 + 17) % 128 = 18.
         */
        private var readAge = (readable + 17) % 128
    }

    object Holder622 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            // readAge ends at (0 + 95) % 128 = 95.
            readAge = (readable + 95) % 128
        }
    }

    // Entries that ordinal() and the callers name and that hold no counters of their own.
    object SingletonHolder15 : SingletonRegistry()
    object SingletonHolder16 : SingletonRegistry()
    object SingletonHolder17 : SingletonRegistry()
    object SingletonHolder18 : SingletonRegistry()
    object SingletonHolder19 : SingletonRegistry()
    object SingletonHolder20 : SingletonRegistry()
    object SingletonHolder21 : SingletonRegistry()
    object SingletonHolder22 : SingletonRegistry()
    object SingletonHolder23 : SingletonRegistry()
    object SingletonHolder25 : SingletonRegistry()
    object SingletonHolder26 : SingletonRegistry()
    object SingletonHolder27 : SingletonRegistry()
    object SingletonHolder28 : SingletonRegistry()
    object SingletonHolder29 : SingletonRegistry()
    object SingletonHolder30 : SingletonRegistry()
    object SingletonHolder34 : SingletonRegistry()
    object SingletonHolder44 : SingletonRegistry()
    object SingletonHolder55 : SingletonRegistry()
    object Kind38 : SingletonRegistry()
    object Kind44 : SingletonRegistry()
    object Kind45 : SingletonRegistry()
    object Kind46 : SingletonRegistry()
    object Kind47 : SingletonRegistry()
    object Kind48 : SingletonRegistry()
    object Kind49 : SingletonRegistry()
    object Vesper : SingletonRegistry()
    object Kind51 : SingletonRegistry()
    object Kind52 : SingletonRegistry()
    object Kind53 : SingletonRegistry()
    object Kind54 : SingletonRegistry()
    object Kind55 : SingletonRegistry()
    object Kind56 : SingletonRegistry()
    object Kind57 : SingletonRegistry()
    object Kind58 : SingletonRegistry()
    object Kind59 : SingletonRegistry()
    object Kind60 : SingletonRegistry()
    object Kind61 : SingletonRegistry()
    object Kind62 : SingletonRegistry()
    object Kind63 : SingletonRegistry()
    object Kind64 : SingletonRegistry()
    object Kind65 : SingletonRegistry()
    object Kind66 : SingletonRegistry()
    object Kind67 : SingletonRegistry()
    object Kind83 : SingletonRegistry()
    object Kind84 : SingletonRegistry()
    object Kind85 : SingletonRegistry()
    object Kind86 : SingletonRegistry()
    object Kind95 : SingletonRegistry()
    object Kind96 : SingletonRegistry()
    object SingletonHolder31 : SingletonRegistry()
    object SingletonHolder32 : SingletonRegistry()
    object SingletonHolder33 : SingletonRegistry()
    object SingletonHolder35 : SingletonRegistry()
    object SingletonHolder36 : SingletonRegistry()
    object Kind102 : SingletonRegistry()
    object Kind104 : SingletonRegistry()
    object Kind105 : SingletonRegistry()
    object SingletonHolder37 : SingletonRegistry()
    object SingletonHolder38 : SingletonRegistry()
    object Kind109 : SingletonRegistry()
    object Kind110 : SingletonRegistry()
    object SingletonHolder39 : SingletonRegistry()
    object SingletonHolder40 : SingletonRegistry()
    object SingletonHolder41 : SingletonRegistry()
    object SingletonHolder42 : SingletonRegistry()
    object SingletonHolder43 : SingletonRegistry()
    object SingletonHolder45 : SingletonRegistry()
    object Kind117 : SingletonRegistry()
    object Kind118 : SingletonRegistry()
    object Kind119 : SingletonRegistry()
    object Kind122 : SingletonRegistry()
    object Kind123 : SingletonRegistry()
    object SingletonHolder46 : SingletonRegistry()
    object StringFormatSingleton : SingletonRegistry()
    object Kind127 : SingletonRegistry()
    object Kind128 : SingletonRegistry()
    object Kind130 : SingletonRegistry()
    object SingletonHolder47 : SingletonRegistry()
    object Kind143 : SingletonRegistry()
    object ComponentSeven : SingletonRegistry()
    object SingletonHolder48 : SingletonRegistry()
    object Kind147 : SingletonRegistry()
    object Kind148 : SingletonRegistry()
    object Kind149 : SingletonRegistry()
    object Kind151 : SingletonRegistry()
    object StateCodeMapper : SingletonRegistry()
    object Kind158 : SingletonRegistry()
    object Kind159 : SingletonRegistry()
    object SingletonHolder49 : SingletonRegistry()
    object SingletonHolder50 : SingletonRegistry()
    object FloatListHolder : SingletonRegistry()
    object SingletonHolder51 : SingletonRegistry()
    object Kind164 : SingletonRegistry()
    object Kind165 : SingletonRegistry()
    object Kind166 : SingletonRegistry()
    object Kind167 : SingletonRegistry()
    object Kind168 : SingletonRegistry()
    object Kind169 : SingletonRegistry()
    object Kind170 : SingletonRegistry()
    object Kind171 : SingletonRegistry()
    object Kind172 : SingletonRegistry()
    object Kind173 : SingletonRegistry()
    object Kind174 : SingletonRegistry()
    object Kind175 : SingletonRegistry()
    object Kind176 : SingletonRegistry()
    object Kind177 : SingletonRegistry()
    object Kind178 : SingletonRegistry()
    object Kind179 : SingletonRegistry()
    object Kind180 : SingletonRegistry()
    object Kind181 : SingletonRegistry()
    object Kind182 : SingletonRegistry()
    object Kind183 : SingletonRegistry()
    object Kind184 : SingletonRegistry()
    object Kind185 : SingletonRegistry()
    object Kind186 : SingletonRegistry()
    object Kind187 : SingletonRegistry()
    object Kind188 : SingletonRegistry()
    object Kind189 : SingletonRegistry()
    object Kind190 : SingletonRegistry()
    object Kind191 : SingletonRegistry()
    object Dune : SingletonRegistry()
    object Fjord : SingletonRegistry()
    object Iris : SingletonRegistry()
    object Zephyr : SingletonRegistry()
    object Duneland : SingletonRegistry()
    object Kind228 : SingletonRegistry()
    object SingletonAlder : SingletonRegistry()
    object Kind239 : SingletonRegistry()
    object GesturePasswordStore : SingletonRegistry()
    object IntResultConverter : SingletonRegistry()
    object SingletonHolder52 : SingletonRegistry()
    object Kind245 : SingletonRegistry()
    object Kind247 : SingletonRegistry()
    object Kind248 : SingletonRegistry()
    object Kind249 : SingletonRegistry()
    object Kind250 : SingletonRegistry()
    object SingletonHolder56 : SingletonRegistry()
    object SingletonHolder53 : SingletonRegistry()
    object SingletonHolder54 : SingletonRegistry()
    object SingletonHolder57 : SingletonRegistry()
    object Kind262 : SingletonRegistry()
    object Kind263 : SingletonRegistry()
    object Kind264 : SingletonRegistry()
    object Kind265 : SingletonRegistry()
    object Wrenfield : SingletonRegistry()
    object Yewtree : SingletonRegistry()
    object Dogwood : SingletonRegistry()
    object Elder : SingletonRegistry()
    object Kind278 : SingletonRegistry()
    object Kind279 : SingletonRegistry()
    object Kind280 : SingletonRegistry()
    object Kind281 : SingletonRegistry()
    object Kind282 : SingletonRegistry()
    object Kind283 : SingletonRegistry()
    object Kind284 : SingletonRegistry()
    object Kind285 : SingletonRegistry()
    object Kind286 : SingletonRegistry()
    object Kind287 : SingletonRegistry()
    object Kind288 : SingletonRegistry()
    object Kind289 : SingletonRegistry()
    object Kind290 : SingletonRegistry()
    object Kind322 : SingletonRegistry()
    object Kind375 : SingletonRegistry()
    object Kind376 : SingletonRegistry()
    object Kind377 : SingletonRegistry()
    object Kind378 : SingletonRegistry()
    object Kind379 : SingletonRegistry()
    object Kind380 : SingletonRegistry()
    object Cypress : SingletonRegistry()
    object Kind433 : SingletonRegistry()
    object Kind434 : SingletonRegistry()
    object Kind436 : SingletonRegistry()
    object Kind437 : SingletonRegistry()
    object Kind456 : SingletonRegistry()
    object SingletonHolder58 : SingletonRegistry()
    object Kind463 : SingletonRegistry()
    object Kind464 : SingletonRegistry()
    object Kind465 : SingletonRegistry()
    object Kind476 : SingletonRegistry()
    object Kind477 : SingletonRegistry()
    object Holder582b : SingletonRegistry()
    object Holder562b : SingletonRegistry()
    /**
     * From this entry down to ViewCacheSource, no entry is tested in ordinal(), so calling
     * ordinal() on one reaches its final else and throws NoWhenBranchMatchedException.
     */
    object SingletonInterfaceList : SingletonRegistry()
    object SingletonNameKey : SingletonRegistry()
    object SingletonAddressKey : SingletonRegistry()
    object SingletonTypeKey : SingletonRegistry()
    object Finch : SingletonRegistry()
    object Sparrow : SingletonRegistry()
    object Lark : SingletonRegistry()
    object Thrush : SingletonRegistry()
    object Swallow : SingletonRegistry()
    object Magpie : SingletonRegistry()
    object Raven : SingletonRegistry()
    object Crow : SingletonRegistry()
    object Falcon : SingletonRegistry()
    object Hawk : SingletonRegistry()
    object Eagle : SingletonRegistry()
    object Osprey : SingletonRegistry()
    object Plover : SingletonRegistry()
    object Egret : SingletonRegistry()
    object Ibis : SingletonRegistry()
    object Crane : SingletonRegistry()
    object Stork : SingletonRegistry()
    object Pelican : SingletonRegistry()
    object Gannet : SingletonRegistry()
    object Puffin : SingletonRegistry()
    object Tern : SingletonRegistry()
    object Gull : SingletonRegistry()
    object Petrel : SingletonRegistry()
    object Albatross : SingletonRegistry()
    object Condor : SingletonRegistry()
    object Vulture : SingletonRegistry()
    object Owl : SingletonRegistry()
    object Kite : SingletonRegistry()
    object Harrier : SingletonRegistry()
    object Buzzard : SingletonRegistry()
    object Oriole : SingletonRegistry()
    object Starling : SingletonRegistry()
    object Warbler : SingletonRegistry()
    object Bunting : SingletonRegistry()
    object Linnet : SingletonRegistry()
    object Siskin : SingletonRegistry()
    object Dunnock : SingletonRegistry()
    object Nuthatch : SingletonRegistry()
    object Treecreeper : SingletonRegistry()
    object Woodpecker : SingletonRegistry()
    object Kingfisher : SingletonRegistry()
    object Bittern : SingletonRegistry()
    object Curlew : SingletonRegistry()
    object Dunlin : SingletonRegistry()
    object Sandpiper : SingletonRegistry()
    object Avocet : SingletonRegistry()
    object Lapwing : SingletonRegistry()
    object Dotterel : SingletonRegistry()
    object Godwit : SingletonRegistry()
    object Snipe : SingletonRegistry()
    object Woodcock : SingletonRegistry()
    object Grouse : SingletonRegistry()
    object Partridge : SingletonRegistry()
    object Quail : SingletonRegistry()
    object Pheasant : SingletonRegistry()
    object Ptarmigan : SingletonRegistry()
    object Swift : SingletonRegistry()
    object Cuckoo : SingletonRegistry()
    object Jackdaw : SingletonRegistry()
    object Rook : SingletonRegistry()
    object Chough : SingletonRegistry()
    object Dipper : SingletonRegistry()
    object Wagtail : SingletonRegistry()
    object Pipit : SingletonRegistry()
    object Shrike : SingletonRegistry()
    object Waxwing : SingletonRegistry()
    object Goldcrest : SingletonRegistry()
    object Firecrest : SingletonRegistry()
    object Chiffchaff : SingletonRegistry()
    object Redstart : SingletonRegistry()
    object Stonechat : SingletonRegistry()
    object Whinchat : SingletonRegistry()
    object Wheatear : SingletonRegistry()
    object Blackcap : SingletonRegistry()
    object Whitethroat : SingletonRegistry()
    object Redwing : SingletonRegistry()
    object Fieldfare : SingletonRegistry()
    object Bullfinch : SingletonRegistry()
    object Chaffinch : SingletonRegistry()
    object Greenfinch : SingletonRegistry()
    object Goldfinch : SingletonRegistry()
    object Crossbill : SingletonRegistry()
    object Hawfinch : SingletonRegistry()
    object Yellowhammer : SingletonRegistry()
    object Agate : SingletonRegistry()
    object Amethyst : SingletonRegistry()
    object Basalt : SingletonRegistry()
    object Cobalt : SingletonRegistry()
    object Coral : SingletonRegistry()
    object Feldspar : SingletonRegistry()
    object Galena : SingletonRegistry()
    object Granite : SingletonRegistry()
    object Gypsum : SingletonRegistry()
    object Hematite : SingletonRegistry()
    object Jet : SingletonRegistry()
    object Lapis : SingletonRegistry()
    object Marble : SingletonRegistry()
    object Mica : SingletonRegistry()
    object Obsidian : SingletonRegistry()
    object Pumice : SingletonRegistry()
    object Pyrite : SingletonRegistry()
    object Sapphire : SingletonRegistry()
    object Shale : SingletonRegistry()
    object Topaz : SingletonRegistry()
    object Tourmaline : SingletonRegistry()
    object Zircon : SingletonRegistry()
    object Malachite : SingletonRegistry()
    object Dolomite : SingletonRegistry()
    object Calcite : SingletonRegistry()
    object Fluorite : SingletonRegistry()
    object Magnetite : SingletonRegistry()
    object Olivine : SingletonRegistry()
    object Peridot : SingletonRegistry()
    object Rhodonite : SingletonRegistry()
    object Serpentine : SingletonRegistry()
    object Spinel : SingletonRegistry()
    object Talc : SingletonRegistry()
    object Turquoise : SingletonRegistry()
    object Emerald : SingletonRegistry()
    object Diamond : SingletonRegistry()
    object Citrine : SingletonRegistry()
    object Chalk : SingletonRegistry()
    object Cinnabar : SingletonRegistry()
    object Ash : SingletonRegistry()
    object Beech : SingletonRegistry()
    object Chestnut : SingletonRegistry()
    object Fir : SingletonRegistry()
    object Hawthorn : SingletonRegistry()
    object Hemlock : SingletonRegistry()
    object Larch : SingletonRegistry()
    object Oak : SingletonRegistry()
    object Pine : SingletonRegistry()
    object Poplar : SingletonRegistry()
    object Sycamore : SingletonRegistry()
    object Walnut : SingletonRegistry()
    object Magnolia : SingletonRegistry()
    object Sequoia : SingletonRegistry()
    object Hornbeam : SingletonRegistry()
    object Acacia : SingletonRegistry()
    object Baobab : SingletonRegistry()
    object Mahogany : SingletonRegistry()
    object ReadyStateRequestMethod : SingletonRegistry()
    object ErrorStateRequestMethod : SingletonRegistry()
    object SingletonIntMapSource : SingletonRegistry()
    /**
     * IntResultMapper takes its result key from this entry's value().
     */
    object CountResultKey : SingletonRegistry()
    object ItemListKey : SingletonRegistry()
    object ParsedValueKey : SingletonRegistry()
    object NestedObjectKey : SingletonRegistry()
    object IsProductionDKey : SingletonRegistry()
    object ErrorResponseTimeoutKey : SingletonRegistry()
    object MaxErrorTaskQueueLengthKey : SingletonRegistry()
    object MaxErrorTaskRunningTimeKey : SingletonRegistry()
    object IsProductionEKey : SingletonRegistry()
    object IsProductionCKey : SingletonRegistry()
    object DistributionJobTimeoutKey : SingletonRegistry()
    object DistributionJobMaxRetriesKey : SingletonRegistry()
    object IsProductionFKey : SingletonRegistry()
    object IsProductionBKey : SingletonRegistry()
    object SingletonLongSource : SingletonRegistry()
    object SingletonMapSource : SingletonRegistry()
    object SingletonLowMemory : SingletonRegistry()
    object SingletonThreshold : SingletonRegistry()
    /**
     * NonEmptyStringResult reads this entry's value() once, as the key for every result it builds.
     */
    object TextResultKey : SingletonRegistry()
    object SingletonCustom : SingletonRegistry()
    object SingletonPairMapSource : SingletonRegistry()
    /**
     * ParsedValue.parse compares lowercased input with this entry's value() to decide Empty.
     */
    object EmptyMarkerKey : SingletonRegistry()
    object SingletonTrio : SingletonRegistry()
    object Ne2Singleton : SingletonRegistry()
    object SatellitesKey : SingletonRegistry()
    object ElapsedKey : SingletonRegistry()
    /**
     * RequestResultMapper uses this entry's value() as the key of its Ok and Err results.
     */
    object EventsResultKey : SingletonRegistry()
    /**
     * Together with ValueKey below, this names the two entries of each event map in
     * RequestResultMapper.
     */
    object CodeKey : SingletonRegistry()
    object ValueKey : SingletonRegistry()
    object ShareTitle : SingletonRegistry()
    object CellsResultKey : SingletonRegistry()
    object TypeKey : SingletonRegistry()
    object StatusKey : SingletonRegistry()
    object LevelKey : SingletonRegistry()
    object NameKey : SingletonRegistry()
    object AreaKey : SingletonRegistry()
    object IdentityKey : SingletonRegistry()
    object LabelKey : SingletonRegistry()
    object OperatorKey : SingletonRegistry()
    object ChannelKey : SingletonRegistry()
    object TimestampKey : SingletonRegistry()
    object StrengthKey : SingletonRegistry()
    object QualityKey : SingletonRegistry()
    object BandwidthKey : SingletonRegistry()
    object EventListSource : SingletonRegistry()
    object ServerRequestIdKey : SingletonRegistry()
    object RefIdKey : SingletonRegistry()
    object VisitorIdKey : SingletonRegistry()
    object RequestIdKey : SingletonRegistry()
    object FlagsKey : SingletonRegistry()
    object HttpStatusKey : SingletonRegistry()
    object StartedAtKey : SingletonRegistry()
    object FinishedAtKey : SingletonRegistry()
    object CachedAtKey : SingletonRegistry()
    object ExpiresAtKey : SingletonRegistry()
    object RetryAtKey : SingletonRegistry()
    object LastSeenAtKey : SingletonRegistry()
    object ErrorMessageKey : SingletonRegistry()
    object PivotHolder : SingletonRegistry()
    object Teak : SingletonRegistry()
    object Ebony : SingletonRegistry()
    object Balsa : SingletonRegistry()
    object Xfer : SingletonRegistry()
    object Linden : SingletonRegistry()
    object Shell : SingletonRegistry()
    object CryptoKey : SingletonRegistry()
    object SingletonStringSource : SingletonRegistry()
    object ViewCacheSource : SingletonRegistry()

    companion object {
        // Counters stepped by ordinal() and by the lazy accessor; some ordinal()
        // branches return an alternate code depending on their parity.
        private var parity: Int = 0
        // Starts odd and stays odd: every write sets it to parity plus an odd constant, and parity
        // is always even, e.g. 0 + 83 = 83.
        private var seed: Int = 1
        // Read only by the init block below, as the base for initParity.
        private var initOffset: Int = 0
        // Overwritten by the init block with 39.
        private var initParity: Int = 1

        // lazy() with no mode argument uses synchronized initialization, so SessionFactoryProvider
        // runs once even if several threads ask for the value.
        private val deferredS5: Lazy<PayloadCodec> =
            lazy(SessionFactoryProvider)

        // initOffset is 0, so next is 39 and initParity becomes 39; 39 is odd, so the even-only
        // null!! is skipped.
        init {
            val next = initOffset + 39
            initParity = next % 128
            if (next % 2 == 0) null!!
        }

        // Every read steps seed from parity and returns the same Lazy; reading it does not build
        // the codec, only asking the Lazy for its value does.
        internal val deferred: Lazy<PayloadCodec>
            get() {
                val next = parity + 83
                seed = next % 128
                // parity is always even, so next is odd and this division is never reached; for
                // example parity 0 gives next 83 and seed 83.
                if (next % 2 == 0) {
                    val trap = 10 / 0
                }
                return deferredS5
            }
    }

    /**
     * The name under which this entry is sent and read back. The SDK keeps its names encoded and
     * nothing here decodes them, so asking for one fails; the SDK's callers report the failure.
     */
    fun value(): String = throw UnsupportedOperationException("encoded name")

    /**
     * Compares this with each entry in turn by identity and returns the number of the first match,
     * so entries near the end cost more comparisons, SingletonZinnia most. Each comparison reads
     * that entry's instance, so the objects tested before a match get initialized on the way; this
     * is why no entry's init may throw. A few branches also step seed or parity before returning.
     */
    fun ordinal(): Int = if (this == Kind0) {
        0
    } else if (this == Kind1) {
        1
    } else if (this == Kind2) {
        2
    } else if (this == Kind3) {
        3
    } else if (this == Kind4) {
        4
    } else if (this == Kind5) {
        5
    } else if (this == Kind6) {
        6
    } else if (this == Kind7) {
        7
    } else if (this == Kind8) {
        8
    } else if (this == Kind9) {
        9
    } else if (this == SingletonHolder15) {
        10
    } else if (this == SingletonHolder16) {
        11
    } else if (this == SingletonHolder17) {
        12
    } else if (this == SingletonHolder18) {
        13
    } else if (this == SingletonHolder19) {
        14
    } else if (this == SingletonHolder20) {
        15
    } else if (this == SingletonHolder21) {
        16
    } else if (this == SingletonHolder22) {
        17
    } else if (this == SingletonHolder23) {
        18
    } else if (this == Kind19) {
        19
    } else if (this == SingletonHolder25) {
        20
    } else if (this == SingletonHolder26) {
        21
    } else if (this == SingletonHolder27) {
        22
    } else if (this == SingletonHolder28) {
        23
    } else if (this == SingletonHolder29) {
        24
    } else if (this == SingletonHolder30) {
        25
    } else if (this == SingletonHolder34) {
        26
    } else if (this == SingletonHolder44) {
        27
    } else if (this == SingletonHolder55) {
        28
    } else if (this == SingletonEmber) {
        29
    } else if (this == SingletonPebble) {
        30
    } else if (this == SingletonArbor) {
        31
    } else if (this == SingletonLichen) {
        32
    } else if (this == SingletonMarble) {
        33
    } else if (this == SingletonNimbus) {
        34
    } else if (this == SingletonOpal) {
        35
    } else if (this == SingletonPrism) {
        36
    } else if (this == SingletonQuill) {
        37
    } else if (this == Kind38) {
        38
    } else if (this == SingletonRaven) {
        39
    } else if (this == SingletonSable) {
        40
    } else if (this == SingletonThistle) {
        41
    } else if (this == SingletonWren) {
        42
    } else if (this == SingletonXenon) {
        43
    } else if (this == Kind44) {
        44
    } else if (this == Kind45) {
        45
    } else if (this == Kind46) {
        46
    } else if (this == Kind47) {
        47
    } else if (this == Kind48) {
        48
    } else if (this == Kind49) {
        49
    } else if (this == Vesper) {
        50
    } else if (this == Kind51) {
        51
    } else if (this == Kind52) {
        52
    } else if (this == Kind53) {
        53
    } else if (this == Kind54) {
        54
    } else if (this == Kind55) {
        55
    } else if (this == Kind56) {
        56
    } else if (this == Kind57) {
        57
    } else if (this == Kind58) {
        58
    } else if (this == Kind59) {
        59
    } else if (this == Kind60) {
        60
    } else if (this == Kind61) {
        61
    } else if (this == Kind62) {
        62
    } else if (this == Kind63) {
        63
    } else if (this == Kind64) {
        64
    } else if (this == Kind65) {
        65
    } else if (this == Kind66) {
        66
    } else if (this == Kind67) {
        67
    } else if (this == Holder06) {
        68
    } else if (this == Holder13) {
        69
    } else if (this == Holder17) {
        70
    } else if (this == Holder232) {
        71
    } else if (this == Holder242) {
        72
    } else if (this == Holder262) {
        73
    } else if (this == Holder272) {
        74
    } else if (this == Holder282) {
        75
    } else if (this == Holder292) {
        76
    } else if (this == Holder32) {
        77
    } else if (this == Holder462) {
        78
    } else if (this == Holder51) {
        79
    } else if (this == Holder522) {
        80
    } else if (this == Holder602) {
        81
    } else if (this == Holder622) {
        82
    } else if (this == Kind83) {
        83
    } else if (this == Kind84) {
        84
    } else if (this == Kind85) {
        85
    } else if (this == Kind86) {
        86
    } else if (this == Holder022) {
        87
    } else if (this == Holder052) {
        88
    } else if (this == Holder12) {
        89
    } else if (this == Holder16) {
        90
    } else if (this == Holder44) {
        91
    } else if (this == Holder47) {
        92
    } else if (this == Holder532) {
        93
    } else if (this == SingletonVesper) {
        94
    } else if (this == Kind95) {
        95
    } else if (this == Kind96) {
        96
    } else if (this == SingletonHolder31) {
        97
    } else if (this == SingletonHolder32) {
        98
    } else if (this == SingletonHolder33) {
        99
    } else if (this == SingletonHolder35) {
        100
    } else if (this == SingletonHolder36) {
        101
    } else if (this == Kind102) {
        102
    } else if (this == Holder032) {
        // Writes parity from seed; seed is odd, so parity stays even, e.g. seed 1 gives 118.
        parity = (seed + 117) % 128
        103
    } else if (this == Kind104) {
        104
    } else if (this == Kind105) {
        105
    } else if (this == Holder252) {
        106
    } else if (this == SingletonHolder37) {
        107
    } else if (this == SingletonHolder38) {
        108
    } else if (this == Kind109) {
        109
    } else if (this == Kind110) {
        110
    } else if (this == SingletonHolder39) {
        111
    } else if (this == SingletonHolder40) {
        112
    } else if (this == SingletonHolder41) {
        113
    } else if (this == SingletonHolder42) {
        114
    } else if (this == SingletonHolder43) {
        115
    } else if (this == SingletonHolder45) {
        116
    } else if (this == Kind117) {
        117
    } else if (this == Kind118) {
        118
    } else if (this == Kind119) {
        119
    } else if (this == Holder11) {
        120
    } else if (this == SingletonYew) {
        121
    } else if (this == Kind122) {
        122
    } else if (this == Kind123) {
        123
    } else if (this == Holder042) {
        124
    } else if (this == SingletonHolder46) {
        125
    } else if (this == StringFormatSingleton) {
        126
    } else if (this == Kind127) {
        127
    } else if (this == Kind128) {
        128
    } else if (this == Holder01) {
        129
    } else if (this == Kind130) {
        130
    } else if (this == Lichen) {
        131
    } else if (this == Holder18) {
        132
    } else if (this == Holder31) {
        133
    } else if (this == Holder55) {
        134
    } else if (this == Holder562) {
        135
    } else if (this == Holder63) {
        136
    } else if (this == StateHolder02) {
        137
    } else if (this == StateHolder12) {
        138
    } else if (this == StateHolder38) {
        139
    } else if (this == StateHolder45) {
        140
    } else if (this == Holder02) {
        141
    } else if (this == SingletonHolder47) {
        142
    } else if (this == Kind143) {
        // With seed odd, e.g. 1, next is 120 and parity becomes 120; next is even, so 143 is
        // returned. 19525 would need an even seed, which no write to seed produces.
        val next = seed + 119
        parity = next % 128
        if (next % 2 != 0) 19525 else 143
    } else if (this == ComponentSeven) {
        144
    } else if (this == Holder07) {
        145
    } else if (this == SingletonHolder48) {
        146
    } else if (this == Kind147) {
        147
    } else if (this == Kind148) {
        148
    } else if (this == Kind149) {
        149
    } else if (this == Holder14) {
        150
    } else if (this == Kind151) {
        151
    } else if (this == Holder15) {
        152
    } else if (this == Holder45) {
        153
    } else if (this == Holder302) {
        154
    } else if (this == Holder20) {
        155
    } else if (this == Holder19) {
        156
    } else if (this == StateCodeMapper) {
        157
    } else if (this == Kind158) {
        158
    } else if (this == Kind159) {
        159
    } else if (this == SingletonHolder49) {
        160
    } else if (this == SingletonHolder50) {
        161
    } else if (this == FloatListHolder) {
        162
    } else if (this == SingletonHolder51) {
        163
    } else if (this == Kind164) {
        // parity is even, so seed becomes odd, e.g. parity 0 gives 55.
        seed = (parity + 55) % 128
        164
    } else if (this == Kind165) {
        165
    } else if (this == Kind166) {
        166
    } else if (this == Kind167) {
        167
    } else if (this == Kind168) {
        168
    } else if (this == Kind169) {
        169
    } else if (this == Kind170) {
        170
    } else if (this == Kind171) {
        171
    } else if (this == Kind172) {
        172
    } else if (this == Kind173) {
        173
    } else if (this == Kind174) {
        174
    } else if (this == Kind175) {
        175
    } else if (this == Kind176) {
        176
    } else if (this == Kind177) {
        177
    } else if (this == Kind178) {
        178
    } else if (this == Kind179) {
        // seed is odd, so parity becomes even, e.g. seed 1 gives 104.
        parity = (seed + 103) % 128
        179
    } else if (this == Kind180) {
        180
    } else if (this == Kind181) {
        181
    } else if (this == Kind182) {
        182
    } else if (this == Kind183) {
        183
    } else if (this == Kind184) {
        184
    } else if (this == Kind185) {
        185
    } else if (this == Kind186) {
        186
    } else if (this == Kind187) {
        187
    } else if (this == Kind188) {
        188
    } else if (this == Kind189) {
        189
    } else if (this == Kind190) {
        190
    } else if (this == Kind191) {
        191
    } else if (this == Amber) {
        192
    } else if (this == Birch) {
        193
    } else if (this == Cedar) {
        194
    } else if (this == Dune) {
        195
    } else if (this == Ember) {
        196
    } else if (this == Fjord) {
        197
    } else if (this == Gale) {
        198
    } else if (this == Hollow) {
        199
    } else if (this == Iris) {
        200
    } else if (this == Jade) {
        201
    } else if (this == Kelp) {
        202
    } else if (this == Lumen) {
        203
    } else if (this == Maple) {
        204
    } else if (this == Nectar) {
        205
    } else if (this == Onyx) {
        206
    } else if (this == Pebble) {
        207
    } else if (this == Reed) {
        208
    } else if (this == Slate) {
        209
    } else if (this == Thistle) {
        210
    } else if (this == Umber) {
        211
    } else if (this == Velvet) {
        212
    } else if (this == Willow) {
        213
    } else if (this == Xenon) {
        214
    } else if (this == Yarrow) {
        215
    } else if (this == Zephyr) {
        216
    } else if (this == Amberine) {
        217
    } else if (this == Birchwood) {
        218
    } else if (this == Cedarbrook) {
        219
    } else if (this == Duneland) {
        220
    } else if (this == Emberlight) {
        221
    } else if (this == Fernhill) {
        222
    } else if (this == Glenwood) {
        223
    } else if (this == Harbor) {
        224
    } else if (this == Inlet) {
        225
    } else if (this == Juniper) {
        226
    } else if (this == Kestrel) {
        227
    } else if (this == Kind228) {
        228
    } else if (this == Larkspur) {
        229
    } else if (this == Meadow) {
        230
    } else if (this == Nettle) {
        231
    } else if (this == Orchard) {
        232
    } else if (this == Pinecrest) {
        233
    } else if (this == Quillon) {
        234
    } else if (this == Rosemont) {
        235
    } else if (this == Sorrel) {
        236
    } else if (this == Tamarack) {
        237
    } else if (this == SingletonAlder) {
        238
    } else if (this == Kind239) {
        239
    } else if (this == GesturePasswordStore) {
        240
    } else if (this == IntResultConverter) {
        241
    } else if (this == SingletonUpland) {
        242
    } else if (this == SingletonHolder52) {
        243
    } else if (this == Kind244) {
        244
    } else if (this == Kind245) {
        245
    } else if (this == Holder542) {
        246
    } else if (this == Kind247) {
        247
    } else if (this == Kind248) {
        248
    } else if (this == Kind249) {
        249
    } else if (this == Kind250) {
        250
    } else if (this == SingletonHolder56) {
        251
    } else if (this == SingletonHolder53) {
        252
    } else if (this == SingletonHolder54) {
        253
    } else if (this == SingletonHolder57) {
        254
    } else if (this == SingletonDrift) {
        // seed odd, e.g. 1, gives next 90, even, so parity is 90 and 255 is returned rather than
        // 22724.
        val next = seed + 89
        parity = next % 128
        if (next % 2 != 0) 22724 else 255
    } else if (this == SingletonElm) {
        256
    } else if (this == SingletonFlint) {
        257
    } else if (this == SingletonGarnet) {
        258
    } else if (this == SingletonHeron) {
        259
    } else if (this == SingletonIndigo) {
        260
    } else if (this == SingletonJade) {
        261
    } else if (this == Kind262) {
        262
    } else if (this == Kind263) {
        263
    } else if (this == Kind264) {
        264
    } else if (this == Kind265) {
        265
    } else if (this == Upland) {
        266
    } else if (this == Zenith) {
        267
    } else if (this == Aspen) {
        268
    } else if (this == Wrenfield) {
        269
    } else if (this == Yewtree) {
        270
    } else if (this == Dogwood) {
        271
    } else if (this == Elder) {
        272
    } else if (this == Fennel) {
        273
    } else if (this == Garnet) {
        274
    } else if (this == Hazel) {
        275
    } else if (this == Kudzu) {
        276
    } else if (this == Basil) {
        277
    } else if (this == Kind278) {
        278
    } else if (this == Kind279) {
        279
    } else if (this == Kind280) {
        280
    } else if (this == Kind281) {
        281
    } else if (this == Kind282) {
        282
    } else if (this == Kind283) {
        283
    } else if (this == Kind284) {
        284
    } else if (this == Kind285) {
        285
    } else if (this == Kind286) {
        286
    } else if (this == Kind287) {
        287
    } else if (this == Kind288) {
        288
    } else if (this == Kind289) {
        289
    } else if (this == Kind290) {
        290
    } else if (this == Holder08) {
        291
    } else if (this == Holder092) {
        292
    } else if (this == Holder102) {
        // parity even, e.g. 0, gives next 111, odd, so seed is 111 and 293 is returned rather than
        // 29867.
        val next = parity + 111
        seed = next % 128
        if (next % 2 == 0) 29867 else 293
    } else if (this == Holder122) {
        294
    } else if (this == Holder112) {
        295
    } else if (this == Holder132) {
        296
    } else if (this == Holder142) {
        297
    } else if (this == Holder212) {
        298
    } else if (this == Holder22) {
        299
    } else if (this == Holder23) {
        300
    } else if (this == Holder24) {
        301
    } else if (this == Holder27) {
        302
    } else if (this == Holder28) {
        303
    } else if (this == Holder29) {
        304
    } else if (this == Holder30) {
        305
    } else if (this == Holder312) {
        306
    } else if (this == Holder322) {
        307
    } else if (this == Holder332) {
        308
    } else if (this == Holder342) {
        309
    } else if (this == Holder352) {
        310
    } else if (this == Holder36) {
        311
    } else if (this == Holder372) {
        312
    } else if (this == Holder38) {
        313
    } else if (this == Holder392) {
        314
    } else if (this == Holder402) {
        315
    } else if (this == Holder41) {
        316
    } else if (this == Holder42) {
        317
    } else if (this == Holder33) {
        318
    } else if (this == Holder422) {
        319
    } else if (this == Holder43) {
        320
    } else if (this == Holder452) {
        321
    } else if (this == Kind322) {
        322
    } else if (this == Holder472) {
        323
    } else if (this == Holder48) {
        324
    } else if (this == Holder49) {
        325
    } else if (this == Holder50) {
        326
    } else if (this == Holder512) {
        327
    } else if (this == Holder52) {
        328
    } else if (this == Holder53) {
        // parity 0 gives next 123, odd, so seed becomes 123 and 329 is returned.
        val next = parity + 123
        seed = next % 128
        if (next % 2 == 0) 21206 else 329
    } else if (this == Holder54) {
        330
    } else if (this == Holder57) {
        331
    } else if (this == Holder59) {
        332
    } else if (this == Holder60) {
        333
    } else if (this == Holder61) {
        334
    } else if (this == Holder62) {
        335
    } else if (this == StateHolder04) {
        336
    } else if (this == StateHolder03) {
        337
    } else if (this == StateHolder05) {
        338
    } else if (this == StateHolder11) {
        339
    } else if (this == StateHolder13) {
        340
    } else if (this == StateHolder14) {
        341
    } else if (this == Holder05) {
        342
    } else if (this == Holder062) {
        343
    } else if (this == Holder072) {
        344
    } else if (this == StateHolder15) {
        345
    } else if (this == StateHolder16) {
        346
    } else if (this == StateHolder17) {
        347
    } else if (this == StateHolder20) {
        348
    } else if (this == StateHolder21) {
        349
    } else if (this == StateHolder25) {
        350
    } else if (this == StateHolder26) {
        351
    } else if (this == StateHolder27) {
        352
    } else if (this == StateHolder28) {
        353
    } else if (this == StateHolder29) {
        354
    } else if (this == StateHolder30) {
        355
    } else if (this == StateHolder33) {
        356
    } else if (this == StateHolder34) {
        357
    } else if (this == StateHolder35) {
        358
    } else if (this == StateHolder36) {
        359
    } else if (this == StateHolder62) {
        360
    } else if (this == Holder482) {
        361
    } else if (this == Holder612) {
        362
    } else if (this == Holder152) {
        363
    } else if (this == Holder162) {
        364
    } else if (this == Holder172) {
        365
    } else if (this == Holder182) {
        366
    } else if (this == Holder192) {
        367
    } else if (this == Holder202) {
        368
    } else if (this == Holder26) {
        369
    } else if (this == Holder25) {
        370
    } else if (this == Holder432) {
        371
    } else if (this == Holder03) {
        372
    } else if (this == Holder04) {
        373
    } else if (this == Holder502) {
        374
    } else if (this == Kind375) {
        // seed 1 gives next 114, even, so parity is 114 and 375 is returned rather than 12422.
        val next = seed + 113
        parity = next % 128
        if (next % 2 != 0) 12422 else 375
    } else if (this == Kind376) {
        376
    } else if (this == Kind377) {
        377
    } else if (this == Kind378) {
        378
    } else if (this == Kind379) {
        // seed 1 gives next 50, even; parity becomes 50 and 379 is returned rather than 500.
        val next = seed + 49
        parity = next % 128
        if (next % 2 != 0) 500 else 379
    } else if (this == Kind380) {
        380
    } else if (this == StateHolder09) {
        381
    } else if (this == StateHolder10) {
        382
    } else if (this == StateHolder06) {
        383
    } else if (this == StateHolder07) {
        384
    } else if (this == StateHolder08) {
        385
    } else if (this == StateHolder19) {
        386
    } else if (this == StateHolder31) {
        387
    } else if (this == StateHolder32) {
        388
    } else if (this == Holder492) {
        389
    } else if (this == StateHolder63) {
        390
    } else if (this == Quartz) {
        391
    } else if (this == StateHolder37) {
        392
    } else if (this == Holder442) {
        393
    } else if (this == StateHolder18) {
        394
    } else if (this == StateHolder51) {
        395
    } else if (this == StateHolder52) {
        396
    } else if (this == StateHolder53) {
        // parity 0 gives next 95, odd, so seed is 95 and 397 is returned rather than 28198.
        val next = parity + 95
        seed = next % 128
        if (next % 2 == 0) 28198 else 397
    } else if (this == StateHolder56) {
        398
    } else if (this == StateHolder57) {
        399
    } else if (this == StateHolder55) {
        400
    } else if (this == StateHolder54) {
        401
    } else if (this == StateHolder46) {
        402
    } else if (this == StateHolder47) {
        403
    } else if (this == StateHolder49) {
        404
    } else if (this == StateHolder50) {
        405
    } else if (this == StateHolder48) {
        406
    } else if (this == StateHolder61) {
        407
    } else if (this == StateHolder58) {
        408
    } else if (this == StateHolder60) {
        409
    } else if (this == StateHolder59) {
        410
    } else if (this == StateHolder22) {
        411
    } else if (this == StateHolder24) {
        412
    } else if (this == StateHolder23) {
        413
    } else if (this == Holder382) {
        414
    } else if (this == Holder39) {
        415
    } else if (this == Holder412) {
        416
    } else if (this == Holder40) {
        417
    } else if (this == Holder34) {
        418
    } else if (this == Holder35) {
        419
    } else if (this == Holder362) {
        420
    } else if (this == Holder37) {
        421
    } else if (this == StateHolder40) {
        422
    } else if (this == StateHolder39) {
        423
    } else if (this == StateHolder42) {
        424
    } else if (this == StateHolder41) {
        425
    } else if (this == StateHolder44) {
        426
    } else if (this == StateHolder43) {
        427
    } else if (this == Holder58) {
        428
    } else if (this == Cypress) {
        429
    } else if (this == Jasper) {
        430
    } else if (this == Ivory) {
        431
    } else if (this == Holder582) {
        432
    } else if (this == Kind433) {
        433
    } else if (this == Kind434) {
        434
    } else if (this == SingletonCoral) {
        435
    } else if (this == Kind436) {
        436
    } else if (this == Kind437) {
        437
    } else if (this == SingletonBirch) {
        438
    } else if (this == SingletonAmber) {
        439
    } else if (this == SingletonAnchor) {
        440
    } else if (this == SingletonBeacon) {
        441
    } else if (this == SingletonCedar) {
        442
    } else if (this == SingletonDelta) {
        443
    } else if (this == SingletonFalcon) {
        444
    } else if (this == SingletonGranite) {
        445
    } else if (this == SingletonHarbor) {
        446
    } else if (this == SingletonIris) {
        447
    } else if (this == SingletonJuniper) {
        448
    } else if (this == SingletonKettle) {
        449
    } else if (this == SingletonLantern) {
        450
    } else if (this == SingletonMeadow) {
        451
    } else if (this == SingletonNectar) {
        452
    } else if (this == SingletonOrchid) {
        453
    } else if (this == SingletonQuartz) {
        454
    } else if (this == SingletonRipple) {
        455
    } else if (this == Kind456) {
        456
    } else if (this == Holder10) {
        457
    } else if (this == SingletonSaddle) {
        458
    } else if (this == SingletonTimber) {
        459
    } else if (this == SingletonUmber) {
        460
    } else if (this == SingletonHolder58) {
        461
    } else if (this == SingletonVelvet) {
        462
    } else if (this == SingletonWillow) {
        // The numbers do not follow the chain order here: SingletonWillow, SingletonYarrow and
        // SingletonZephyr return 468 to 470, while Kind463 to Kind465, SingletonBramble and
        // SingletonCobalt, tested after them, return 463 to 467. A caller gets the number, not the
        // position in the chain.
        468
    } else if (this == SingletonYarrow) {
        469
    } else if (this == SingletonZephyr) {
        470
    } else if (this == Kind463) {
        463
    } else if (this == Kind464) {
        464
    } else if (this == Kind465) {
        465
    } else if (this == SingletonBramble) {
        466
    } else if (this == SingletonCobalt) {
        467
    } else if (this == SingletonDune) {
        // Resumes at 471 after the run from 463 to 467 above.
        471
    } else if (this == SingletonEclipse) {
        472
    } else if (this == SingletonFjord) {
        473
    } else if (this == SingletonGlacier) {
        474
    } else if (this == SingletonHazel) {
        475
    } else if (this == Kind476) {
        476
    } else if (this == Kind477) {
        477
    } else if (this == SingletonIvory) {
        478
    } else if (this == SingletonJasper) {
        479
    } else if (this == Holder582b) {
        480
    } else if (this == Holder592) {
        481
    } else if (this == Holder562b) {
        482
    } else if (this == Holder552) {
        483
    } else if (this == Holder572) {
        484
    } else if (this == SingletonKelp) {
        485
    } else if (this == Kind486) {
        486
    } else if (this == Kind487) {
        487
    } else if (this == Kind488) {
        488
    } else if (this == SingletonZinnia) {
        489
    } else {
        // Reached for any entry not tested above, such as Finch or TextResultKey.
        throw NoWhenBranchMatchedException()
    }

}
