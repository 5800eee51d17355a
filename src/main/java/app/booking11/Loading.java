/*
 * Stateless marker state used through the single INSTANCE. equals accepts any Loading, and the
 * fixed hashCode keeps equal objects hashing alike.
 */
package app.booking11;

import app.ui.screens.BindingAdapters;

public final class Loading extends BindingAdapters {
  public static final Loading INSTANCE = new Loading();

  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Loading)) {
        return false;
      }
      return true;
    }
    return true;
  }

  public final int hashCode() {
    return -2147314759;
  }

  public final String toString() {
    return "Loading";
  }
}
