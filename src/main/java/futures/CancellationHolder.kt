/*
 * Holds one CancellationException in a file-private wrapper class.
 */
package futures

import java.util.concurrent.CancellationException

private class CancellationHolder(@JvmField val exception: CancellationException)
