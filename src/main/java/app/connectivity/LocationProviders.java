/*
 * Holds the default ProviderFactory, built with kind 2.
 */
package app.connectivity;

public abstract class LocationProviders {
    /**
     * Kind 2 falls into the default branch of get, which returns a new PurchaseFlowCoroutine.
     */
    public static final ProviderFactory DEFAULT = new ProviderFactory(2);
}
