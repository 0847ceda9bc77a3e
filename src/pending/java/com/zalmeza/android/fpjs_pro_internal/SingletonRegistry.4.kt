package com.zalmeza.android.fpjs_pro_internal

// Every singleton keeps two private counters that are only updated while the object initializes.
sealed class SingletonRegistry {

    object Lumen : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // Each object's init runs once, on first access. seed is private and still 0 at this
            // point, so next is fixed at 15.
            val next = seed + 15
            counter = next % 128
            // next is 0 + 15 = 15, which is odd, so the division is skipped. If seed or the 15
            // ever made the sum even, 23 / 0 would throw ArithmeticException and Lumen would fail
            // to initialize on first access.
            if (next % 2 == 0) {
                val quotient = 23 / 0
            }
        }
    }

    object Birch : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // 0 + 119 = 119 is below 128, so counter is 119. The % 128 only changes sums of 128 or
            // more and keeps counter within 0..127.
            counter = (seed + 119) % 128
        }
    }

    object Cedar : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 1
            counter = next % 128
            if (next % 2 == 0) {
                // next is 1, which is odd, so the throw is not reached. An even sum would abort
                // Cedar's initialization with NullPointerException.
                throw NullPointerException()
            }
        }
    }

    object Heather : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 81) % 128
        }
    }

    object Ember : SingletonRegistry() {
        private var counter = 1
        /**
         * counter is declared above seed, so it already holds 1 when this runs, giving (1 + 89) %
         * 128 = 90. Putting seed first would make this initializer read counter before it is set.
         */
        private var seed = (counter + 89) % 128
    }

    object Clover : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 95) % 128
    }

    object Reed : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 25
            counter = next % 128
            if (next % 2 == 0) {
                // next is 25, which is odd, so no NullPointerException is thrown and counter
                // becomes 25.
                throw NullPointerException()
            }
        }
    }

    object Hollow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 63) % 128
        }
    }

    object Jasper : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 69) % 128
        }
    }

    object Jade : SingletonRegistry() {
        private var counter = 1
        /**
         * seed has no initializer, so the init block has to assign it before it ends.
         */
        private var seed: Int

        init {
            val next = counter + 105
            seed = next % 128
            // The parity test is reversed here: the throw happens on an odd sum. next is 1 + 105 =
            // 106, which is even, so initialization completes and seed becomes 106.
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
            // next is 1 + 55 = 56, which is even, so the division by zero is skipped and seed
            // becomes 56.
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
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Pinecrest : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 93) % 128
        }
    }

    object Nectar : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            // 125 is odd, so the throw is skipped, and 125 is below 128, so counter keeps 125.
            val next = seed + 125
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Onyx : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 29) % 128
    }

    object Pebble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 63) % 128
        }
    }

    object Orchard : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 107
            counter = next % 128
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
            // 1 + 25 = 26 is even, so initialization continues and seed becomes 26.
            if (next % 2 != 0) {
                val quotient = 59 / 0
            }
        }
    }

    object Slate : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 49) % 128
        }
    }

    object Moss : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 59) % 128
    }

    object Umber : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 87) % 128
    }

    object Velvet : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 115) % 128 = 116. Keep counter above seed so it is set first.
         */
        private var seed = (counter + 115) % 128
    }

    object Willow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 67) % 128
        }
    }

    object Xenon : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 31
            seed = next % 128
            // next is 32, which is even, so this guard does not throw and seed becomes 32.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Yarrow : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 53) % 128
        }
    }

    object Bramble : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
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
            if (next % 2 == 0) {
                // 39 is odd, so 34 / 0 is never evaluated on this path.
                val quotient = 34 / 0
            }
        }
    }

    object Cedarbrook : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 21) % 128
        }
    }

    object Thistle : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 97) % 128
        }
    }

    object Emberlight : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 99
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Fernhill : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 91) % 128
        }
    }

    object Glenwood : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 111
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Harbor : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 75) % 128
    }

    object Birchwood : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 39) % 128
    }

    object Basil : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 27
            seed = next % 128
            // 1 + 27 = 28 is even, so the throw on an odd sum is not reached.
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
            if (next % 2 == 0) {
                val quotient = 90 / 0
            }
        }
    }

    object Larkspur : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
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
        private var seed = (counter + 41) % 128
    }

    object Quartz : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 107) % 128
        }
    }

    object Maple : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 93) % 128
    }

    object Quillon : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 79
            seed = next % 128
            // 1 + 79 = 80 is even, so Quillon initializes and seed becomes 80.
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
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Juniper : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 27) % 128
    }

    object Tamarack : SingletonRegistry() {
        private var counter = 1
        private var seed = (counter + 117) % 128
    }

    object Rosemont : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 121
            seed = next % 128
            // 1 + 121 = 122 is even, so the division is skipped and seed becomes 122.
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
            if (next % 2 == 0) {
                val quotient = 74 / 0
            }
        }
    }

    object Grove : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 35) % 128
        }
    }

    object Zenith : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 87
            counter = next % 128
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
            // 1 + 123 = 124 stays below 128, and it is even, so seed becomes 124 without a throw.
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
            // 1 + 117 = 118 is even, so 16 / 0 is not evaluated.
            if (next % 2 != 0) {
                val quotient = 16 / 0
            }
        }
    }

    object Upland : SingletonRegistry() {
        private var counter = 1
        /**
         * (1 + 121) % 128 = 122. An addend of 127 or more would wrap past 127.
         */
        private var seed = (counter + 121) % 128
    }

    object Gale : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 25) % 128
        }
    }

    object Garnet : SingletonRegistry() {
        private var counter = 1
        private var seed: Int

        init {
            val next = counter + 33
            seed = next % 128
            // 1 + 33 = 34 is even, so no throw occurs and seed becomes 34.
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
            // 83 is odd, so the division is skipped and counter becomes 83.
            if (next % 2 == 0) {
                val quotient = 48 / 0
            }
        }
    }

    object Ivory : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 7) % 128
        }
    }

    object Lichen : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 69) % 128
        }
    }

    object Kudzu : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 7) % 128
        }
    }

    object Marigold : SingletonRegistry() {
        private var seed = 0
        private var counter = 1

        init {
            val next = seed + 69
            counter = next % 128
            // 69 is odd, so Marigold initializes with counter set to 69.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

}
