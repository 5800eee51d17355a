/*
 * Declares one no-argument method returning a T, implemented by the suppliers above.
 */
package functional;

public interface Supplier2<T> {

    T get();
}
