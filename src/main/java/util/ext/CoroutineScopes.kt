/*
 * App-wide main and IO coroutine scopes, where SupervisorJob keeps one failed child from
 * cancelling its siblings.
 */
package util.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val uiScope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
