/*
 * Wraps an upstream collector, tagging each emitted value with a DataOrigin and forwarding it as a
 * ValueUpdate; emitCount tells the first emission from later ones.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.auth.state.DataOrigin;
import state.ValueUpdate;

public final class Emission implements FlowCollector {
  public int emitCount;
  public final boolean cacheEnabled;
  public final Throwable error;
  public final FlowCollector upstream;

  public Emission(FlowCollector flowCollector, boolean bl, Throwable throwable) {
    this.cacheEnabled = bl;
    this.error = throwable;
    this.upstream = flowCollector;
  }

  @Override
  public final Object emit(Object object, Continuation continuation2) {
    int n = this.emitCount;
    this.emitCount = n + 1;
    // n turns negative only after the int counter wraps past its maximum, which is reported as an
    // error.
    if (n < 0) {
      throw new ArithmeticException("Index overflow has happened");
    } else {
      Object object2;
      // Only the first emission can come from the fetcher
      if (n == 0 && this.cacheEnabled) {
        // Example with cacheEnabled true: if error is null, the first value is tagged Fetcher and
        // later values SourceOfTruth; if error is non-null, every value is tagged SourceOfTruth.
        object2 = this.error != null ? DataOrigin.SourceOfTruth : DataOrigin.Fetcher;
      } else {
        object2 = DataOrigin.SourceOfTruth;
      }
      Object object3 = this.upstream.emit(new ValueUpdate(object, (DataOrigin)object2), continuation2);
      // A suspension is passed through unchanged, so the caller suspends too.
      return object3 == CoroutineSingletons.COROUTINE_SUSPENDED ?
          object3 : Unit.INSTANCE;
    }
  }
}
