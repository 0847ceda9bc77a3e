/*
 * Returns the fragment it was built with, on every call.
 */
package com.ixlatix.app.home.editable

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
