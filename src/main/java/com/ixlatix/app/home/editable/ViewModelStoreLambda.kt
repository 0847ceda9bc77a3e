package com.ixlatix.app.home.editable

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * invokes this function.
     *
     * @return the result of this function with the given arguments.
     */
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner only on the first call, so the store is looked up
        // lazily.
        return ownerDelegate.value.viewModelStore
    }
}
