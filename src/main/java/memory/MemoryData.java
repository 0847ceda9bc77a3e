package memory;

import androidx.annotation.Keep;

/**
 * The body of a memory log entry; the log sends it as its "data" object.
 */
@Keep
public class MemoryData {
}
