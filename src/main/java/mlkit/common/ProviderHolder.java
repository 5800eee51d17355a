/*
 * Immutable holder for one Firebase Provider of T, set at construction.
 */
package mlkit.common;

import com.google.firebase.inject.Provider;

public final class ProviderHolder<T> {
    public final Provider<T> provider;

    public ProviderHolder(Provider<T> provider) {
        this.provider = provider;
    }
}
