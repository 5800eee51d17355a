/*
 * States whether an ID token is wanted and for which server client id, requiring the id only when
 * a token is requested. Instances compare on both fields and are written as a flag field and a
 * string field.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class IdTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdTokenRequest> CREATOR = new ParcelCreator(10);
    public final boolean requestIdToken;
    public final String serverClientId;

    public IdTokenRequest(boolean requestIdToken, String serverClientId) {
        // When no token is requested, the id may be null or set. BeginSignInRequest relies on this
        // to build its default new IdTokenRequest(false, null).
        if (requestIdToken) {
            Preconditions.checkNotNull(serverClientId);
        }
        this.requestIdToken = requestIdToken;
        this.serverClientId = serverClientId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check is only a shortcut; the field comparison below gives the same answer
        // for the same object.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdTokenRequest)) {
            return false;
        }
        IdTokenRequest idTokenRequest = (IdTokenRequest) obj;
        return this.requestIdToken == idTokenRequest.requestIdToken && Objects.equal(this.serverClientId, idTokenRequest.serverClientId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.requestIdToken), this.serverClientId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeHeaderType(parcel, 1, 4);
        parcel.writeInt(this.requestIdToken ? 1 : 0);
        ComposeHelpers.writeString(parcel, 2, this.serverClientId, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
