/*
 * Holds the component and channel that ProviderFactory type 0 supplies; both are final and set
 * only by the constructor.
 */
package bluetooth;

public final class ServiceBundle {
    public final Eh.f_2 component;
    public final Ch.n_2 channel;

    public ServiceBundle(Eh.f_2 component, Ch.n_2 channel) {
        this.component = component;
        this.channel = channel;
    }
}
