/*
 * Forwards get to a provider assigned to delegate after construction; get throws
 * IllegalStateException until delegate is set.
 */
package app.scoped.provider;

/** A provider which wraps another provider. */
public final class DelegatingProvider implements javax.inject.Provider {

  public javax.inject.Provider delegate;

  @Override
  public final Object get() {
    javax.inject.Provider delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
