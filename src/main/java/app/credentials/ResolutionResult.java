/*
 * Wraps a pending intent that may be null, unlike HintResult and SaveResult, which reject null.
 * The intent is written as a single parcel field.
 */
package app.credentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ResolutionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ParcelCreator(14);
    public final PendingIntent resolution;

    public ResolutionResult(PendingIntent resolution) {
        // There is no null check, so a result without a resolution is allowed, and Objects.equal
        // makes two such results equal.
        this.resolution = resolution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResolutionResult)) {
            return false;
        }
        return Objects.equal(this.resolution, ((ResolutionResult) obj).resolution);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null resolution hashes to 31 (31 times 1 plus 0), which
        // is consistent with equals.
        return Arrays.hashCode(new Object[]{this.resolution});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeParcelable(parcel, 1, this.resolution, i, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
