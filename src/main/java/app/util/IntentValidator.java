package app.util;

import java.util.Objects;

/** Checks a value that a view is handed before it is used: a null intent or message is refused. */
public final class IntentValidator {

    private IntentValidator() {
    }

    public static <T> T validate(T value) {
        return Objects.requireNonNull(value, "value cannot be null");
    }
}
