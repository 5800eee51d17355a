/*
 * Carries a request id, a PendingIntent, flags, an extras Bundle, a byte body and a version code
 * across a Parcel in the safe-parcel layout. writeToParcel opens an object header and writes each
 * field under its own numeric id. It then closes the header with the position that
 * beginObjectHeader returned, so finishObjectHeader must come after the last field.
 */
package app.proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PendingActionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingActionRequest> CREATOR = new ParcelCreator(21);
    public final byte[] body;
    public final Bundle extras;
    public final int flags;
    public final PendingIntent pendingIntent;
    public final int requestId;
    public final int versionCode;

    /**
     * The constructor's argument order differs from the id order used when writing, so a
     * reordering here does not change the parcel layout.
     */
    public PendingActionRequest(int versionCode, int requestId, PendingIntent pendingIntent, int flags, Bundle extras, byte[] body) {
        this.versionCode = versionCode;
        this.requestId = requestId;
        this.flags = flags;
        this.extras = extras;
        this.body = body;
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // 20293 is the tag that opens a safe-parcel object header.
        int header = ComposeHelpers.beginObjectHeader(20293, parcel);
        // Ints are written as a field header with the id and a byte length of 4, followed by the
        // raw value.
        ComposeHelpers.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        ComposeHelpers.writeParcelable(parcel, 2, this.pendingIntent, writeFlags, false);
        ComposeHelpers.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ComposeHelpers.writeBundle(parcel, 4, this.extras, false);
        ComposeHelpers.writeByteArray(parcel, 5, this.body, false);
        // The version code is always written last, under id 1000, apart from the ids 1 to 5 of the
        // data fields.
        ComposeHelpers.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        ComposeHelpers.finishObjectHeader(header, parcel);
    }
}
