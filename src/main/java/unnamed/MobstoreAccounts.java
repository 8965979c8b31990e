/*
 * Holds one shared Android Account whose name is "shared" and whose type is "mobstore".
 */
package unnamed;

import android.accounts.Account;

public abstract class MobstoreAccounts {
    public static final Account ACCOUNT = new Account("shared", "mobstore");
}
