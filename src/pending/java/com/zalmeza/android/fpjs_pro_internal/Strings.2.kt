package com.zalmeza.android.fpjs_pro_internal

// Singleton markers; each initializer only updates its own private counters.
abstract class Strings {

    /**
     * Each object's initializer runs once, on first access. An exception thrown there reaches the
     * caller as ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError.
     * Every guarded throw below therefore depends on the parity of value1 plus the addend.
     */
    object SlotE4N2 : Strings() {
        private var value1 = 1
        /**
         * value2's initializer reads value1, so value1 must stay declared above it. Here (1 + 81)
         * % 128 = 82.
         */
        private var value2 = (value1 + 81) % 128
    }

    object SlotF4N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        /**
         * init runs after the property initializers above it, so value2's starting 0 is replaced
         * by 40.
         */
        init {
            val value3 = value1 + 39
            value2 = value3 % 128
            // value1 starts at 1 and 39 is odd, so value3 is 40, which is even, and this test is
            // false. Making value1 0, or the addend even, would make the first access to this
            // object fail.
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotM4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 83) % 128
        }
    }
    object SlotK4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 31
            value2 = value3 % 128
            // value1 starts at 0, so value3 is 31, which is odd, and the even test is false. The
            // throw is reached only if value1 or the addend changes parity.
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
            if (value3 % 2 == 0) {
                // 0 + 69 = 69 is odd, so the division by zero is never evaluated. If it were, its
                // ArithmeticException would surface from object initialization.
                val quotient = 2 / 0
            }
        }
    }


    object SlotJ4N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 27) % 128
    }

    object SlotL4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 97) % 128
        }
    }

    object SlotP4N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 85
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotS4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 19) % 128
        }
    }

    object SlotQ4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 23) % 128
        }
    }


    object SlotO4N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 47) % 128
    }

    object SlotR4N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 117) % 128
        }
    }

    object SlotU4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 59
            value2 = value3 % 128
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
            if (value3 % 2 == 0) {
                // 0 + 15 = 15 is odd, so the division is skipped.
                val quotient = 25 / 0
            }
        }
    }


    object SlotV4N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 97) % 128
    }

    object SlotZ4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 41) % 128
        }
    }

    object SlotB5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 61) % 128
        }
    }

    object SlotC5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 53
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotY4N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 87) % 128
        }
    }


    object SlotA5N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 55
            value2 = value3 % 128
            // This division case tests for odd, not even. 1 + 55 = 56 is even, so nothing throws.
            if (!(value3 % 2 == 0)) {
                // This division would run only if value1 or 55 changed so that the sum became odd.
                val quotient = 66 / 0
            }
        }
    }

    object SlotD5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 107) % 128
    }

    object SlotE5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 111) % 128
    }

    object SlotG5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 67) % 128
    }

    object SlotF5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 21
            value2 = value3 % 128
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
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotL5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 91) % 128
    }


    object SlotI5N2 : Strings() {
        private var value1 = 1
        /**
         * This is the largest sum here: 1 + 125 = 126, still under 128. The modulo therefore
         * leaves every value2 in this file unchanged.
         */
        private var value2 = (value1 + 125) % 128
    }

    object SlotJ5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 117
            value2 = value3 % 128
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
            if (!(value3 % 2 == 0)) {
                // value1 is 1, so 1 + 25 = 26 is even, and the odd test keeps the division from
                // running.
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
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


    object SlotR5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 55) % 128
    }


    object SlotS5N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 63
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


    object SlotQ5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 5) % 128
    }


    object SlotT5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 49
            value2 = value3 % 128
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


    object SlotN5N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 51) % 128
    }


    object SlotU5 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 27
            value2 = value3 % 128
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
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


    object SlotD6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 65) % 128
        }
    }

    object SlotC6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 121) % 128
        }
    }


    object SlotA6N2 : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 59
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                // 1 + 59 = 60 is even, so the odd test is false and the division is skipped.
                val quotient = 22 / 0
            }
        }
    }

    object SlotB6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 69) % 128
        }
    }

    object SlotZ5N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            if ((value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotE6N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 15) % 128
    }

    object SlotI6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 103) % 128
        }
    }

    object SlotG6N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 93
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                // 1 + 93 = 94 is even, so the division is skipped.
                val quotient = 13 / 0
            }
        }
    }

    object SlotF6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 37) % 128
        }
    }

    object SlotH6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 73
            value2 = value3 % 128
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
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


    object SlotL6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 91) % 128
        }
    }

    object SlotK6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            // 0 + 1 = 1, the same value value2 already held before init.
            value2 = (value1 + 1) % 128
        }
    }

    object SlotJ6N2 : Strings() {
        private var value1 = 1
        private var value2 = (value1 + 33) % 128
    }

    object SlotEv : Strings() {
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 97
            value2 = value3 % 128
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
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }

    object SlotT6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 9) % 128
        }
    }

    object SlotU6N2 : Strings() {
        
        private var value1 = 0
        private var value2 = 1

        init {
            val value3 = value1 + 69
            value2 = value3 % 128
            if (value3 % 2 == 0) {
                // 0 + 69 = 69 is odd, so the even test is false and the division is skipped.
                val quotient = 52 / 0
            }
        }
    }

    object SlotN6N2 : Strings() {
        
        private var value1 = 1
        private var value2 = (value1 + 39) % 128
    }

    object SlotS6N2 : Strings() {
        private var value1 = 0
        private var value2 = 1

        init {
            value2 = (value1 + 95) % 128
        }
    }

    object SlotY6N2 : Strings() {
        
        private var value1 = 1
        private var value2 = 0

        init {
            val value3 = value1 + 31
            value2 = value3 % 128
            if (!(value3 % 2 == 0)) {
                throw NullPointerException()
            }
        }
    }


}
