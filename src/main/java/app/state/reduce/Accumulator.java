/*
 * Folds each new object into value by applying the adapter's extra, cast to a two-argument
 * function, to the current value and the new one.
 */
package app.state.reduce;

import app.adapter.TaggedAdapter;
import kotlin.jvm.functions.Function2;

public final class Accumulator {
  public Object value;

  public final void accumulate(TaggedAdapter adapter, Object obj) {
    Object obj2 = this.value;
    this.value = ((Function2<Object, Object, Object>) adapter.extra).invoke(obj2, obj);
    return;
  }
}
