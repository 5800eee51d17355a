/*
 * Carries an optional byte payload and session id behind an enabled flag, and when enabled both
 * must be present. Equality compares the payload by content, and the object is written as three
 * numbered fields.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class CredentialPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialPayload> CREATOR = new ParcelCreator(11);
    public final boolean enabled;
    public final byte[] payload;
    public final String sessionId;

    public CredentialPayload(boolean enabled, byte[] payload, String sessionId) {
        // The checks run only when enabled, so a disabled payload may hold nulls, as the default
        // built by BeginSignInRequest does.
        if (enabled) {
            Preconditions.checkNotNull(payload);
            Preconditions.checkNotNull(sessionId);
        }
        this.enabled = enabled;
        this.payload = payload;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialPayload)) {
            return false;
        }
        CredentialPayload credentialPayload = (CredentialPayload) obj;
        // Arrays.equals compares bytes one by one, so two instances holding copies of the same
        // bytes are equal. The session id test treats two nulls as equal.
        return this.enabled == credentialPayload.enabled && Arrays.equals(this.payload, credentialPayload.payload) && (this.sessionId == credentialPayload.sessionId || (this.sessionId != null && this.sessionId.equals(credentialPayload.sessionId)));
    }

    @Override
    public final int hashCode() {
        // The byte array is hashed by content to match equals. Arrays.hashCode gives 0 for a null
        // array, so a disabled default hashes to 31 times the hash of its flag and null id.
        return Arrays.hashCode(this.payload) + (Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.sessionId}) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeHeaderType(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ComposeHelpers.writeByteArray(parcel, 2, this.payload, false);
        ComposeHelpers.writeString(parcel, 3, this.sessionId, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
