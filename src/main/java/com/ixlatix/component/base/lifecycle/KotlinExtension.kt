package com.ixlatix.component.base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixlatix.component.base.lifecycle.scope.ScopeListener
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * Runs the block each time the lifecycle reaches the given state
 */
fun LifecycleOwner.launchWhen(state: Lifecycle.State, block: suspend () -> Unit) {
    // This outer coroutine is cancelled when the owner is destroyed.
    lifecycleScope.launch {
        // The block is cancelled when the lifecycle drops below the state and starts again from
        // scratch each time the state is reached. It may run many times, so it must tolerate
        // restarts.
        repeatOnLifecycle(state) {
            block()
        }
    }
}

/**
 * Call when the view is created
 */
fun LifecycleOwner.launchWhenCreated(block: suspend () -> Unit) =
    launchWhen(Lifecycle.State.CREATED, block)

/**
 * Call when the view is started
 */
fun LifecycleOwner.launchWhenStarted(block: suspend () -> Unit) =
    launchWhen(Lifecycle.State.STARTED, block)

/**
 * 生命周期绑定
 */
fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): LifeObservable<T> {
    return `as`(
        LifeTransformers.untilDestroy(
            owner
        )
    )
}

/**
 * 生命周期绑定
 */
fun <T> Observable<T>.bindScope(scope: ScopeListener): LifeObservable<T> {
    return `as`(
        LifeTransformers.untilScope(
            scope
        )
    )
}
