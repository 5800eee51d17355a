/*
 * Wraps the pending intent returned for a hint and requires it to be present. It supports
 * comparison, hashing and writing the intent as a single parcel field.
 */
package app.credentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class HintResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HintResult> CREATOR = new ParcelCreator(16);
    public final PendingIntent hintIntent;

    public HintResult(PendingIntent hintIntent) {
        // A null intent throws a NullPointerException here, so hintIntent is never null once
        // constructed.
        Preconditions.checkNotNull(hintIntent);
        this.hintIntent = hintIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof HintResult)) {
            return false;
        }
        // Equality delegates to the PendingIntent equals of the two wrapped intents.
        return Objects.equal(this.hintIntent, ((HintResult) obj).hintIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.hintIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeParcelable(parcel, 1, this.hintIntent, i, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
