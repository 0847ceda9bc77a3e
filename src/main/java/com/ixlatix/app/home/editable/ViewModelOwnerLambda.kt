package com.ixlatix.app.home.editable

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStoreOwner] of a `viewModels` delegate from its producer.
 */
class ViewModelOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    /**
     * invokes this function.
     *
     * @return the result of this function with the given arguments.
     */
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer anew on every invoke; this class keeps no owner of its own.
        return ownerProducer()
    }
}
