/*
 * Base for values that may be absent: subclasses report presence and return the value.
 */
package functional;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T get();

}
