/*
 * Extracts "[key]: [value]" pairs from text into PropertyEntry objects. parseSegments finds each
 * '[' and hands it to parseSegment. That method locates the key's ']', skips whitespace through
 * dispatchCall, checks for a ':' and a bracketed value, and adds the entry. It then returns the
 * index where the next search starts, or -1 to end the scan. dispatchCall also routes to
 * parseCatching, which runs parseSegments and wraps its success or failure with ResultWrapper. The
 * companion's lastState and nextState counters are shared by every instance, and getCpuTime caches
 * the process CPU time between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.RequestNotFound

class BracketParser {

    // Collects "[key]: [value]" pairs; brackets without a following value are skipped
    private fun parseSegments(text: String): List<PropertyEntry> {
        val tokens = ArrayList<PropertyEntry>()
        // Scanning starts at the first '['; text without one returns an empty list without ever
        // calling parseSegment.
        var start = text.indexOf('[')
        lastState = (nextState + 81) % 128
        while (start >= 0) {
            val hashInv = System.identityHashCode(this).inv()
            val hashMask = (hashInv or 0x865ad5e6.toInt()).inv()
            val hashTerm = -(-(((hashMask and 0x20852a19) or (hashMask xor 0x20852a19)) * -160))
            val noise = RequestNotFound.component5()
            val noiseMask = (0xbef9f1f6.toInt() or noise).inv()
            val end: Int
            // The test mixes this object's identity hash with values from
            // RequestNotFound.component5(). Whichever branch runs, parseSegment receives the same
            // arguments.
            if ((0xb9fa0acc.toInt() xor hashTerm) + ((hashTerm and 0xb9fa0acc.toInt()) shl 1) -
                ((((hashInv and 0x26d56af9) or (0x26d56af9 xor hashInv)).inv() or 0x865ad5e6.toInt()) * 160).inv() - 1 <=
                1347751025 - (-(-(((noiseMask and 0x1c40c0a4) or (0x1c40c0a4 xor noiseMask)) * -756))).inv() -
                ((noise.inv() or 0xbef9f1f6.toInt()) * 756).inv() - 1) {
                end = parseSegment(text, start, tokens)
                val trap = 43 / 0
                if (end == -1) {
                    val state = nextState
                    lastState = (((state or 0x79) shl 1) - (state xor 0x79)) % 128
                    start = -1
                    continue
                }
            } else {
                end = parseSegment(text, start, tokens)
                // A -1 from parseSegment sets start to -1, which ends the loop and returns the
                // entries gathered so far.
                if (end == -1) {
                    val state = nextState
                    lastState = (((state or 0x79) shl 1) - (state xor 0x79)) % 128
                    start = -1
                    continue
                }
            }
            // end lies just past the last bracket parseSegment consumed. For "[a] [b]" the first
            // call returns 3, the scan resumes at the '[' at 4, and neither bracket yields an
            // entry because no ':' follows either key.
            start = text.indexOf('[', end)
            lastState = (nextState + 27) % 128
        }
        return tokens
    }

    /**
     * Besides the CPU-time cache, this companion holds parseSegment, dispatchCall and
     * parseCatching, so the counters they update are shared by all BracketParser instances.
     */
    private companion object CpuTimer {
        // Counters mixed by the integrity checks below
        private var lastState = 0
        private var nextState = 1

        var count = 0
        var cachedTime = 0

        init {
            RequestNotFound.component5()
            RequestNotFound.component5()
        }

        /**
         * Only a call that finds count divisible by 9860404 reads Process.getElapsedCpuTime. The
         * first call sees 0 and refreshes, and the following 9,860,403 calls return that cached
         * value. The Long millisecond reading is truncated by toInt.
         */
        fun getCpuTime(): Int {
            val current = count
            val remainder = current % 9860404
            count = current + 1
            if (remainder != 0) {
                return cachedTime
            }
            cachedTime = android.os.Process.getElapsedCpuTime().toInt()
            return cachedTime
        }

        /**
         * The method returns one of three values. It returns -1 when no ']' closes the key or the
         * value's '[' is never closed. It returns close + 1 when no bracketed value follows the
         * key. Otherwise it adds the entry and returns one past the value's ']'. For "[a]: [b]",
         * the key closes at 2, the ':' sits at 3, and skipping from 4 stops at the '[' at 5. The
         * value's ']' is at 7, so 8 is returned.
         */
        @JvmStatic
        private fun parseSegment(text: String, start: Int, tokens: MutableList<PropertyEntry>): Int {
            nextState = (lastState + 93) % 128
            val close = text.indexOf(']', start + 1)
            if (close < 0) {
                val state = nextState
                val mixed = ((state or 0xb) shl 1) - (state xor 0xb)
                lastState = mixed % 128
                if (mixed % 2 != 0) {
                    val trap = 31 / 0
                }
                return -1
            }
            val closeNoise = RequestNotFound.component5()
            val scaledClose = close * 246
            val shiftedClose = ((0xffffff0c.toInt() or scaledClose) shl 1) - (scaledClose xor 0xffffff0c.toInt())
            val closeInv = close.inv()
            val noiseMask = (closeNoise.inv() or closeInv).inv()
            val oneMask = ((closeInv xor 1) or (closeInv and 1)).inv()
            val closeTerm = -(-(((noiseMask and oneMask) or (noiseMask xor oneMask)) * -245))
            val outerMask = (closeNoise or closeInv).inv()
            val skipArgs = arrayOf<Any>(text, (shiftedClose and closeTerm) + (closeTerm or shiftedClose) +
                    ((closeInv xor closeNoise) or (closeInv and closeNoise)).inv() * -245 +
                    ((outerMask and 1) or (outerMask xor 1)) * 245)
            val afterClose = dispatchCall(1140061483, RequestNotFound.component5(), skipArgs, RequestNotFound.component5(),
                RequestNotFound.component5(), -1140061483, RequestNotFound.component5()) as Int
            // afterClose is the first non-whitespace index after the key's ']'. getOrNull yields
            // null past the end, which counts the same as a missing ':'.
            val colon = text.getOrNull(afterClose)
            val valueSearch: Int
            if (colon == null || colon != ':') {
                // text.length makes the getOrNull below return null, so the pair is treated as
                // having no value.
                valueSearch = text.length
            } else {
                // (a or 1)*2 - (a xor 1) equals a + 1, so whitespace skipping starts right after
                // the colon.
                val colonArgs = arrayOf<Any>(text, ((afterClose or 1) shl 1) - (afterClose xor 1))
                valueSearch = dispatchCall(1140061483, RequestNotFound.component5(), colonArgs, RequestNotFound.component5(),
                    RequestNotFound.component5(), -1140061483, RequestNotFound.component5()) as Int
            }
            val opening = text.getOrNull(valueSearch)
            val hasValue: Boolean
            // Only a '[' at the skipped-to position counts as a value. Any other character, or the
            // end of the text, leaves hasValue false.
            if (opening == null) {
                val state = lastState
                nextState = (((state or 0x57) shl 1) - (state xor 0x57)) % 128
                hasValue = false
            } else if (opening == '[') {
                lastState = (nextState + 105) % 128
                hasValue = true
            } else {
                hasValue = false
            }
            val valueEnd: Int
            if (hasValue) {
                val state = nextState
                lastState = ((state xor 0x7b) + ((state and 0x7b) shl 1)) % 128
                val scaledSearch = valueSearch * -216
                val startInv = start.inv()
                val startOddMask = ((startInv and 1.inv()) or (0xfffffffe.toInt() xor startInv)).inv()
                val searchInv = valueSearch.inv()
                val crossMask = ((searchInv xor start) or (searchInv and start)).inv()
                val searchOddMask = ((0xfffffffe.toInt() xor searchInv) or (searchInv and 1.inv())).inv()
                val startEvenMask = ((0xfffffffe.toInt() xor start) or (1.inv() and start)).inv()
                val searchInv2 = valueSearch.inv()
                val startInv2 = start.inv()
                valueEnd = text.indexOf(']',
                    ((0xfffffe4f.toInt() or scaledSearch) shl 1) - (scaledSearch xor 0xfffffe4f.toInt()) -
                    (-(-(((startOddMask and crossMask) or (startOddMask xor crossMask)) * 217))).inv() - 1 +
                    ((searchOddMask and startEvenMask) or (searchOddMask xor startEvenMask)) * 217 -
                    (-(-((((searchInv2 and startInv2) or (searchInv2 xor startInv2)).inv() or 1) * 217))).inv() - 1)
            } else {
                valueEnd = -1
            }
            if (!hasValue) {
                val mixed = nextState + 99
                lastState = mixed % 128
                return if (mixed % 2 != 0) close % 0 else close - -1
            }
            // An unclosed value bracket ends the whole scan. A missing value does not:
            // parseSegments continues after the key.
            if (valueEnd < 0) {
                val state = lastState
                nextState = ((state xor 0xb) + ((state and 0xb) shl 1)) % 128
                return -1
            }

            val keyBase = 614 - (-(-(start * -613))).inv()
            val startMask = ((0xfffffffe.toInt() xor start) or (1.inv() and start)).inv()
            val keyNoise = RequestNotFound.component5()
            val keyMix = (startMask and keyNoise) or (keyNoise xor startMask)
            val startFlip = start.inv()
            val flipMask = ((startFlip xor 1) or (startFlip and 1)).inv()
            val keyTerm = ((keyMix and flipMask) or (keyMix xor flipMask)) * 614
            val keySum = (keyBase and keyTerm) + (keyBase or keyTerm)
            val noiseInv = keyNoise.inv()
            val noiseOddMask = ((0xfffffffe.toInt() xor noiseInv) or (1.inv() and noiseInv)).inv() or
                    (0xfffffffe.toInt() or start).inv()
            val sharedMask = ((noiseInv xor start) or (noiseInv and start)).inv()
            val noiseTerm = ((noiseOddMask and sharedMask) or (noiseOddMask xor sharedMask)) * -1228
            val noiseOr = keyNoise.inv() or 1
            val keyStart = (keySum and noiseTerm) + (noiseTerm or keySum) -
                    (-(-((((noiseOr and start) or (noiseOr xor start)).inv() or
                    (noiseInv or ((0xfffffffe.toInt() xor startFlip) or (startFlip and 1.inv()))).inv()) * 614))).inv() - 1
            // The key runs from keyStart up to, but not including, the key's ']'; the value
            // likewise stops just before valueEnd.
            val key = text.substring(keyStart, close)

            val scaledSearch = -(-(valueSearch * -929))
            val shiftedSearch = ((0xfffffe30.toInt() or scaledSearch) shl 1) - (scaledSearch xor 0xfffffe30.toInt())
            val valueNoise = RequestNotFound.component5()
            val searchMix = (valueSearch xor valueNoise) or (valueSearch and valueNoise)
            val searchTerm = (searchMix.inv() or 0xfffffffe.toInt()) * -465
            val searchSum = (shiftedSearch and searchTerm) + (searchTerm or shiftedSearch)
            val valueNoiseMask = ((valueNoise and 1.inv()) or (0xfffffffe.toInt() xor valueNoise)).inv()
            val valueNoiseTerm = -(-(((valueNoiseMask and valueSearch) or (valueSearch xor valueNoiseMask)) * 930))
            val valueStart = ((searchSum or valueNoiseTerm) shl 1) - (valueNoiseTerm xor searchSum) -
                    (((searchMix xor 0xfffffffe.toInt()) or (searchMix and 1.inv())) * 465).inv() - 1
            val value = text.substring(valueStart, valueEnd)

            tokens.add(PropertyEntry(key, value))
            // (a and 1) + (a or 1) equals a + 1, so the next search begins just past the value's
            // ']'.
            return (valueEnd and 1) + (valueEnd or 1)
        }

        // Skips whitespace from the given index, or parses the whole text when the selector says so
        @JvmStatic
        fun dispatchCall(
            selector: Int,
            firstNoise: Int,
            args: Array<Any>,
            secondNoise: Int,
            thirdNoise: Int,
            inverseSelector: Int,
            fourthNoise: Int
        ): Any {
            val noiseInv = firstNoise.inv()
            val mixedInv = inverseSelector.inv() or noiseInv
            val crossMix = (inverseSelector or firstNoise).inv() or (mixedInv or selector).inv()
            val upperMix = noiseInv or inverseSelector
            val lowerMix = mixedInv.inv() or selector
            val linearSum = selector + inverseSelector + secondNoise + -1587644119 * thirdNoise + 1302866265 * fourthNoise
            val sumSquared = linearSum * linearSum
            val polynomial = selector * -855313886 - 1253577507 + inverseSelector * -855313886 + crossMix * -13 +
                    upperMix * 13 + lowerMix * 13 + secondNoise * -855313873 + thirdNoise * -1467678585 +
                    fourthNoise * 593082711 + sumSquared * 74579968
            // When the polynomial test is not 1, args are read as a String and a start index.
            // Otherwise they go unchanged to parseCatching, which expects a BracketParser and a
            // String, so each caller's arguments must match the branch its values select.
            if (selector * -1579585154 + 1163788288 + -1579585154 * inverseSelector + -914001539 * crossMix +
                upperMix * 914001539 + 914001539 * lowerMix + -665583616 * secondNoise + 1500774400 * thirdNoise +
                -1456209920 * fourthNoise + -2144468992 * sumSquared + polynomial * polynomial * -1668153344 != 1) {
                val text = args[0] as String
                var index = (args[1] as Number).toInt()
                // The result is the first non-whitespace index at or after the start, or
                // text.length when only whitespace remains. A start already at or past the end is
                // returned unchanged.
                while (index < text.length) {
                    lastState = (nextState + 107) % 128
                    if (!text[index].isWhitespace()) {
                        break
                    }
                    val state = lastState
                    nextState = ((state xor 0x2d) + ((state and 0x2d) shl 1)) % 128
                    val updated = nextState
                    index++
                    lastState = (updated + 55) % 128
                }
                val state = nextState
                lastState = ((state and 0x2b) + (state or 0x2b)) % 128
                return index
            }
            return parseCatching(args)
        }

        @JvmStatic
        private fun parseCatching(args: Array<Any>): Any {
            // Both casts run before the try, so arguments of the wrong shape throw to the caller
            // instead of becoming a wrapped failure.
            val parser = args[0] as BracketParser
            val text = args[1] as String
            nextState = (lastState + 27) % 128
            // Any throwable from parseSegments is caught and turned into a failure. Success and
            // failure both pass through ResultWrapper.wrap, so the caller receives the wrapped
            // object either way.
            val result = try {
                Result.success(parser.parseSegments(text))
            } catch (e: Throwable) {
                val failure = Result.failure<List<PropertyEntry>>(e)
                val outcome = ResultWrapper.wrap(failure)
                val state = lastState
                nextState = ((state and 0x79) + (state or 0x79)) % 128
                return outcome
            }
            val current = nextState
            lastState = (((current or 0x6f) shl 1) - (current xor 0x6f)) % 128
            val outcome = ResultWrapper.wrap(result)
            val state = lastState
            nextState = ((state and 0x79) + (state or 0x79)) % 128
            return outcome
        }
    }
}
