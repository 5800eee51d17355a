/*
 * Sends the user to a booking's detail screen once its data is available. The product type read
 * from the booking decides, through ScreenHelpers, which of two events is posted to the view
 * model. One is a BookingDetailNew event carrying the booking id and product type; the other is a
 * LoadSource event carrying only the id. invoke builds a fresh instance through create and runs
 * invokeSuspend on it directly, so nothing suspends.
 */
package booking.actions;

import app.clock.LiteRuntimeException;
import app.ui.event.BookingDetailNew;
import app.ui.event.LoadSource;
import app.ui.event.UiEvent;
import app.ui.support.ScreenHelpers;
import com.quavatra.biz.api.msc.model.BookingData;
import com.quavatra.biz.api.msc.model.ProductType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BookingDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingProcessingViewModel viewModel;
    public final BookingData bookingData;

    /**
     * Takes the booking data before the view model, the opposite of the field order; create keeps
     * to this order.
     */
    public BookingDetailsCoroutine(BookingData bookingData, BookingProcessingViewModel bookingProcessingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookingProcessingViewModel;
        this.bookingData = bookingData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BookingProcessingViewModel vm = this.viewModel;
        BookingData data = this.bookingData;
        return new BookingDetailsCoroutine(data, vm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BookingDetailsCoroutine created = (BookingDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        // If getBooking or getPriveRex returns null, a NullPointerException ends the run before
        // any event is posted.
        ProductType productType = this.bookingData.getBooking().getPriveRex().getProductType();
        this.viewModel.getAppBuildInfo().getClass();

        UiEvent event;
        boolean newDetailEnabled = ScreenHelpers.isNewBookingDetailEnabled(productType);
        if (newDetailEnabled) {
            String bookingId = this.bookingData.getBookingId();
            ProductType productType2 = this.bookingData.getBooking().getPriveRex().getProductType();
            event = new BookingDetailNew(true, bookingId, productType2);
        } else if (!newDetailEnabled) {
            String bookingId2 = this.bookingData.getBookingId();
            event = new LoadSource(true, bookingId2);
        } else {
            throw new LiteRuntimeException(false);
        }

        // Exactly one event is posted per run, whichever of the two branches built it.
        this.viewModel.postNavigation(event);
        return Unit.INSTANCE;
    }
}
