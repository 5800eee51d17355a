/*
 * Starting registration state, exposed as the shared INITIAL instance. It has empty email,
 * password and code, the password shown, an empty consent error list, and null consents, msp,
 * groups, group and message. Equality ignores every field, so any two instances are equal whatever
 * they hold.
 */
package app.auth.flow;

import kotlin.collections.EmptyList;
import com.quavatra.biz.api.msc.model.Msp;
import com.quavatra.biz.api.msc.model.UserConsents;
import com.quavatra.biz.api.msc.model.UserGroupRegistration;

import java.util.List;

public final class InitialRegistrationState extends RegistrationState {
    public static final InitialRegistrationState INITIAL;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof InitialRegistrationState) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed because equals treats every instance alike, and equal objects must share one hash
        // code.
        return 117612256;
    }

    @Override
    public String toString() {
        return "Initial";
    }

    public InitialRegistrationState(String email, String password, String code, boolean passwordVisible,
            UserConsents consents, Msp msp, List groups, UserGroupRegistration registrationGroup,
            String message, List consentErrors) {
        super(email, password, code, passwordVisible, consents, msp, groups, registrationGroup, message, consentErrors);
    }

    static {
        InitialRegistrationState initial = new InitialRegistrationState("", "", "", true, null, null, null, null, null, EmptyList.INSTANCE);
        INITIAL = initial;
    }
}
