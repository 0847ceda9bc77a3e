/*
 * Returns a lambda that yields the host activity's view model store, so view models are shared
 * with it.
 */
package com.ixlatix.app.share

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityViewModelStore(): () -> ViewModelStore = { requireActivity().viewModelStore }
