/*
 * Defines a sealed set of named entries. Each entry is either a Kotlin object or a class whose
 * companion builds its single instance, so other code can pick an entry and match on it. Many
 * entries hold private seed and counter fields. Their initializer sets counter to seed plus a
 * constant, taken modulo 128, and some of them also throw if that sum has a given parity; with the
 * starting values shown, no such throw is ever reached. The shared companion stores
 * SingletonRegistry.deferred and hands out its value through sharedValue. It also keeps a call
 * counter that makes currentTid read the Android thread id afresh only on certain calls and use a
 * per-thread copy otherwise.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Because Strings is sealed, all of its subclasses are declared in this file, so a when over
 * Strings can be exhaustive. Object entries match by name; class entries, the ones with a private
 * constructor and an instance field, match with is or by comparing with their instance.
 */
internal sealed class Strings {


    /**
     * Kotlin objects initialize on first access. Here counter becomes (1 + 57) % 128 = 58. Every
     * sum in this file is at most 126, so % 128 never changes it.
     */
    object Hydrogen : Strings() {
        private var seed = 1
        private var counter = (seed + 57) % 128
    }

    /**
     * The init block runs after both field initializers, so counter briefly holds 1 and then
     * becomes (0 + 105) % 128 = 105.
     */
    object Helium : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            counter = (seed + 105) % 128
        }
    }

    /**
     * counter = (1 + 29) % 128 = 30.
     */
    object Lithium : Strings() {
        private var seed = 1
        private var counter = (seed + 29) % 128
    }

    object Beryllium : Strings() {
        private var seed = 1
        private var counter = 0

        init {
            val sum = seed + 23
            counter = sum % 128
            // The sum is 1 + 23 = 24, which is even, so the odd-sum throw is skipped and counter
            // stays 24. If seed or the constant were edited to make the sum odd, the first access
            // to Beryllium would fail with ExceptionInInitializerError, and later accesses with
            // NoClassDefFoundError.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * counter = (1 + 111) % 128 = 112.
     */
    object Boron : Strings() {
        private var seed = 1
        private var counter = (seed + 111) % 128
    }

    object Carbon : Strings() {
        private var seed = 1
        private var counter = 0

        init {
            val sum = seed + 29
            counter = sum % 128
            // The sum is 1 + 29 = 30, which is even, so the integer division by zero, which would
            // raise ArithmeticException, is never evaluated.
            if (sum % 2 != 0) {
                45 / 0
            }
        }
    }

    object Nitrogen : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            val sum = seed + 59
            counter = sum % 128
            // The parity test is reversed here: an even sum throws. The sum is 0 + 59 = 59, which
            // is odd, so initialization completes with counter 59.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Oxygen : Strings() {
        private var seed = 0
        private var counter = 1

        init {
            // counter = (0 + 61) % 128 = 61.
            counter = (seed + 61) % 128
        }
    }

    /**
     * The constructor is private, so only code inside Fluorine can call it; the companion calls it
     * once, when Fluorine is first initialized. Companion members initialize in textual order, so
     * instance exists before seed and counter are set.
     */
    class Fluorine private constructor() : Strings() {
        companion object {
            val instance = Fluorine()

            private var seed: Int = 0
            private var counter = 1

            init {
                val sum = seed + 13
                counter = sum % 128
                // The sum is 0 + 13 = 13, which is odd, so the even-only 95 / 0 is skipped.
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
                // counter = (0 + 99) % 128 = 99.
                counter = (seed + 99) % 128
            }
        }
    }

    class Sodium private constructor() : Strings() {
        companion object {
            val instance = Sodium()

            private var seed: Int = 1
            /**
             * counter = (1 + 105) % 128 = 106.
             */
            private var counter = (seed + 105) % 128
        }
    }

    class Magnesium private constructor() : Strings() {
        companion object {
            val instance = Magnesium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // counter = (0 + 57) % 128 = 57.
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
                // counter = (0 + 117) % 128 = 117.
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
                val sum = seed + 121
                counter = sum % 128
                // The sum is 121, which is odd, so the even-sum throw is not reached.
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
                val sum = seed + 117
                counter = sum % 128
                // The sum is 117, which is odd, so the even-only division is not evaluated.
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
                // counter = 97. This is Sulfur's own private field, separate from Chlorine's
                // counter below, which also becomes 97.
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
                // counter = (0 + 115) % 128 = 115.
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
                val sum = seed + 121
                counter = sum % 128
                // The sum is 1 + 121 = 122, which is even, so the odd-sum throw is skipped.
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
                val sum = seed + 37
                counter = sum % 128
                // The sum is 1 + 37 = 38, which is even, so no throw.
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
                val sum = seed + 15
                counter = sum % 128
                // The sum is 0 + 15 = 15, which is odd, and only an even sum throws here.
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
                val sum = seed + 51
                counter = sum % 128
                // The sum is 1 + 51 = 52, which is even, so initialization completes.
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
            /**
             * counter = (1 + 9) % 128 = 10.
             */
            private var counter = (seed + 9) % 128
        }
    }

    class Chromium private constructor() : Strings() {
        companion object {
            val instance = Chromium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 57
                counter = sum % 128
                // The sum is 1 + 57 = 58, which is even, so 2 / 0 is not evaluated.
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
                // counter = (0 + 31) % 128 = 31.
                counter = (seed + 31) % 128
            }
        }
    }

    /**
     * Iron's companion holds only its instance and keeps no seed or counter.
     */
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
                val sum = seed + 95
                counter = sum % 128
                // The sum is 1 + 95 = 96, which is even, so the odd-only division is skipped.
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
                val sum = seed + 11
                counter = sum % 128
                // The sum is 0 + 11 = 11, which is odd, so the even-only division is skipped.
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
                // counter = (0 + 9) % 128 = 9.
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
                // The sum is 1 + 55 = 56, which is even, so no ArithmeticException is raised.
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
            /**
             * counter = (1 + 99) % 128 = 100.
             */
            private var counter = (seed + 99) % 128
        }
    }

    class Germanium private constructor() : Strings() {
        companion object {
            val instance = Germanium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // counter = (0 + 99) % 128 = 99.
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
                val sum = seed + 85
                counter = sum % 128
                // The sum is 85, which is odd, so the even-sum throw is not reached.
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
                // The sum is 77, which is odd, so the even-sum throw is not reached.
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
                // counter = (0 + 7) % 128 = 7.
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
                val sum = seed + 63
                counter = sum % 128
                // The sum is 1 + 63 = 64, which is even, so no throw.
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
                val sum = seed + 79
                counter = sum % 128
                // The sum is 1 + 79 = 80, which is even, so 95 / 0 is skipped.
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
                // The sum is 1 + 19 = 20, which is even, so 74 / 0 is skipped.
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
                val sum = seed + 69
                counter = sum % 128
                // The sum is 69, which is odd, and only an even sum throws.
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
            /**
             * counter = (1 + 33) % 128 = 34.
             */
            private var counter = (seed + 33) % 128
        }
    }

    class Molybdenum private constructor() : Strings() {
        companion object {
            val instance = Molybdenum()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 117
                counter = sum % 128
                // The sum is 1 + 117 = 118, which is even, so the division is skipped.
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
                // counter = (0 + 95) % 128 = 95.
                counter = (seed + 95) % 128
            }
        }
    }

    class Rhodium private constructor() : Strings() {
        companion object {
            val instance = Rhodium()

            private var seed: Int = 1
            /**
             * counter = (1 + 1) % 128 = 2.
             */
            private var counter = (seed + 1) % 128
        }
    }

    class Palladium private constructor() : Strings() {
        companion object {
            val instance = Palladium()

            private var seed: Int = 0
            private var counter = 1

            init {
                // counter = (0 + 29) % 128 = 29.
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
                // The sum is 1 + 95 = 96, which is even, so no throw.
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
                val sum = seed + 123
                counter = sum % 128
                // The sum is 1 + 123 = 124. That is still below 128, so counter is 124, and since
                // it is even the throw is skipped.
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
                // The sum is 1 + 19 = 20, which is even, so no throw.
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
                val sum = seed + 23
                counter = sum % 128
                // The sum is 0 + 23 = 23, which is odd, so the even-only 8 / 0 is skipped.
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
                val sum = seed + 3
                counter = sum % 128
                // The sum is 1 + 3 = 4, which is even, so no throw.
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
            /**
             * counter = (1 + 113) % 128 = 114.
             */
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
                // The sum is 1 + 85 = 86, which is even, so no throw.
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
                // counter = (0 + 93) % 128 = 93.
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
                // The sum is 1 + 33 = 34, which is even, so 54 / 0 is skipped.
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
            /**
             * counter = (1 + 73) % 128 = 74.
             */
            private var counter = (seed + 73) % 128
        }
    }

    class Terbium private constructor() : Strings() {
        companion object {
            val instance = Terbium()

            private var seed: Int = 1
            private var counter = 0

            init {
                val sum = seed + 107
                counter = sum % 128
                // The sum is 1 + 107 = 108, which is even, so 6 / 0 is skipped.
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
                // The sum is 1 + 69 = 70, which is even, so 93 / 0 is skipped.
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
                // The sum is 1 + 25 = 26, which is even, so no throw.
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
                val sum = seed + 99
                counter = sum % 128
                // The sum is 1 + 99 = 100, which is even, so no throw.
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
            /**
             * counter = (1 + 111) % 128 = 112.
             */
            private var counter = (seed + 111) % 128
        }
    }

    /**
     * The Slot entries follow the same pattern under the names value1, value2 and value3. Here
     * value2 = (1 + 81) % 128 = 82.
     */
    object SlotE4N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 81) % 128
    }

    object SlotF4N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 39
            value2 = value3 % 128
            // The negated test throws only on an odd sum. Here value3 is 1 + 39 = 40, so the throw
            // is skipped.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotM4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = (0 + 83) % 128 = 83.
            value2 = (value1 + 83) % 128
        }
    }
    object SlotK4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 31
            value2 = value3 % 128
            // value3 is 31, which is odd, and only an even value throws here.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotI4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            // value3 is 69, which is odd, so the quotient local is never assigned and no
            // ArithmeticException occurs.
            if (value3 % 2 == 0) {
                val quotient = 2 / 0
            }
        }
    }

    object SlotJ4N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 27) % 128 = 28.
         */
        private var value2 = (value1 + 27) % 128
    }

    object SlotL4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = (0 + 97) % 128 = 97.
            value2 = (value1 + 97) % 128
        }
    }

    object SlotP4N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 85
            value2 = value3 % 128
            // value3 is 1 + 85 = 86, which is even, so the odd-only throw is skipped.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotS4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 19.
            value2 = (value1 + 19) % 128
        }
    }

    object SlotQ4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 23.
            value2 = (value1 + 23) % 128
        }
    }

    object SlotO4N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 47) % 128 = 48.
         */
        private var value2 = (value1 + 47) % 128
    }

    object SlotR4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 117.
            value2 = (value1 + 117) % 128
        }
    }

    object SlotU4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 59
            value2 = value3 % 128
            // value3 is 59, which is odd, so no throw.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotW4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            // value3 is 69, which is odd, so no throw.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotT4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 29
            value2 = value3 % 128
            // value3 is 29, which is odd, so no throw.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotX4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 15
            value2 = value3 % 128
            // value3 is 15, which is odd, so 25 / 0 is not evaluated.
            if (value3 % 2 == 0) {
                val quotient = 25 / 0
            }
        }
    }

    object SlotV4N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 97) % 128 = 98.
         */
        private var value2 = (value1 + 97) % 128
    }

    object SlotZ4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 41.
            value2 = (value1 + 41) % 128
        }
    }

    object SlotB5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 61.
            value2 = (value1 + 61) % 128
        }
    }

    object SlotC5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 53
            value2 = value3 % 128
            // value3 is 1 + 53 = 54, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotY4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 87.
            value2 = (value1 + 87) % 128
        }
    }

    object SlotA5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 55
            value2 = value3 % 128
            // value3 is 1 + 55 = 56, which is even, so the odd-only division is skipped.
            if (!(value3 % 2 == 0)) {
                val quotient = 66 / 0
            }
        }
    }

    object SlotD5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 107) % 128 = 108.
         */
        private var value2 = (value1 + 107) % 128
    }

    object SlotE5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 111) % 128 = 112.
         */
        private var value2 = (value1 + 111) % 128
    }

    object SlotG5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 67) % 128 = 68.
         */
        private var value2 = (value1 + 67) % 128
    }

    object SlotF5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 21
            value2 = value3 % 128
            // value3 is 1 + 21 = 22, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotH5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 117
            value2 = value3 % 128
            // value3 is 1 + 117 = 118, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotL5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 91) % 128 = 92.
         */
        private var value2 = (value1 + 91) % 128
    }

    object SlotI5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 125) % 128 = 126, the largest sum in this file and still below 128.
         */
        private var value2 = (value1 + 125) % 128
    }

    object SlotJ5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 117
            value2 = value3 % 128
            // value3 is 118, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotK5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 25
            value2 = value3 % 128
            // value3 is 1 + 25 = 26, which is even, so 46 / 0 is skipped.
            if (!(value3 % 2 == 0)) {
                val quotient = 46 / 0
            }
        }
    }

    object SlotM5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 77
            value2 = value3 % 128
            // value3 is 1 + 77 = 78, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotR5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 55) % 128 = 56.
         */
        private var value2 = (value1 + 55) % 128
    }

    object SlotS5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 63
            value2 = value3 % 128
            // value3 is 1 + 63 = 64, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotQ5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 5) % 128 = 6.
         */
        private var value2 = (value1 + 5) % 128
    }

    object SlotT5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 49
            value2 = value3 % 128
            // value3 is 49, which is odd, and only an even value throws.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotN5N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 51) % 128 = 52.
         */
        private var value2 = (value1 + 51) % 128
    }

    object SlotU5 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 27
            value2 = value3 % 128
            // value3 is 1 + 27 = 28, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotX5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 101
            value2 = value3 % 128
            // value3 is 1 + 101 = 102, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotV5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 87
            value2 = value3 % 128
            // value3 is 1 + 87 = 88, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotY5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 59
            value2 = value3 % 128
            // value3 is 1 + 59 = 60, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotW5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 3
            value2 = value3 % 128
            // value3 is 1 + 3 = 4, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotD6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 65.
            value2 = (value1 + 65) % 128
        }
    }

    object SlotC6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 121.
            value2 = (value1 + 121) % 128
        }
    }

    object SlotA6N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 59
            value2 = value3 % 128
            // value3 is 1 + 59 = 60, which is even, so 22 / 0 is skipped.
            if (!(value3 % 2 == 0)) {
                val quotient = 22 / 0
            }
        }
    }

    object SlotB6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 69.
            value2 = (value1 + 69) % 128
        }
    }

    object SlotZ5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            // value3 is 69, which is odd, so no throw.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotE6N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 15) % 128 = 16.
         */
        private var value2 = (value1 + 15) % 128
    }

    object SlotI6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 103.
            value2 = (value1 + 103) % 128
        }
    }

    object SlotG6N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 93
            value2 = value3 % 128
            // value3 is 1 + 93 = 94, which is even, so 13 / 0 is skipped.
            if (!(value3 % 2 == 0)) {
                val quotient = 13 / 0
            }
        }
    }

    object SlotF6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 37.
            value2 = (value1 + 37) % 128
        }
    }

    object SlotH6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 73
            value2 = value3 % 128
            // value3 is 73, which is odd, so no throw.
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotM6N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 85
            value2 = value3 % 128
            // value3 is 1 + 85 = 86, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotL6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 91.
            value2 = (value1 + 91) % 128
        }
    }

    object SlotK6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = (0 + 1) % 128 = 1, the same as its starting value.
            value2 = (value1 + 1) % 128
        }
    }

    object SlotJ6N2 : Strings() {
        private var value1 = 1
        /**
         * value2 = (1 + 33) % 128 = 34.
         */
        private var value2 = (value1 + 33) % 128
    }

    object SlotEv : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 97
            value2 = value3 % 128
            // value3 is 1 + 97 = 98, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotO6N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 11
            value2 = value3 % 128
            // value3 is 1 + 11 = 12, which is even, so no throw.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotT6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 9.
            value2 = (value1 + 9) % 128
        }
    }

    object SlotU6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            // value3 is 69, which is odd, so 52 / 0 is skipped.
            if (value3 % 2 == 0) {
                val quotient = 52 / 0
            }
        }
    }

    object SlotN6N2 : Strings() {
        
        private var value1 = 1
        /**
         * value2 = (1 + 39) % 128 = 40.
         */
        private var value2 = (value1 + 39) % 128
    }

    object SlotS6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // value2 = 95.
            value2 = (value1 + 95) % 128
        }
    }

    object SlotY6N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 31
            value2 = value3 % 128
            // value3 is 1 + 31 = 32, which is even, so initialization of this last Slot entry
            // completes.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    // Entries that the callers name and that hold no counters of their own.
    object ErrorTagSdkState : Strings()
    /**
     * Each of these is a Kotlin object, so == and a when branch naming it both compare by identity
     * with the one instance.
     */
    object PrefixStrings : Strings()
    object ErrorTagGaid : Strings()
    object PathStrings : Strings()
    object Kind2 : Strings()
    object LongFieldKey : Strings()
    object LabeledListKey : Strings()
    object LabelKey : Strings()
    object NameKey : Strings()
    object ProviderFieldKey : Strings()
    object StringFieldKey : Strings()
    object IntFieldKey : Strings()
    object RecordListKey : Strings()
    object IdKey : Strings()
    object NamedFieldKey : Strings()
    object TextFieldKey : Strings()
    object GroupedFieldKey : Strings()
    object AllPairsKey : Strings()
    object CommonPairsKey : Strings()
    object RemainingPairsKey : Strings()
    object SimpleFieldKey : Strings()
    object HolderFieldKey : Strings()
    object EntryListKey : Strings()
    object ElapsedKey : Strings()
    object OrientationKey : Strings()
    object ContentFilePath : Strings()
    object ErrorTagFingerprintObtain : Strings()
    object TitleStrings : Strings()
    object LabelStrings : Strings()
    object ErrorTagAndroidVersion : Strings()
    object ErrorTagManufacturer : Strings()
    object SatellitesKey : Strings()
    object MetadataKey : Strings()
    object SourceKey : Strings()
    object ResultLabelKey : Strings()
    object BooleanFlag : Strings()
    object CacheDirName : Strings()
    object ComponentListLabel : Strings()
    object ValueKey : Strings()
    object RootFdCounts : Strings()
    object GlobalSettingKey : Strings()
    object ErrorKey : Strings()
    object ErrorMessageKey : Strings()
    object ErrorCodeKey : Strings()
    object IntResultLabel : Strings()
    object CoordinatesKey : Strings()
    object AltitudeKey : Strings()
    object AccuracyKey : Strings()
    object VerticalAccuracyKey : Strings()
    object MockKey : Strings()
    object ProviderKey : Strings()
    object TimeKey : Strings()
    object LongMapLabel : Strings()
    object Status : Strings()
    object DisplayCategory : Strings()
    object ModeMethod : Strings()
    object JSONUrl : Strings()
    object SecureRandomSpi : Strings()
    object SignalSource2 : Strings()
    object WorkModeKey : Strings()
    object SignalSource4 : Strings()
    /**
     * In a when over Strings used as an expression with no else branch, every entry listed here
     * and above needs its own branch, including any added later.
     */
    object SignalSource : Strings()

    /**
     * The name under which this entry is sent and read back. The SDK keeps its names encoded and
     * nothing here decodes them, so asking for one fails; the SDK's callers report the failure.
     */
    val value: String
        get() = throw UnsupportedOperationException("encoded name")

    /**
     * The companion's fields are set when it is first initialized. SingletonRegistry.deferred is
     * read once at that point, and after that only its value is read, on each resolveSharedValue
     * call.
     */
    companion object {
        private val deferred = SingletonRegistry.deferred

        // seed is private and nothing in this file assigns it, so it stays 0 and the parity checks
        // in sharedValue and resolveSharedValue always pass.
        private var seed = 0
        private var counter = 1
        /**
         * These are public and writable. Setting callCounter to a multiple of 7406971 (0 included)
         * makes the next currentTid call read the id again. cachedTid holds the id read by the
         * last such call; cached calls return the calling thread's own id.
         */
        var callCounter = 0
        // Written only on the re-read path of currentTid; the cached path never touches it, so it
        // can hold the id of whichever thread last re-read.
        var cachedTid = 0
        // A ThreadLocal gives each thread its own slot, so a re-read on one thread does not change
        // what another thread gets back.
        private val threadTid = ThreadLocal<Int>()

        // Writes counter three times: 33 here, then 85 inside resolveSharedValue, then 109. The
        // sum 0 + 109 is odd, so the even-sum throw is skipped and the value from
        // resolveSharedValue is returned unchanged.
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

        // Any exception raised while reading value propagates to sharedValue's caller. The sum 0 +
        // 85 = 85 is odd, so this method adds no throw of its own.
        private fun resolveSharedValue() = run {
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
        @Synchronized
        public fun currentTid(): Int {
            // @Synchronized on this companion function locks the companion object, so two
            // currentTid calls never read the same count. At 0 the remainder is 0 and the id is
            // read afresh; counts 1 through 7406970 use the cached path, and count 7406971
            // re-reads.
            val count = callCounter
            val remainder = count % 7406971
            // Past Int.MAX_VALUE the increment wraps to Int.MIN_VALUE. The remainder then follows
            // the negative dividend, so it is negative or zero, and only zero still leads to a
            // re-read.
            callCounter = count + 1
            if (remainder != 0) {
                // Each thread keeps its own cached id, so the caller always gets its own id.
                return threadTid.get() ?: android.os.Process.myTid().also { threadTid.set(it) }
            }
            // The fresh id goes into both the shared cachedTid and this thread's slot, so this
            // thread's later cached calls return it.
            cachedTid = android.os.Process.myTid()
            threadTid.set(cachedTid)
            return cachedTid
        }
    }
}
