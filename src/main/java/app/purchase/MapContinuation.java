/*
 * Suspension record for SpendingsViewModel.groupByYear; source and target maps, an iterator and an
 * Integer key are kept here across each suspension. invokeSuspend stores the resumed value, sets
 * the sign bit of state and re-enters groupByYear with this record.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class MapContinuation extends ContinuationImpl {
  public final SpendingsViewModel service;
  public Integer key;
  public Object result;
  public int state;
  public SpendingsViewModel owner;
  public Map target;
  public Iterator iterator;
  public Map source;

  public MapContinuation(SpendingsViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return SpendingsViewModel.groupByYear(service, null, this);
  }
}
