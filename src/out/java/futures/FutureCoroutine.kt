/*
 * Bridges a coroutine's outcome to its SettableFuture: normal completion passes the value on, and
 * cancellation or failure completes it exceptionally with the cause.
 */
package futures

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal class FutureCoroutine<T>(context: CoroutineContext) :
	AbstractCoroutine<T>(context, true, true) 
{
	@JvmField
	val future = SettableFuture<T>(this)
	override fun onCompleted(value: T) {
		future.complete(value)
	}
	
	override fun onCancelled(cause: Throwable, handled: Boolean) {
		future.completeExceptionally(cause)
	}
}
