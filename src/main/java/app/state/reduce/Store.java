/*
 * Combiner that also looks up a StateEntry for an object and updates a key through a one-argument
 * function.
 */
package app.state.reduce;

import app.ui.common.StateEntry;
import kotlin.jvm.functions.Function1;

public interface Store extends Combiner {
  StateEntry stateOf(Object obj);

  Object updateWith(Object key, Function1 transform);
}
