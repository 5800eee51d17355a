/*
 * Keeps the suspended state of the static UiHelpers.loadLocationItem, carrying a LocationBase and
 * three untyped or Serializable values across the pause. invokeSuspend saves the resumed value and
 * re-enters that method with four nulls and this object.
 */
package app.location3;

import com.quavatra.biz.api.msc.model.LocationBase;

import app.state2.UiHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class LocationBaseContinuation extends ContinuationImpl {
    public LocationBase location;
    public int label;
    public Object result;
    public Object first;
    public Object second;
    public Serializable serializable;

    public LocationBaseContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object objLoadLocationItem;
        this.result = $result;
        // Setting the sign bit leaves the stored resume step in the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        objLoadLocationItem = UiHelpers.loadLocationItem(null, null, null, null, this);
        return objLoadLocationItem;
    }
}
