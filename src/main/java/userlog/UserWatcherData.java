package userlog;

import androidx.annotation.Keep;

/**
 * The body of a user-watcher log entry; the log sends it as its "data" object.
 */
@Keep
public class UserWatcherData {
}
