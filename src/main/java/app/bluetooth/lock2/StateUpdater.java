/*
 * Collector that rebuilds the lock state of a BluetoothLockViewModel, with kind choosing what each
 * emission is. Kind 0 takes a map of nearby devices: it rebuilds lockItemsFlow from the devices
 * that carry a Lock and remaps enabledFlow with a LockStateMapper over that map. Any other kind
 * takes an AccountScope: it maps it into enabledFlow with a LockItemMapper and moves stateFlow to
 * a LoadedState. Every write is a getValue/compareAndSet loop, so a value changed by another
 * writer between read and write is recomputed rather than overwritten.
 */
package app.bluetooth.lock2;

import app.model.LockItem;
import app.pager2.AccountScope;
import app.pager2.FlowUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.ui.model.NearbyDevice;
import com.quavatra.biz.api.msc.model.Lock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import mappers.LockMapper;

public final class StateUpdater implements FlowCollector {
    public final int kind;
    public final BluetoothLockViewModel viewModel;

    public StateUpdater(BluetoothLockViewModel bluetoothLockViewModel, int i) {
        this.kind = i;
        this.viewModel = bluetoothLockViewModel;
    }

    @Override
    public final Object emit(Object nearbyDevicesMap, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Map devices = (Map) nearbyDevicesMap;
                BluetoothLockViewModel bluetoothLockViewModel = this.viewModel;

                MutableStateFlow mutableStateFlow = bluetoothLockViewModel.lockItemsFlow;

                Object value;
                Object obj;
                List list;
                // The list is rebuilt from scratch on each pass. The read value serves only as the
                // compareAndSet expectation, so a failed swap repeats the whole rebuild.
                do {
                    value = mutableStateFlow.getValue();
                    List<LockItem> list2 = (List) value;
                    // A null map empties the list. For example, three devices of which one has no
                    // lock yield two items.
                    if (devices != null) {
                        List<LockItem> list3 = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) devices.entrySet()) {
                            NearbyDevice nearbyDevice = (NearbyDevice) entry.getValue();
                            Lock lock = nearbyDevice.lock;
                            LockItem lockItem = null;
                            if (lock != null) {
                                // The fallback list is read from stateFlow for every entry, so
                                // each item is checked against the current fallback ids.
                                TicketListState ticketListState = (TicketListState) bluetoothLockViewModel.stateFlow.getValue();
                                Object lockId = null;
                                Iterable fallback = ticketListState.getFallback();
                                NearbyDevice nearbyDevice2 = (NearbyDevice) entry.getValue();
                                Lock lock2 = nearbyDevice2.lock;

                                if (lock2 != null) {
                                    lockId = lock2.getId();
                                }
                                // The second argument is true when the lock's id is in the
                                // fallback list.
                                lockItem = LockMapper.toLockItem(lock, CollectionsKt.contains(fallback, lockId), devices.containsKey(entry.getKey()), null);
                            }
                            if (lockItem != null) {
                                list3.add(lockItem);
                            }
                        }
                        list = list3;
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                } while (!mutableStateFlow.compareAndSet(value, list));
                MutableStateFlow mutableStateFlow2 = bluetoothLockViewModel.enabledFlow;
                do {
                    obj = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(obj, FlowUtils.map((AccountScope) obj, new LockStateMapper(devices, null))));
                return Unit.INSTANCE;
            default:
                AccountScope accountScope = (AccountScope) nearbyDevicesMap;
                BluetoothLockViewModel bluetoothLockViewModel2 = this.viewModel;

                // Read once, before the loop, so any retries reuse this fallback list.
                List fallback2 = ((TicketListState) bluetoothLockViewModel2.stateFlow.getValue()).getFallback();

                MutableStateFlow mutableStateFlow3;
                Object obj2, value2;

                do {
                    mutableStateFlow3 = bluetoothLockViewModel2.enabledFlow;
                    value2 = mutableStateFlow3.getValue();
                    AccountScope accountScope2 = (AccountScope) value2;

                } while (!mutableStateFlow3.compareAndSet(value2, FlowUtils.map(accountScope, new LockItemMapper(fallback2, bluetoothLockViewModel2))));
                MutableStateFlow mutableStateFlow4 = bluetoothLockViewModel2.stateFlow;
                List items;
                int count;
                List fallback3;
                // Replaces the current state with a loaded state holding the same data
                do {
                    obj2 = mutableStateFlow4.getValue();
                    TicketListState ticketListState2 = (TicketListState) obj2;
                    items = ((TicketListState) mutableStateFlow4.getValue()).getItems();
                    count = ((TicketListState) mutableStateFlow4.getValue()).getCount();
                    fallback3 = ((TicketListState) mutableStateFlow4.getValue()).getFallback();
                } while (!mutableStateFlow4.compareAndSet(obj2, new LoadedState(count, items, fallback3)));
                return Unit.INSTANCE;
        }
    }
}
