/*
 * Stand-in for the fingerprint SDK's table of encoded strings, which is outside vendor code that
 * can't be had: each entry's text stays hidden, so reading it throws, as Strings.value does.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object W29288 {
    class Entry {
        fun setPivotYN16904(): String = throw UnsupportedOperationException("encoded name")
    }

    object b8_2 { val g = Entry() }
    object c0_2 { val g = Entry() }
    object j6_2 { val g = Entry() }
    object je_2 { val g = Entry() }
    object k8_2 { val g = Entry() }
    object kd_2 { val g = Entry() }
    object kf_2 { val g = Entry() }
    object kg_2 { val g = Entry() }
    object ng_2 { val g = Entry() }
    object p3_2 { val g = Entry() }
    object q7_2 { val g = Entry() }
    object r7_2 { val g = Entry() }
    object t3 { val g = Entry() }
    object v_2 { val g = Entry() }
    object w6_2 { val g = Entry() }
    object x4_2 { val g = Entry() }
    object xf_2 { val g = Entry() }
    object y6_2 { val g = Entry() }
}
