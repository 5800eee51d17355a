package app.scoped.provider;

import dagger.Lazy;

/**
 * A provider implementation that memoizes the result of another provider using the
 * double-check idiom.
 */
public final class DoubleCheckProvider implements javax.inject.Provider, Lazy {
  public static final Object UNINITIALIZED = new Object();

  public volatile javax.inject.Provider factory;
  public volatile Object instance;

  /** Returns a provider that will only call through to the given provider once. */
  public static javax.inject.Provider of(javax.inject.Provider factory) {
    // An already memoizing provider is returned as is, so wrapping never stacks a second lock.
    if (factory instanceof DoubleCheckProvider) {
      return factory;
    }
    DoubleCheckProvider provider = new DoubleCheckProvider();
    // The sentinel marks the unset state, so a factory result of null is still stored and
    // returned.
    provider.instance = UNINITIALIZED;
    provider.factory = factory;
    return provider;
  }

  /**
   * The instance starts out as UNINITIALIZED, and the factory is set to null when it
   * no longer needs to be called.
   */
  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock because another thread may have stored the instance after the
        // unlocked read.
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          // A recursive call may already have stored a different instance.
          Object current = instance;
          // A recursive get() that returned the same object is accepted; a different object fails.
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          // The factory is dropped only after the instance is stored, so later calls never reach
          // it.
          instance = result;
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          factory = null;
        }
      }
    }
    return result;
  }
}
