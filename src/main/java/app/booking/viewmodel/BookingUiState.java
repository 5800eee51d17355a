/*
 * Immutable base for the booking screen states. It holds the request, several item lists, paging
 * flags and a nullable selection. One constructor takes every field directly. The other takes a
 * bit mask that swaps chosen arguments for defaults and then delegates to the first, so subclasses
 * can build an all-default instance in a single call.
 */
package app.booking.viewmodel;

import java.util.ArrayList;
import java.util.List;

public abstract class BookingUiState {
    public final UpcomingEventsState request;
    public final List primaryItems;
    public final List secondaryItems;
    public final boolean loading;
    public final int page;
    public final boolean showBanner;
    public final boolean enabled;
    /**
     * Boxed so that it can be null, which is the default the mask constructor gives it.
     */
    public final Boolean selected;
    public final List extraItems;
    public final List footerItems;
    public final boolean canLoadMore;

    // Bits of i2 replace the matching arguments with their defaults.
    public BookingUiState(UpcomingEventsState upcomingEventsState, ArrayList arrayList, boolean z, int i, boolean z2, boolean z3, boolean z4, Boolean bool, ArrayList arrayList2, ArrayList arrayList3, boolean z5, int i2) {
        // Mapping traced from the call: primaryItems always gets null; arrayList goes to
        // secondaryItems (bit 4); z4 goes to enabled (bit 128); footerItems uses an equivalent ==
        // 0 test (bit 1024). With i2 = 4095 every tested bit is set, so the result is all nulls,
        // false and page 0. With i2 = 0 every passed value is kept.
        this((i2 & 1) != 0 ? null : upcomingEventsState, null, (i2 & 4) != 0 ? null : arrayList, (i2 & 8) != 0 ? false : z, (i2 & 16) != 0 ? 0 : i, (i2 & 32) != 0 ? false : z2, (i2 & 128) != 0 ? false : z4, (i2 & 256) != 0 ? null : bool, (i2 & 512) != 0 ? null : arrayList2, (i2 & 1024) == 0 ? arrayList3 : null, (i2 & 2048) != 0 ? false : z5);
    }

    /**
     * Stores each reference exactly as given, with no copying and no null checks, so lists passed
     * in stay shared with the caller.
     */
    public BookingUiState(UpcomingEventsState upcomingEventsState, List list, List list2, boolean z, int i, boolean z2, boolean z3, Boolean bool, List list3, List list4, boolean z4) {
        this.request = upcomingEventsState;
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.loading = z;
        this.page = i;
        this.showBanner = z2;
        this.enabled = z3;
        this.selected = bool;
        this.extraItems = list3;
        this.footerItems = list4;
        this.canLoadMore = z4;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public List getExtraItems() {
        return this.extraItems;
    }

    public List getPrimaryItems() {
        return this.primaryItems;
    }

    public List getFooterItems() {
        return this.footerItems;
    }

    public int getPage() {
        return this.page;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCanLoadMore() {
        return this.canLoadMore;
    }

    public boolean isShowBanner() {
        return this.showBanner;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public List getSecondaryItems() {
        return this.secondaryItems;
    }

    public UpcomingEventsState getRequest() {
        return this.request;
    }
}
