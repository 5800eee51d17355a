/*
 * Builds two static lookup tables that turn the constants of the authentication and account
 * provider enums into small case numbers for switch statements. Each table is indexed by a
 * constant's ordinal and holds 1 to 3 for the three constants it lists. Any other constant keeps
 * 0.
 */
package app.auth.providers;

import com.quavatra.android.fluidhub.common.config.AccountProviderType;
import com.quavatra.android.fluidhub.common.config.AuthenticationProviderType;

/**
 * Ordinal lookup tables for switching over the provider type enums.
 */
public abstract class ProviderSwitchMaps {
    public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$AuthenticationProviderType;
    public static final int[] $SwitchMap$com$quavatra$android$fluidhub$common$config$AccountProviderType;

    static {
        // The array is sized from values(), so it has one slot for every constant present at run
        // time. Slots not written below stay 0, which is the default case.
        int[] authenticationTypes = new int[AuthenticationProviderType.values().length];
        // If a named constant is absent at run time, catching NoSuchFieldError leaves its slot at
        // 0 and lets class initialisation finish. For example, a missing Firebase leaves 0 where 2
        // would have gone.
        try {
            authenticationTypes[AuthenticationProviderType.Anonymous.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            authenticationTypes[AuthenticationProviderType.Firebase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            authenticationTypes[AuthenticationProviderType.OauthPasswordGrant.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$android$fluidhub$common$config$AuthenticationProviderType = authenticationTypes;
        // This table is filled the same way as the first, from AccountProviderType.
        int[] accountTypes = new int[AccountProviderType.values().length];
        try {
            accountTypes[AccountProviderType.Anonymous.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypes[AccountProviderType.Firebase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypes[AccountProviderType.Msc.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$android$fluidhub$common$config$AccountProviderType = accountTypes;
    }
}
