/*
 * Pushes a loaded journey into its detail view model's LiveData in one synchronous pass. The
 * journey's situations go to stops, or an empty list when the journey returns null. The prepared
 * rows go to stop items, and the not-found flag is cleared. Only when rides exist, the index of
 * the current-stop row goes to scroll position. invoke copies the captured values into a fresh
 * instance through create and runs invokeSuspend on it at once, so nothing suspends. Because
 * MutableLiveData.setValue must run on the main thread, the launching scope has to dispatch there.
 */
package app.journey.stops;

import app.journey.list.JourneyStopItem;
import com.quavatra.biz.api.msc.model.Journey;
import com.quavatra.biz.api.msc.model.Situation;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class JourneyStatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JourneyDetailViewModel viewModel;
    public final Journey journey;
    public final List items;
    public final boolean hasRides;

    public JourneyStatesCoroutine(JourneyDetailViewModel journeyDetailViewModel, Journey journey, ArrayList arrayList, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = journeyDetailViewModel;
        this.journey = journey;
        this.items = arrayList;
        this.hasRides = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Journey journey = this.journey;
        // The constructor only accepts an ArrayList, so this cast always holds.
        ArrayList list = (ArrayList) this.items;
        return new JourneyStatesCoroutine(this.viewModel, journey, list, this.hasRides, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance bound to the given continuation; the scope
        // argument is cast but not kept.
        JourneyStatesCoroutine created = (JourneyStatesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        List<Situation> situations = this.journey.getSituations();
        this.viewModel.getStops().setValue(situations == null ? java.util.Collections.emptyList() : (List) situations);

        MutableLiveData mediatorLiveData = this.viewModel.getStopItems();
        List<Object> items = this.items;
        mediatorLiveData.setValue(items);

        this.viewModel.getJourneyNotFound().setValue(Boolean.FALSE);

        // Without rides the scroll position keeps whatever value it had before.
        if (this.hasRides) {
            MutableLiveData mediatorLiveData3 = this.viewModel.getScrollPosition();

            // position of the current stop among all items, -1 if there is none
            ArrayList stopItems = new ArrayList<>();
            // The index counts every row, not only stop items; for [header, stopA,
            // stopB current] it is 2.
            for (Object item : items) {
                if (item instanceof JourneyStopItem) {
                    stopItems.add(item);
                }
            }
            Iterator iterator = items.iterator();
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A row moves the index on when it is not a stop item or is a stop item not
                    // flagged current. The first current stop ends the loop, so for [stopA
                    // current, stopB current] the published index is 0.
                    if (!(next instanceof JourneyStopItem) || !((JourneyStopItem) next).isCurrentStop()) {
                        index++;
                        continue;
                    }
                } else {
                    // No current stop among the items publishes -1.
                    index = -1;
                }
                mediatorLiveData3.setValue(index);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
