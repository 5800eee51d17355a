/*
 * Builds a table from UserAccount.AccountState ordinals to switch case numbers. INITIALIZED gets
 * case 1 and every other state stays at the array default of 0, which matches no case.
 */
package app.account.ui;

import com.quavatra.biz.api.msc.model.UserAccount;

public abstract class AccountStateSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$UserAccount$AccountState;

    static {
        int[] mapping = new int[UserAccount.AccountState.values().length];
        // If the enum class at run time has no INITIALIZED constant, the NoSuchFieldError is
        // swallowed and the table stays all zeros instead of failing class initialization.
        try {
            mapping[UserAccount.AccountState.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$quavatra$biz$api$msc$model$UserAccount$AccountState = mapping;
    }
}
