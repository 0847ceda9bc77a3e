package com.ixlatix.app.home.editable

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras: the producer's result, else the owner's defaults, else empty extras.
 */
class ViewModelExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {

    /**
     * invokes this function.
     *
     * @return the result of this function with the given arguments.
     */
    override fun invoke(): CreationExtras {
        // An explicit producer wins over the owner's defaults. An owner without default-factory
        // support falls through to empty extras, so this never returns null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
