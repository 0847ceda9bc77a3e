/*
 * Returns a lambda that yields the host activity's default view model factory, looked up only when
 * it is called.
 */
package com.ixlatix.app.share

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityViewModelFactory(): () -> ViewModelProvider.Factory = 
    { requireActivity().defaultViewModelProviderFactory }
