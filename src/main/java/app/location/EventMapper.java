/*
 * Collects FavoriteEvents from a flow and turns each one into a UI Transition that is handed to
 * sink. An Edit event becomes an Edit transition carrying its favoriteId. A Prefilled event
 * becomes a Prefilled transition carrying its prefilledLocationId. Both transitions are built with
 * the stored ActivityResultLauncher. The constructor used decides what happens with any other
 * event: the launcher-first form throws, and the function-first form silently skips it.
 */
package app.location;

import app.clock.LiteRuntimeException;
import app.route.FavoriteEvent;
import app.ui.event.Edit;
import app.ui.event.Prefilled;
import app.ui.event.Transition;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventMapper implements FlowCollector {
    public final ActivityResultLauncher context;
    public final Function1 sink;
    /**
     * Set only by the constructors: 0 makes unknown events throw, and 1 makes them ignored.
     */
    public final int kind;

    /**
     * Both constructors take the same two values; only their argument order selects the kind.
     */
    public EventMapper(ActivityResultLauncher context,Function1 sink)
    {
        this.kind=0;
        this.context=context;
        this.sink=sink;
    }

    public EventMapper(Function1 function1, ActivityResultLauncher activityResultLauncher2)
    {
        this.kind=1;
        this.sink=function1;
        this.context= activityResultLauncher2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object o,Continuation continuation2)
    {
        String favoriteId;
        Transition transition;
        // The two branches differ only in how they treat an event that is neither Edit nor
        // Prefilled.
        switch(this.kind)
        {
            case 0:
                FavoriteEvent event=(FavoriteEvent)o;
                boolean is=event instanceof app.route.Edit;

                ActivityResultLauncher context=this.context;

                if(is)
                {
                    favoriteId=((app.route.Edit)event).favoriteId;

                    transition=new Edit(context,favoriteId);
                }
                else
                {
                    if(!(event instanceof app.route.Prefilled))
                    {
                        // Strict mode: an unexpected event type fails the collection instead of
                        // being dropped.
                        throw new LiteRuntimeException(false);
                    }

                    app.route.Prefilled favorite=(app.route.Prefilled)event;

                    favorite.getClass();

                    String prefilledLocationId=favorite.prefilledLocationId;

                    // The middle argument is always null here; only the location id is forwarded.
                    transition=new Prefilled(context,null,prefilledLocationId);
                }

                this.sink.invoke(transition);

                return Unit.INSTANCE;
            // Reached for kind 1, the only other value the constructors set.
            default:
                FavoriteEvent event_=(FavoriteEvent)o;

                boolean is1=event_ instanceof app.route.Edit;

                ActivityResultLauncher context1=this.context;

                Function1 sink=this.sink;

                // An event of any other type matches neither test, so sink is not called and the
                // event is dropped.
                if(is1)
                {
                    favoriteId=((app.route.Edit)event_).favoriteId;

                    sink.invoke(new Edit(context1,favoriteId));
                }
                else if(event_ instanceof app.route.Prefilled)
                {
                    app.route.Prefilled favorite=(app.route.Prefilled)event_;

                    favorite.getClass();

                    String prefilledLocationId=favorite.prefilledLocationId;

                    sink.invoke(new Prefilled(context1,null,prefilledLocationId));
                }
        }

        return Unit.INSTANCE;
    }

}
