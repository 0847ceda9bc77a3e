package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The parameter whose value is sent as the "UniqueId" header, the key of duplicate calls. */
@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface UniqueId {
}
