/*
 * Bundles the parts of a sign-in start request: a nested auto-sign-in request, a credential
 * request, an optional payload and ID token request, a session id, an auto-select flag and an API
 * version. The constructor replaces absent optional parts with disabled defaults, so no nested
 * field is null after construction. writeToParcel then writes each nested object into its own
 * numbered field of one sized envelope.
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

public final class BeginSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new ParcelCreator(5);
    public final boolean autoSelect;
    public final int apiVersion;
    public final CredentialRequest credentialRequest;
    public final IdTokenRequest idTokenRequest;
    /**
     * Holds the AutoSignInRequest passed as the first constructor argument, which must be
     * non-null.
     */
    public final AutoSignInRequest passwordRequest;
    public final String sessionId;
    public final CredentialPayload signInPayload;

    public BeginSignInRequest(AutoSignInRequest autoSignInRequest, CredentialRequest credentialRequest, String sessionId, boolean autoSelect, int apiVersion, CredentialPayload credentialPayload, IdTokenRequest idTokenRequest) {
        Preconditions.checkNotNull(autoSignInRequest);
        this.passwordRequest = autoSignInRequest;
        Preconditions.checkNotNull(credentialRequest);
        this.credentialRequest = credentialRequest;
        this.sessionId = sessionId;
        this.autoSelect = autoSelect;
        this.apiVersion = apiVersion;
        // A null payload becomes new CredentialPayload(false, null, null), which passes that
        // class's checks because they apply only when enabled. As a result, a request built with
        // null equals one built with that explicit disabled payload.
        if (credentialPayload == null) {
            credentialPayload = new CredentialPayload(false, null, null);
        }
        this.signInPayload = credentialPayload;
        // The ID token part works the same way: null becomes a disabled IdTokenRequest with no
        // client id.
        if (idTokenRequest == null) {
            idTokenRequest = new IdTokenRequest(false, null);
        }
        this.idTokenRequest = idTokenRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest)) {
            return false;
        }
        BeginSignInRequest beginSignInRequest = (BeginSignInRequest) obj;
        return Objects.equal(this.passwordRequest, beginSignInRequest.passwordRequest) && Objects.equal(this.credentialRequest, beginSignInRequest.credentialRequest) && Objects.equal(this.signInPayload, beginSignInRequest.signInPayload) && Objects.equal(this.idTokenRequest, beginSignInRequest.idTokenRequest) && Objects.equal(this.sessionId, beginSignInRequest.sessionId) && this.autoSelect == beginSignInRequest.autoSelect && this.apiVersion == beginSignInRequest.apiVersion;
    }

    @Override
    public final int hashCode() {
        // apiVersion is compared in equals but left out of the hash. Equal requests still hash
        // alike, since every field hashed here is also compared.
        return Arrays.hashCode(new Object[]{this.passwordRequest, this.credentialRequest, this.signInPayload, this.idTokenRequest, this.sessionId, Boolean.valueOf(this.autoSelect)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeParcelable(parcel, 1, this.passwordRequest, i, false);
        ComposeHelpers.writeParcelable(parcel, 2, this.credentialRequest, i, false);
        ComposeHelpers.writeString(parcel, 3, this.sessionId, false);
        // Fields 4 and 5 are ints written raw after a header: the auto-select flag as 1 or 0, then
        // the version.
        ComposeHelpers.writeHeaderType(parcel, 4, 4);
        parcel.writeInt(this.autoSelect ? 1 : 0);
        ComposeHelpers.writeHeaderType(parcel, 5, 4);
        parcel.writeInt(this.apiVersion);
        ComposeHelpers.writeParcelable(parcel, 6, this.signInPayload, i, false);
        ComposeHelpers.writeParcelable(parcel, 7, this.idTokenRequest, i, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
