/*
 * Turns a one-argument lambda into a lifecycle Observer, passing each changed value to that
 * lambda.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// 工具类：包装 Lambda 为 Observer + FunctionAdapter（保证 equals/hashCode 一致）
internal class FunctionDelegateObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * Two wrappers count as equal when both hold the same function, so a second wrapper around the
     * same lambda matches the first one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
