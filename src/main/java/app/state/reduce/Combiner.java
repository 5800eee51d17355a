/*
 * Declares one operation that merges two values into a single result.
 */
package app.state.reduce;

public interface Combiner {
  Object combine(Object first, Object second);
}
