package com.zalmeza.android.fpjs_pro_internal

// This file shows part of the class SingletonRegistry: its nested singleton objects and their
// counters. The other parts of the class hold its other members.
sealed class SingletonRegistry {

    object Holder01 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 105) % 128
        }
    }

    object Holder02 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 61) % 128
    }

    object Holder03 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 107) % 128
        }
    }

    object Holder04 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 91
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // With readable = 1, readAge is (1 + 91) % 128 = 92, which is even, so this branch is
            // skipped. A start value or offset giving an odd result would divide by zero and throw
            // ArithmeticException during init.
            if (sum != 0) {
                val quotient = 31 / 0
            }
        }
    }

    object Holder05 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 107
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 107) % 128 = 108 is even, so no exception is thrown. An odd result would throw.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder06 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 47) % 128
    }

    object Holder07 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 39
            readAge %= 128
            val sum = readAge % 2
            // (0 + 39) % 128 = 39 is odd, so the check passes. An even result would throw here.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder08 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 115) % 128
    }

    object Holder09 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 29
            readAge %= 128
            val sum = readAge % 2
            // (1 + 29) % 128 = 30 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder10 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 51) % 128
        }
    }

    object Holder11 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 13
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 13) % 128 = 14 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder12 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 29) % 128
    }

    object Holder13 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 37) % 128
    }

    object Holder14 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 39
            readAge %= 128
            val sum = readAge % 2
            // (0 + 39) % 128 = 39 is odd, so init completes. Only an even result throws.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder15 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 15) % 128
        }
    }

    object Holder16 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = readable + 93
            readAge %= 128
            val sum = readAge % 2
            // (0 + 93) % 128 = 93 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder17 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 27) % 128
        }
    }

    object Holder18 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 23) % 128
    }

    object Holder19 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 109
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 109) % 128 = 110 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder20 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 75
            readAge %= 128
            val sum = readAge % 2
            // (0 + 75) % 128 = 75 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 35 / 0
            }
        }
    }

    object Holder21 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 45
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 45) % 128 = 46 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder22 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 25
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 25) % 128 = 26 is even, so the division by zero is not reached.
            if (sum != 0) {
                val quotient = 50 / 0
            }
        }
    }

    object Holder23 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 71) % 128
        }
    }

    object Holder24 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 89
            readAge %= 128
            val sum = readAge % 2
            // (0 + 89) % 128 = 89 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder25 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 13
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 13) % 128 = 14 is even, so the division by zero is not reached.
            if (sum != 0) {
                val quotient = 16 / 0
            }
        }
    }

    object Holder26 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 63) % 128
        }
    }

    object Holder27 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 1) % 128
    }

    object Holder28 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 105
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 105) % 128 = 106 is even, so the division by zero is not reached.
            if (sum != 0) {
                val quotient = 72 / 0
            }
        }
    }

    object Holder29 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 77) % 128
    }

    object Holder30 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 95
            readAge %= 128
            val sum = readAge % 2
            // (0 + 95) % 128 = 95 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder31 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 123
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 123) % 128 = 124 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder32 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 75) % 128
    }

    object Holder33 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 51
            readAge %= 128
            val sum = readAge % 2
            // (0 + 51) % 128 = 51 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder34 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 79
            readAge %= 128
            val sum = readAge % 2
            // (0 + 79) % 128 = 79 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 30 / 0
            }
        }
    }

    object Holder35 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 19) % 128
        }
    }

    object Holder36 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 49) % 128
        }
    }

    object Holder37 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 97
            readAge %= 128
            val sum = readAge % 2
            // (0 + 97) % 128 = 97 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder38 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 75) % 128
    }

    object Holder39 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 49
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 49) % 128 = 50 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder40 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 1) % 128
    }

    object Holder41 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 59
            readAge %= 128
            val sum = readAge % 2
            // (0 + 59) % 128 = 59 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 28 / 0
            }
        }
    }

    object Holder42 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 69
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 69) % 128 = 70 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder43 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 117) % 128
        }
    }

    object Holder44 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 123) % 128
    }

    object Holder45 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 33) % 128
        }
    }

    object Holder46 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 71) % 128
        }
    }

    object Holder47 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 93
            readAge %= 128
            val sum = readAge % 2
            // (0 + 93) % 128 = 93 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder48 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 99
            readAge %= 128
            val sum = readAge % 2
            // (0 + 99) % 128 = 99 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder49 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 57) % 128
    }

    object Holder50 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 3
            readAge %= 128
            val sum = readAge % 2
            // (0 + 3) % 128 = 3 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 32 / 0
            }
        }
    }

    object Holder51 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 103
            readAge %= 128
            val sum = readAge % 2
            // (0 + 103) % 128 = 103 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 80 / 0
            }
        }
    }

    object Holder52 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable + 45
            readAge %= 128
            val sum = readAge % 2
            // (0 + 45) % 128 = 45 is odd, so init completes.
            if (sum == 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder53 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 105
            readAge %= 128
            val sum = readAge % 2
            // (0 + 105) % 128 = 105 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 26 / 0
            }
        }
    }

    object Holder54 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 43) % 128
        }
    }

    object Holder55 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 25) % 128
    }

    object Holder56 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0

        init {
            readAge = 1 - readable
            readAge = readable
            readAge += 23
            readAge %= 128
            val sum = readAge % 2
            // (0 + 23) % 128 = 23 is odd, so the division by zero is not reached.
            if (sum == 0) {
                val quotient = 25 / 0
            }
        }
    }

    object Holder57 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 61) % 128
    }

    object Holder58 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 3
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 3) % 128 = 4 is even, so init completes.
            if (sum != 0) {
                throw NullPointerException()
            }
        }
    }

    object Holder59 : SingletonRegistry() {
        private var readable = 1
        private var readAge = 0

        init {
            readAge = readable + 87
            val temp = readAge % 128
            readAge = temp
            val sum = readAge % 2
            // (1 + 87) % 128 = 88 is even, so the division by zero is not reached.
            if (sum != 0) {
                val quotient = 85 / 0
            }
        }
    }

    object Holder60 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 63) % 128
    }

    object Holder61 : SingletonRegistry() {
        private var readable = 1
        private var readAge = (readable + 17) % 128
    }

    object Holder62 : SingletonRegistry() {
        private var readable = 0
        private var readAge = 0
        init {
            readAge = 1 - readable
            readAge = (readable + 95) % 128
        }
    }
}
