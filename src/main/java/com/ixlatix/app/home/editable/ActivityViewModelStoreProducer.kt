/*
 * Returns the host activity's view-model store, scoping view models to the activity instead of the
 * fragment.
 */
package com.ixlatix.app.home.editable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val thisViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.requireActivity().viewModelStore
    }
}
