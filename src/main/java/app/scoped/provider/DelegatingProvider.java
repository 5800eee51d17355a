package app.scoped.provider;

/** A provider which wraps another provider. */
public final class DelegatingProvider implements C3.a_2 {

  public C3.a_2 delegate;

  @Override
  public final Object get() {
    // Reads the field once, so the null check and the call see the same delegate.
    C3.a_2 delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
