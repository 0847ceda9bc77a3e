package timing;

import androidx.annotation.Keep;

/**
 * The body of a page-load log entry; the log sends it as its "data" object.
 */
@Keep
public class PageLoadTimeData {
}
