package app.favorites

import app.auth.state.DataOrigin
import app.auth.state.EmptyEvent
import app.auth.state.FailedEvent
import app.auth.state.FetchEvent
import app.auth.state.FetchResponder
import app.auth.state.FetchedEvent
import app.auth.state.Loading
import app.auth.state.NoNewData
import app.auth.state.UpdateState
import app.auth.state.Unavailable
import app.auth.state.Updated
import app.channel.ValueState
import app.clock.LiteRuntimeException
import app.favorites.model.FavoriteLocationUi
import app.store3.Data
import app.store3.Error
import app.store3.NoValue
import app.store3.StoreResponse
import app.ui.model.Failure
import app.ui.model.Success
import ble.GattConnectionStateWithStatus
import com.quavatra.biz.api.msc.model.FavoriteLocation
import com.quavatra.biz.api.msc.model.NewsEntry
import com.quavatra.biz.api.msc.model.NewsEntryDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

/**
 * Collector that maps or filters each value according to [kind] before passing it on to [downstream].
 */
class MappingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    /**
     * The kind is fixed at construction and picks one branch per call. Each branch passes at most
     * one value downstream and then returns. A value of the wrong type fails its cast with
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0, 2, 4, 10, 12, 14, 16 and 18 unwrap a Data response and emit only its
            // payload. A null or non-Data value throws here rather than being filtered out.
            0 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            // Kinds 1, 3, 9, 11, 13, 15 and 17 act purely as filters. Data responses pass through
            // unchanged, and any other response, or null, is dropped without error.
            1 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            2 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            3 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            4 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            // Kinds 5 and 6 suppress Loading and NoNewData. Every other state goes downstream, and
            // because the cast is nullable, a null value also passes the check and is emitted.
            5 -> {
                val item = value as UpdateState?
                if (item !is Loading && item !is NoNewData) {
                    downstream.emit(item)
                }
                return
            }
            6 -> {
                val item = value as UpdateState?
                if (item !is Loading && item !is NoNewData) {
                    downstream.emit(item)
                }
                return
            }
            // Kind 7 turns a fetch event into an update state tagged with DataOrigin.Fetcher.
            // FetchedEvent becomes Updated carrying its value, EmptyEvent becomes Unavailable, and
            // FailedEvent becomes FetchResponder carrying its exception. Null or any other event
            // type throws LiteRuntimeException.
            7 -> {
                val `it` = value as FetchEvent?
                val behavior = if (`it` is FetchedEvent) {
                    Updated(`it`.v, DataOrigin.Fetcher)
                } else if (`it` is EmptyEvent) {
                    Unavailable(DataOrigin.Fetcher)
                } else if (`it` is FailedEvent) {
                    FetchResponder(`it`.ex, DataOrigin.Fetcher)
                } else {
                    throw LiteRuntimeException(false)
                }
                val item = behavior
                downstream.emit(item)
                return
            }
            // Kind 8 resumes the callback only after downstream.emit has returned. A producer
            // suspended on that callback therefore stays suspended until the downstream collector
            // has finished handling the value.
            8 -> {
                val valueState = value as ValueState
                downstream.emit(valueState.value)
                // Signal the producer that the value has been delivered
                valueState.callback.resume(Unit)
                return
            }
            9 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            10 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            11 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            12 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            13 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            14 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            15 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            16 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            17 -> {
                if (value is Data<*>) {
                    downstream.emit(value)
                }
                return
            }
            18 -> {
                val item = (value as Data<*>).value
                downstream.emit(item)
                return
            }
            // Kind 19 converts store responses into UI results. A Data payload is cast to
            // NewsEntryDetails and reduced to a NewsEntry with only its id, title and publication
            // time, wrapped in Success. Error becomes Failure, NoValue emits nothing, and null or
            // any other response type throws.
            19 -> {
                val `it` = value as StoreResponse<*>?
                when (`it`) {
                    is Data<*> -> {
                        val v = `it`.value as NewsEntryDetails
                        val item = Success(NewsEntry(v.id, v.title, v.publishedAt))
                        downstream.emit(item)
                    }
                    is Error -> {
                        val item = Failure
                        downstream.emit(item)
                    }
                    NoValue -> {
                    }
                    else -> {
                        throw LiteRuntimeException(false)
                    }
                }
                return
            }
            20 -> {
                // Each FavoriteLocation maps to one FavoriteLocationUi in the same order, so an
                // empty list emits an empty list. The address is the name of locationAddress,
                // falling back to locationName when locationAddress or its name is null.
                val item = (value as List<FavoriteLocation>).map {
                    FavoriteLocationUi(
                        id = it.identifier,
                        title = it.title,
                        address =
                            it.locationAddress?.name ?: it.locationName,
                    )
                }

                downstream.emit(item)
                return
            }
            else -> {
                // Every kind outside 0 to 20, negatives included, lands here. The value is read as
                // a GattConnectionStateWithStatus, and only its state is forwarded. A null input
                // or a null state emits nothing.
                val item = (value as GattConnectionStateWithStatus?)?.state
                if (item != null) {
                    downstream.emit(item)
                }
                return
            }
        }
    }
}
