/*
 * Provides either AlwaysAvailable (kind 0) or PurchaseFlowCoroutine (any other kind) from get, and
 * acts as a stream transformer that returns its input unchanged.
 */
package app.connectivity;

import inject.ValueProvider;
import reactive.StreamSource;
import reactive.StreamTransformer;
import reactive.TokenSingle;

public final class ProviderFactory implements ValueProvider, StreamTransformer {
    public static final ProviderFactory ALWAYS = new ProviderFactory(0);
    /**
     * OTHER (kind 1) and DEFAULT (kind 2) behave the same in get, since both take the default
     * branch.
     */
    public static final ProviderFactory OTHER = new ProviderFactory(1);
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new AlwaysAvailable();
            default:
                return new PurchaseFlowCoroutine();
        }
    }

    @Override
    public final StreamSource transform(TokenSingle response) {
        // No operator is applied: the same stream object is returned.
        return response;
    }
}
