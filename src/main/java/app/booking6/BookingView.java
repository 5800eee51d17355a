/*
 * Booking screen contract: getters for name, code, product and status, setters for title and note,
 * and openSearch.
 */
package app.booking6;

import app.favorites.BookingRepository;

import com.quavatra.biz.api.msc.model.PriveRex;

public interface BookingView {
    void openSearch();

    BookingRepository getStatus();

    String getName();

    void setTitle(String str);

    PriveRex getProduct();

    String getCode();

    void setNote(String str);
}
