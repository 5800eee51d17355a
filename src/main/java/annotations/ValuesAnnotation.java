/*
 * Runtime-retained annotation with a required string array and a boolean option that is false by
 * default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValuesAnnotation {
    boolean allowUnsafeNonAsciiValues() default false;
    String[] value();
}
