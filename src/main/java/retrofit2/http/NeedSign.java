package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** A call whose parameters are signed, sent as the "isNeedSign" header. */
@Documented
@Target(METHOD)
@Retention(RUNTIME)
public @interface NeedSign {
}
