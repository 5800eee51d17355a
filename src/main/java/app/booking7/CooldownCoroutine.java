package app.booking7;

import java.time.Duration;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Started when the rental key dialog's view model is built: waits out what is left of the 30 s
 * cooldown that the last key tap started (ProgressViewModel.lastTimestamp, shared by every
 * instance; CooldownStarter kind 0 starts it), then enables the key button (liveData2). With no
 * tap yet, or the cooldown over, the button is enabled at once.
 */
public final class CooldownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ProgressViewModel this$0;

    public CooldownCoroutine(ProgressViewModel progressViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = progressViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CooldownCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CooldownCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                long cooldown = Duration.ofSeconds(30L).toMillis();
                Long last = ProgressViewModel.lastTimestamp;
                long wait = 0L;
                if (last != null) {
                    long remaining = cooldown - (System.currentTimeMillis() - last.longValue());
                    // as CooldownStarter: never longer than the cooldown itself (a clock set back)
                    wait = remaining <= 0L ? 0L : Math.min(remaining, cooldown);
                }
                this.label = 1;
                if (DelayKt.delay(wait, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.this$0.liveData2.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
