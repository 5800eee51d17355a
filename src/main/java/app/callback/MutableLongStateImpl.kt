/*
 * Holds a Long as snapshot-aware Compose state. Values live in a chain of SnapshotLongStateRecord
 * objects, and a read takes the record readable in the current snapshot. A write goes through
 * setLongValue, which updates a writable record for the current snapshot under the global lock and
 * then notifies observers of the write. Concurrent changes merge only when both sides hold the
 * same value. The state is also Parcelable: it writes just the current value, and the companion's
 * CREATOR rebuilds it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callback

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.threadSnapshot
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.dispatch4.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord

class MutableLongStateImpl(value: Long) : StateObjectImpl(), Parcelable, SnapshotMutableState<Long>,
    MutableState<Long>, State<Long> {
    var stateRecord: SnapshotLongStateRecord

    init {
        val initialRecord = SnapshotLongStateRecord(value)
        // When created inside a snapshot, chain a second record with snapshot id 1.
        if (threadSnapshot.get() != null) {
            SnapshotLongStateRecord(value).also {
                it.snapshotId = 1
                initialRecord.next = it
            }
        }
        stateRecord = initialRecord
    }

    override fun valueSetter(): Function1<*, *> = StateLambda(this, 5)

    override val firstStateRecord: StateRecord
        get() = stateRecord

    override fun prependStateRecord(value: StateRecord) {
        stateRecord = value as SnapshotLongStateRecord
    }

    override val policy: SnapshotMutationPolicy<Long>
        get() = MutationPolicies.standard

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        current as SnapshotLongStateRecord
        applied as SnapshotLongStateRecord

        // Example: current 5 and applied 5 merge to current, while 5 against 7 returns null,
        // meaning the changes conflict.
        return if (current.value != applied.value) {
            null
        } else {
            current
        }
    }

    override var value: Long
        get() = (stateRecord.readable(this) as SnapshotLongStateRecord).value
        set(value) {
            setLongValue(value)
        }

    fun setLongValue(value: Long) {
        val current = androidx.compose.runtime.snapshots.current(stateRecord) as SnapshotLongStateRecord
        // A write that keeps the same value is skipped, so no record is touched and no write
        // notification is sent.
        if (current.value != value) {
            val record = stateRecord
            // The writable record is found and updated inside the lock, and notifyWrite runs only
            // after the lock is released.
            val snapshot: Snapshot = synchronized(lock) {
                currentSnapshot().also {
                    (record.overwritableRecord(this, it, current) as SnapshotLongStateRecord).value = value
                }
            }
            notifyWrite(snapshot, this)
        }
    }

    override fun toString(): String =
        "MutableLongState(value=${(androidx.compose.runtime.snapshots.current(stateRecord) as SnapshotLongStateRecord).value})@${hashCode()}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the value as it currently reads is written, as a single long, and the record chain
        // is not written.
        parcel.writeLong(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MutableLongStateImpl> = StateParcelCreator(2)
    }
}
