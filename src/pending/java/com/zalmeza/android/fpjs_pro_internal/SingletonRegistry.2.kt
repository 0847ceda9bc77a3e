package com.zalmeza.android.fpjs_pro_internal

/**
 * Every member is a stateless-looking object whose private counters are fixed by its initializer.
 * ordinal() maps each object to an integer code. The private constructor keeps every subclass
 * inside this file.
 */
sealed class SingletonRegistry private constructor() {

    /**
     * The tag starts as (1 + 31) % 128 = 32 and is not written anywhere else in this file.
     */
    object Kind0 : SingletonRegistry() {
        private var _px_counter: Int = 1
        private var _px_tag: Int = (_px_counter + 31) % 128
    }

    object Kind1 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        /**
         * Runs once, when the JVM first initializes Kind1. With tag 0, next is 93, which is odd,
         * so the null!! branch is not taken and counter becomes 93.
         */
        init {
            val next = tag + 93
            counter = next % 128
            // Throws NullPointerException during class initialization if tag ever starts from an
            // odd value. Kind1 would then be unusable for the rest of the process.
            if (next % 2 == 0) null!!
        }
    }

    object Kind2 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * Evaluated after counter is set, so tag is (1 + 89) % 128 = 90. Reordering the two
         * declarations would make it read counter as 0 and give 89.
         */
        private var tag: Int = (counter + 89) % 128
    }

    object Kind3 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        /**
         * With counter 1, next is 108, which is even, so the division branch is skipped and tag
         * becomes 108.
         */
        init {
            val next = counter + 107
            tag = next % 128
            if (next % 2 != 0) {
                // An ArithmeticException here would surface as ExceptionInInitializerError on
                // first access to Kind3.
                val trap = 53 / 0
            }
        }
    }

    object Kind4 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // With tag 0 this gives counter = 1, the same as its declared value.
            counter = (tag + 1) % 128
        }
    }

    object Kind5 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        /**
         * With tag 0, next is 25. The guard tests for even, so it does not fire, and counter
         * becomes 25.
         */
        init {
            val next = tag + 25
            counter = next % 128
            if (next % 2 == 0) {
                val trap = 51 / 0
            }
        }
    }

    object Kind6 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        /**
         * With counter 1, next is 6, which is even. The guard tests for odd, so it does not fire,
         * and tag becomes 6.
         */
        init {
            val next = counter + 5
            tag = next % 128
            if (next % 2 != 0) {
                val trap = 85 / 0
            }
        }
    }

    object Kind7 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * Depends on counter being declared first: (1 + 117) % 128 = 118.
         */
        private var tag: Int = (counter + 117) % 128
    }

    object Kind8 : SingletonRegistry() {
        private var _px_id: Int = 1
        private var _px_tag: Int = 0

        /**
         * With _px_tag 0, next is 91, which is odd, so the null!! branch is skipped and _px_id
         * becomes 91.
         */
        init {
            val next = _px_tag + 91
            _px_id = next % 128
            if (next % 2 == 0) null!!
        }
    }

    object Kind9 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // With tag 0 this gives counter = 101.
            counter = (tag + 101) % 128
        }
    }

    object Kind19 : SingletonRegistry() {
        private var counter: Int = 1
        /**
         * Depends on counter being declared first: (1 + 51) % 128 = 52.
         */
        private var tag: Int = (counter + 51) % 128
    }

    object Kind244 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        /**
         * With tag 0, next is 115, which is odd, so the branch is skipped and counter becomes 115.
         */
        init {
            val next = tag + 115
            counter = next % 128
            if (next % 2 == 0) null!!
        }
    }

    object Kind486 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // With tag 0 this gives counter = 121.
            counter = (tag + 121) % 128
        }
    }

    object Kind487 : SingletonRegistry() {
        private var tag: Int = 0
        private var counter: Int = 1

        init {
            // With tag 0 this gives counter = 87.
            counter = (tag + 87) % 128
        }
    }

    object Kind488 : SingletonRegistry() {
        private var counter: Int = 1
        private var tag: Int = 0

        /**
         * With counter 1, next is 6, which is even. The odd-only guard does not fire, and tag
         * becomes 6.
         */
        init {
            val next = counter + 5
            tag = next % 128
            if (next % 2 != 0) {
                val trap = 44 / 0
            }
        }
    }

    companion object {
        // Counters stepped by ordinal() and by the lazy accessor; some ordinal()
        // branches return an alternate code depending on their parity.
        private var parity: Int = 0
        /**
         * Invariant: seed is always odd and parity is always even. Both start that way. Every
         * write elsewhere is seed = (parity + odd) % 128 or parity = (seed + odd) % 128, and
         * taking % 128 keeps parity because 128 is even. Worked example: the getter sets seed = (0
         * + 83) % 128 = 83; then Holder032 sets parity = (83 + 117) % 128 = 72, which is still
         * even. Each write keeps this on its own, so interleaved calls from several threads cannot
         * break it either.
         */
        private var seed: Int = 1
        private var initOffset: Int = 0
        private var initParity: Int = 1

        /**
         * The default lazy mode is synchronized, so the lambda runs at most once however many
         * threads read the value.
         */
        private val deferredS5: Lazy<PayloadCodec> =
            lazy { PayloadCodec }

        /**
         * This companion initializer belongs to SingletonRegistry itself. The JVM initializes a
         * superclass before a subclass, so this block runs before any Kind object's init. Here
         * next is 39, which is odd, so null!! is not reached.
         */
        init {
            val next = initOffset + 39
            initParity = next % 128
            if (next % 2 == 0) null!!
        }

        /**
         * Each read returns the same Lazy instance and, as a side effect, rewrites seed.
         */
        val deferred: Lazy<PayloadCodec>
            get() {
                // parity is always even, so next is always odd and the division by zero below is
                // never reached. seed is left odd, for example (0 + 83) % 128 = 83.
                val next = parity + 83
                seed = next % 128
                if (next % 2 == 0) {
                    val trap = 10 / 0
                }
                return deferredS5
            }
    }


    /**
     * Compares by identity against each object in turn. Merely referencing an object here forces
     * its class initialization, so asking for a late code such as SingletonZinnia's initializes
     * every object named before it, including the guarded inits above. Codes are not in branch
     * order: SingletonWillow, SingletonYarrow and SingletonZephyr yield 468–470 before Kind463
     * yields 463. A member added without its own branch reaches the final throw.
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
        // seed is odd, so the result stays even, for example (83 + 117) % 128 = 72.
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
        // seed is odd, so next is even. The alternate 19525 is therefore not returned and the code
        // is 143. parity is left even.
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
        // parity is even, so the new seed stays odd: (72 + 55) % 128 = 127.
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
        // seed is odd plus odd 103, giving an even parity, for example (127 + 103) % 128 = 102.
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
        // seed is odd, so next is even, the result is 255 rather than 22724, and parity stays
        // even.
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
        // parity is even, so next is odd. The even-only alternate 29867 is not returned, and seed
        // stays odd.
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
        // parity is even, so next is odd: the code is 329, not 21206, and seed stays odd.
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
        // seed is odd, so next is even: the code is 375, not 12422.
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
        // seed is odd, so next is even: the code is 379, not 500. This alternate also differs from
        // the others by falling inside the 0–489 range used by real codes.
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
        // parity is even, so next is odd: the code is 397, not 28198, and seed stays odd.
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
        // Reached only by a SingletonRegistry instance missing from the chain above. Each listed
        // object is compared by identity, so no other value can match.
        throw NoWhenBranchMatchedException()
    }

}
