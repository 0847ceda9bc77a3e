package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The backend module a service method calls (main, swap, UCenter, api, ...), sent as the
 * "module" header that the route interceptors read; keyApiType and logKey name the call for the
 * network log.
 */
@Documented
@Target(METHOD)
@Retention(RUNTIME)
public @interface ApiModule {
    String value() default "";

    String keyApiType() default "";

    String logKey() default "";
}
