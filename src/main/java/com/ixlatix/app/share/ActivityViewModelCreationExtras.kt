/*
 * Returns a lambda that yields the caller's extras, or the host activity's default creation extras
 * when no producer is given.
 */
package com.ixlatix.app.share

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityViewModelCreationExtras(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras = 
    { extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras }
