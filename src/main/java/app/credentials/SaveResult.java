/*
 * Wraps the non-null pending intent produced by a save and writes it as a single parcel field.
 */
package app.credentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SaveResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SaveResult> CREATOR = new ParcelCreator(6);
    public final PendingIntent pendingIntent;

    /**
     * Null intents are rejected here. This class defines no equals or hashCode of its own, unlike
     * the other result types in this package, so comparisons rely on what it inherits.
     */
    public SaveResult(PendingIntent pendingIntent) {
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeParcelable(parcel, 1, this.pendingIntent, i, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
