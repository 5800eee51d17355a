/*
 * Stateless marker state used through the single INSTANCE. equals accepts any Failure, and the
 * fixed hashCode keeps equal objects hashing alike.
 */
package app.booking11;

import app.ui.screens.BindingAdapters;

public final class Failure extends BindingAdapters {
  public static final Failure INSTANCE = new Failure();

  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Failure)) {
        return false;
      }
      return true;
    }
    return true;
  }

  public final int hashCode() {
    return 724427783;
  }

  public final String toString() {
    return "Failure";
  }
}
