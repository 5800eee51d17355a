package app.scoped.provider;

import dagger.Lazy;

/** A provider implementation that simply returns the instance it was constructed with. */
public final class InstanceProvider implements javax.inject.Provider, Lazy {
  public final Object instance;

  /**
   * Null is kept as given and returned by every get().
   */
  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }
}
