package timing;

import androidx.annotation.Keep;

/**
 * The timing payload that H5TimeLog carries; nothing fills it yet.
 */
@Keep
public class H5TimeData {
}
