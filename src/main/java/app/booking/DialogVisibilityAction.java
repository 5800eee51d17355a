/*
 * Coroutine body that shows or hides a date picker dialog according to a flag captured at
 * construction. create copies the flag and dialog into a fresh instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend at once. The body never suspends, so it
 * always returns Unit.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.app.Dialog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final DatePickerDialog dialog;

    public DialogVisibilityAction(boolean visible, DatePickerDialog datePickerDialog, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.dialog = datePickerDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogVisibilityAction(this.visible, this.dialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call works on a new instance, so this one's captured flag and dialog stay as they
        // were.
        DialogVisibilityAction action = (DialogVisibilityAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        boolean visible = this.visible;
        Dialog dialog = this.dialog;
        if (visible) {
            dialog.show();
        } else {
            // hide only takes the window off screen without dismissing it, so a later call with
            // true can show the same dialog again.
            dialog.hide();
        }
        return Unit.INSTANCE;
    }
}
