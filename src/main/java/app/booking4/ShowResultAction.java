/*
 * A suspend action that reports an outcome on owner: it posts one of two snackbars, chosen by
 * success, then resets openDoorResult. create carries success and owner into a fresh instance, and
 * invoke builds one and runs it directly, returning Unit without suspending.
 */
package app.booking4;

import app.booking5.OpenDoorState;
import kotlin.ResultKt;
import app.util.lazy.ActionOptions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowResultAction extends SuspendLambda implements Function2<Object, Object, Object>
{
  public final boolean success;
  public final BookingDetailViewModel owner;

  public ShowResultAction(final boolean success,
                   BookingDetailViewModel owner,
                   final Continuation completion) {
    super(2, completion);
    this.success = success;
                this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value,
                                      final Continuation completion) {
      return new ShowResultAction(success, owner, completion);
    }

  @Override
  public final Object invoke(final Object p1, final Object $completion) {
    ((ShowResultAction) create(p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(final Object $result)
  {
    CoroutineSingletons coroutine_SUSPENDED =
            CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resumed value is rethrown here, so neither snackbar is posted and openDoorResult is
    // not reset.
    ResultKt.throwOnFailure($result);

    // true selects the first ActionOptions id and false the second; the other three arguments are
    // the same, so only the first differs between the branches.
    if (success) {
      owner.postSnackbar(new ActionOptions(new Integer(2131886559), null, null, 6));
    }
    else {
      owner.postSnackbar(new ActionOptions(new Integer(2131886557), null, null, 6));
    }

    // This runs after the snackbar in both branches, putting the parking card's door back at rest.
    owner.openDoorResult.setValue(new OpenDoorState(false, null));

    return Unit.INSTANCE;
  }
}
