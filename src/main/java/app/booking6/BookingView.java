package app.booking6;

import app.favorites.BookingRepository;

import com.quavatra.biz.api.msc.model.PriveRex;

/**
 * Booking screen contract; BookingAction casts implementations to BaseViewModel.
 */
public interface BookingView {
    void clear();

    BookingRepository getStatus();

    String getTitle();

    void setTitle(String str);

    PriveRex getPriveRex();

    String getSubtitle();

    void setSubtitle(String str);
}
