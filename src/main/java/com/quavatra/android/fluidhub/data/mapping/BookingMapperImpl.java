/*
 * Maps booking operation and process results from the API model into BookingData with the same
 * eleven fields in the same order. Each method returns null for null input and passes the scalar
 * fields through. The payment summary and document lists get new ArrayList copies, so the
 * BookingData does not share a list object with its source, and a null source list stays null.
 */
package com.quavatra.android.fluidhub.data.mapping;

import com.quavatra.biz.api.msc.model.BookingData;
import com.quavatra.biz.api.msc.model.BookingOperationResult;
import com.quavatra.biz.api.msc.model.BookingProcessResult;

import java.util.ArrayList;
import java.util.List;

public class BookingMapperImpl implements BookingMapper {

    @Override
    public final BookingData fromOperationResult(BookingOperationResult bookingOperationResult) {
        if (bookingOperationResult == null) return null;

        List paymentSummary = null;
        List list = bookingOperationResult.getPaymentSummary();
        // Shallow copy: the list is new, but its elements are the same objects as in the source.
        if (list != null) paymentSummary = new ArrayList<>(list);

        List documents = null;
        List list1 = bookingOperationResult.getDocuments();
        if (list1 != null) documents = new ArrayList<>(list1);

        return new BookingData(bookingOperationResult.getBooking(), bookingOperationResult.getBookingId(), bookingOperationResult.getCreateDate(), bookingOperationResult.getRelevanceDate(), bookingOperationResult.getState(), bookingOperationResult.getUpdateDate(), bookingOperationResult.getCompletionReason(), bookingOperationResult.getCancelable(), bookingOperationResult.getError(), paymentSummary, documents);
    }

    @Override
    public final BookingData fromProcessResult(BookingProcessResult bookingProcessResult) {
        if (bookingProcessResult == null) return null;

        List paymentSummary = null;
        List list = bookingProcessResult.getPaymentSummary();
        if (list != null) paymentSummary = new ArrayList<>(list);

        List documents = null;
        List list1 = bookingProcessResult.getDocuments();
        if (list1 != null) documents = new ArrayList<>(list1);

        // Mirrors fromOperationResult field for field, so a change to the BookingData constructor
        // must be made in both methods.
        return new BookingData(bookingProcessResult.getBooking(), bookingProcessResult.getBookingId(), bookingProcessResult.getCreateDate(), bookingProcessResult.getRelevanceDate(), bookingProcessResult.getState(), bookingProcessResult.getUpdateDate(), bookingProcessResult.getCompletionReason(), bookingProcessResult.getCancelable(), bookingProcessResult.getError(), paymentSummary, documents);
    }
}
