/*
 * Supplies view-model creation extras, preferring the optional producer's non-null result over the
 * host activity's defaults.
 */
package com.ixlatix.app.home.editable

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws when the fragment is detached.
        return thisViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
