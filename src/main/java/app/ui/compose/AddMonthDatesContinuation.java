/*
 * Coroutine block that turns a list of LocalDate values into CalendarDay entries marked
 * DayPosition.MonthDate and appends them to a Compose SnapshotStateList. create copies the two
 * captured fields into a fresh instance with the given continuation. invoke builds such an
 * instance and runs invokeSuspend at once. invokeSuspend does all the mapping with no suspension
 * point and returns Unit.
 */
package app.ui.compose;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that wraps each given date as a month-date calendar day
 * and adds them all to the destination list.
 */
public final class AddMonthDatesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the new days in a single addAll call rather than one add per date.
     */
    public final SnapshotStateList destination;
    /**
     * Raw list whose elements are cast to LocalDate one at a time. Any other element type throws
     * ClassCastException before anything is added to destination.
     */
    public final List dates;

    public AddMonthDatesContinuation(SnapshotStateList destination, List dates, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.destination = destination;
        this.dates = dates;
    }

    @Override
    public final Continuation create(Object co, Continuation continuation) {
        return new AddMonthDatesContinuation(destination, dates, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((AddMonthDatesContinuation) create((CoroutineScope) p1, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_Singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        Iterable iterable = dates;
        // Presizes the buffer to the source size when dates is a Collection, otherwise to 10. A
        // 31-date list gives capacity 31.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object obj2 = iterator.next();
            LocalDate localDate = (LocalDate) obj2;
            arrayList.add(new CalendarDay(localDate, DayPosition.MonthDate));
        }
        // Runs only after every date is mapped, so a failure part way leaves destination
        // unchanged. An empty dates list adds nothing.
        destination.addAll(arrayList);
        return Unit.INSTANCE;
    }
}
