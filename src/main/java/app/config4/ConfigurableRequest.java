/*
 * Final subclass that passes its user provider and cache unchanged to its superclass constructor
 * and adds nothing else.
 */
package app.config4;

import app.billing.result.UserProvider;

import app.favorites.MspCache;

public final class ConfigurableRequest extends m6.ConsentViewModel {
    public ConfigurableRequest(UserProvider userProvider, MspCache mspCache) {
        super(userProvider, mspCache);
    }
}
