package retrofit2;

/**
 * What DuplicateRequestInterceptor does with a request whose path and UniqueId match one still
 * running: THROTTLE_OLD cancels the earlier call, THROTTLE_NEW rejects the new one.
 */
public enum DuplicateStrategy {
    THROTTLE_OLD,
    THROTTLE_NEW
}
