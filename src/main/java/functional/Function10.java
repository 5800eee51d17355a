/*
 * Declares a single-method function mapping one input of type F to a T.
 */
package functional;

public interface Function10<F, T> {

    T apply(F input);
}
