package app.booking.detail

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.billing.result.BookingProvider
import app.cache.BitmapProvider
import app.model.AppBuildInfo
import ui.state.BaseViewModel
import app.booking9.BookingRepositoryImpl
import app.sync.ListPagingSource
import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the booking ticket screen. Exposes [openTickets], the open bookings, and [ticketFlow], the paged
 * (finished) bookings, each mapped to a ticket card with its operator icon and cached in the view model scope.
 */
class BookingTicketViewModel(
    bookingProvider: BookingProvider,
    bitmapProvider: BitmapProvider,
    appBuildInfo: AppBuildInfo,
) : BaseViewModel() {

    /** The open bookings' cards, loaded once when first collected (empty until then). */
    val openTickets = flow {
        val loader = TicketBitmapLoader(bitmapProvider, appBuildInfo)
        emit((bookingProvider as BookingRepositoryImpl).loadOpenBookings().map { loader.load(it) })
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Pages hold 10 bookings from key 0, the first load fetches 50 (five pages), and the next page
     * is requested within 10 items of the end. cachedIn lets new collectors reuse loaded pages and
     * their icons.
     */
    val ticketFlow = (
        Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 10),
            initialKey = 0,
            pagingSourceFactory = { ListPagingSource<BookingData>(bookingProvider as BookingRepositoryImpl) },
        ).flow.map { pagingData ->
            val loader = TicketBitmapLoader(bitmapProvider, appBuildInfo)
            // One loader serves each emitted PagingData, and each booking is mapped as its page
            // arrives.
            pagingData.map { booking -> loader.load(booking) }
        }
    ).distinctUntilChanged().cachedIn(viewModelScope)
}
