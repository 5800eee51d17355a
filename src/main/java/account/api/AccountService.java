/*
 * Binder interface with two calls: one passes an Android Account, the other a boolean flag.
 */
package account.api;

import android.accounts.Account;
import android.os.IInterface;

public interface AccountService extends IInterface {
    void zzb(Account account);

    void zzc(boolean enabled);
}
