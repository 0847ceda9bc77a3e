package util.ext

import kotlinx.coroutines.a1_2
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.q2_2

/**
 * The two scopes differ only in the dispatcher argument passed to plus.
 */
val uiScope: n0_2 = o0_2.a(q2_2.b(null, 1, null).plus(a1_2.b()))
private val ioScope: n0_2 = o0_2.a(q2_2.b(null, 1, null).plus(a1_2.a()))
