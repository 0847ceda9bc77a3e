package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Marks the parameter that keys duplicate calls; its @Header("UniqueId") sends it. */
@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface UniqueId {
}
