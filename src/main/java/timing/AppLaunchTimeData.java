package timing;

import androidx.annotation.Keep;

/**
 * The timing payload that AppLaunchTimeLog carries; nothing fills it yet.
 */
@Keep
public class AppLaunchTimeData {
}
