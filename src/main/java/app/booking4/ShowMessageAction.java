/*
 * A two-argument suspend action that sends the user to a UrlDestination carrying message. create
 * copies owner and message into a fresh instance, invoke builds one and runs it at once, and
 * invokeSuspend posts the navigation through owner. No step suspends, so each run ends with Unit.
 */
package app.booking4;

import app.ui.event.UrlDestination;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowMessageAction extends SuspendLambda implements Function2<Object, Object, Object>
{
  public final BookingDetailViewModel owner;
  public final String message;

  public ShowMessageAction(BookingDetailViewModel owner, String message, final Continuation completion) {
    super(2, completion);
                this.owner = owner;
                this.message = message;
  }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
                return new ShowMessageAction(this.owner, this.message, completion);
    }

  @Override
  public final Object invoke(final Object p1, final Object $completion) {
                ((ShowMessageAction) create(p1, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
                // The value from invokeSuspend is discarded; invoke itself always yields Unit.
                return Unit.INSTANCE;
            }

  @Override
  public final Object invokeSuspend(final Object $result) {
                CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resumed value is rethrown here, before any navigation is posted.
    ResultKt.throwOnFailure($result);
                UrlDestination destination =
            new UrlDestination(null, message);
                owner.postNavigation(destination);

                return Unit.INSTANCE;
            }
}
