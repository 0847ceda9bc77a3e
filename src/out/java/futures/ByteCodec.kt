/*
 * Starts a coroutine in the receiver scope and returns a ListenableFuture that FutureCoroutine
 * completes with the block's result or failure.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

fun <T> CoroutineScope.launchListenableFuture(
	context: CoroutineContext = EmptyCoroutineContext,
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> T
): ListenableFuture<T>
{
	// Lazy start modes fail here with IllegalArgumentException, so the coroutine is started right
	// away.
	require(!start.isLazy) { "$start start is not supported" }
	
	val context = newCoroutineContext(context)
	val coroutine = FutureCoroutine<T>(context)
	coroutine.start(start, coroutine, block)
	return coroutine.future
}
