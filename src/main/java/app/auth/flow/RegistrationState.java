/*
 * Immutable snapshot of the registration form: the constructor copies ten values into final fields
 * and the getters only read them back. Changing a value therefore means building a new instance,
 * as InitialRegistrationState does through super.
 */
package app.auth.flow;

import com.quavatra.biz.api.msc.model.Msp;
import com.quavatra.biz.api.msc.model.UserConsents;
import com.quavatra.biz.api.msc.model.UserGroupRegistration;

import java.util.List;

    public abstract class RegistrationState {
        public final String email;
        public final String password;
        public final String code;
        public final boolean passwordVisible;
        public final UserConsents consents;
        public final Msp msp;
        public final List groups;
        public final UserGroupRegistration registrationGroup;
        public final String message;
        /**
         * An empty list in the initial state rather than null, unlike groups.
         */
        public final List consentErrors;

        /**
         * Nothing is checked here. The initial state passes null for consents, msp, groups,
         * registrationGroup and message, so those getters can return null, and the lists are
         * stored as given without copying.
         */
        public RegistrationState(String email, String password, String code, boolean passwordVisible, UserConsents consents, Msp msp, List groups, UserGroupRegistration registrationGroup, String message, List consentErrors) {
            this.email = email;
            this.password = password;
            this.code = code;
            this.passwordVisible = passwordVisible;
            this.consents = consents;
            this.msp = msp;
            this.groups = groups;
            this.registrationGroup = registrationGroup;
            this.message = message;
            this.consentErrors = consentErrors;
        }

        public String getEmail() {
            return this.email;
        }

        public Msp getMsp() {
            return this.msp;
        }

        public String getPassword() {
            return this.password;
        }

        public String getCode() {
            return this.code;
        }

        /**
         * Reads the registrationGroup field.
         */
        public UserGroupRegistration getRegistration() {
            return this.registrationGroup;
        }


        public List getConsentErrors() {
            return this.consentErrors;
        }

        public UserConsents getConsents() {
            return this.consents;
        }

        public String getMessage() {
            return this.message;
        }

        public List getGroups() {
            return this.groups;
        }

        public boolean isPasswordVisible() {
            return this.passwordVisible;
        }
    }
