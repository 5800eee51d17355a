/*
 * Module over a SqlExecutor that also creates a DatabaseHolder given this module and the same
 * executor.
 */
package app.ble;

import app.callbacks2.SqlExecutor;
import app.modules.BaseModule;

public final class SdkModule extends BaseModule {
    public final DatabaseHolder service;

    public SdkModule(final SqlExecutor sqlExecutor) {
        super(sqlExecutor);
        this.service = new DatabaseHolder(this, sqlExecutor);
    }
}
