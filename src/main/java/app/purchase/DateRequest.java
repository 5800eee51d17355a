/*
 * Carries one LocalDate; the constructor passes a fixed 20 to ComposeScreens.
 */
package app.purchase;

import app.ui.screens.ComposeScreens;

import java.time.LocalDate;

public final class DateRequest extends ComposeScreens {
  public final LocalDate date;

  public DateRequest(LocalDate date) {
    super(20);
    this.date = date;
  }
}
