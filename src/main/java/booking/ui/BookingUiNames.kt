package booking.ui

// Other names under which files of this package refer to classes of the API model.

/** One terms-and-conditions entry of a booked product (PriveRex.termsAndConditions). */
typealias TermsAndConditions = com.quavatra.biz.api.msc.model.TermsAndConditionsEntry
