/*
 * Runtime-retained annotation that carries a string value and an allowUnsafeNonAsciiValues flag,
 * which defaults to false.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NonAsciiAllowed {
   String value();

   boolean allowUnsafeNonAsciiValues() default false;
}
