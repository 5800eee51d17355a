/*
 * Runtime-retained marker annotation with one boolean option, false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FlagAnnotation {
    boolean allowUnsafeNonAsciiValues() default false;
}
