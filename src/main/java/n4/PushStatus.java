package n4;

/**
 * The push channel's last reported state: connected to the push service, and notifications on.
 */
public final class PushStatus {
    public static volatile boolean connected;
    public static volatile boolean notificationEnabled;

    private PushStatus() {
    }
}
