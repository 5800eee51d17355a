/*
 * Builds and shows the list of ticket authorizations for one product on the booking detail screen.
 * setData takes a ProductAuthorizations, toggles an optional header, converts two separate
 * authorization lists into AuthorizationItem rows and hands them to a fresh AuthorizationAdapter
 * on the binding's RecyclerView. Rows from authorizationsPriveRex carry API state, dates and
 * payload images and are passed through applyTrustedTime. Rows from authorizationsProductTicket
 * carry no dates or state and are always marked for manual validation.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ListBinding
import com.quavatra.android.fluidhub.R
import app.duration.DateFormatter
import app.availability3.AppContextHolder as ContextHolder
import app.format.DisplayFormatter
import app.ticket.ui.AuthorizationAdapter
import app.ticket.ui.AuthorizationItem
import app.ticket.ui.ItemColor
import app.ticket.ui.ProductAuthorizations
import app.ticket.ui.TransitAgencyNameMapper
import app.repository.ViewHelpers as UiHelpers

class BookingDetailAuthorizationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated and attached once; its emptyView serves as the header text and its itemList as the
     * RecyclerView.
     */
    private val binding = DataBindingUtil.inflate<ListBinding>(
        LayoutInflater.from(context),
        R.layout.authorization_list_view_content,
        this,
        true
    )

    fun setData(data: ProductAuthorizations?) {
        if (data == null) {
            UiHelpers.fadeOut(this, animate = false)
            // Returning early leaves the previous header and adapter in the binding, only hidden.
            return
        }

        binding.let { binding ->

            val header = binding.emptyView
            val headerText = data.productName
            // The header appears only when the flag is set and productName is non-null. A set flag
            // with a null name hides it, as does a name with the flag off.
            if (data.showHeaderText && headerText != null) {
                header.text = headerText
                UiHelpers.fadeIn(header, animate = false)
            } else {
                UiHelpers.fadeOut(header, animate = false)
            }
            // Rows are collected in order: all authorizationsPriveRex entries first, then all
            // authorizationsProductTicket entries. If both lists are null, the adapter gets an
            // empty list and the view is still shown.
            val items = mutableListOf<AuthorizationItem>()
            data.authorizationsPriveRex?.let {
                it.forEach { authorization ->
                    val payloads = authorization.payloadImageUrls
                    // True only when no payload image list has entries. With payloadImageUrls
                    // null, every safe call yields null, so the result is true. With valid holding
                    // one URL and the other lists empty, it is false.
                    val needsValidation =
                        (payloads?.expired.isNullOrEmpty() &&
                                payloads?.future.isNullOrEmpty() &&
                                payloads?.valid.isNullOrEmpty())
                    // The text color is fixed to the default here. The name falls back to a
                    // localized string, and each location label is built only when that location
                    // has a name. Agency names are joined with displayName, whereas product ticket
                    // rows use shortName.
                    val item = AuthorizationItem(
                        stateTextStyleEnum = ItemColor.DEFAULT_COLOR,
                        name = authorization.name
                            ?: ContextHolder.context.getString(R.string.authorization_fallback_name),
                        validFromLocation = authorization.validFromLocation?.name,
                        validToLocation = authorization.validToLocation?.name,
                        validFromLocationWithLabel = authorization.validFromLocation?.name?.let {
                            ContextHolder.context.getString(R.string.authorization_label_valid_from, it)
                        },
                        validToLocationWithLabel = authorization.validToLocation?.name?.let {
                            ContextHolder.context.getString(R.string.authorization_label_valid_to, it)
                        },
                        validFrom = authorization.validFrom?.let {
                            // Dates are shown relative via DateFormatter, and the raw values are
                            // also kept unformatted in originalApiValidFrom and
                            // originalApiValidTo.
                            DateFormatter.formatRelative(it, false)
                        },
                        validTo = authorization.validTo?.let {
                            DateFormatter.formatRelative(it, false)
                        },
                        validTransitAgencies = authorization.validTransitAgencies?.let { agencies ->
                            agencies.joinToString(
                                ", ",
                                transform = TransitAgencyNameMapper::displayName
                            )
                        },
                        description = authorization.description,
                        termsOfServiceUrl = authorization.termsOfServiceUrl,
                        originalApiState = authorization.state,
                        originalApiImageUrls = authorization.payloadImageUrls,
                        originalApiValidFrom = authorization.validFrom,
                        originalApiValidTo = authorization.validTo,
                        needsManualValidation = needsValidation,
                        travelClass = authorization.travelClass?.let { DisplayFormatter.travelClassLabel(it) },
                        forceTravelClassToTopRight = data.forceTravelClassTopRight,
                        authorizationReference = authorization.authorizationReference,
                        // Not given by this call: the state text and images come from applyTrustedTime below; the two
                        // flags keep their neutral value.
                        stateText = null,
                        imageUrlsForCurrentState = null,
                        bookingHasMoreThanOneAuthorization = false,
                        hideTicketButton = false
                    )
                    item.applyTrustedTime(data.trustedTimeProvider)
                    items.add(item)
                }
            }

            // These rows have no validity dates, API state, images or reference, and
            // needsManualValidation is always true. stateTextStyleEnum is not passed, so the
            // constructor default applies.
            data.authorizationsProductTicket?.let {
                it.forEach { authorization ->
                    items.add(
                        AuthorizationItem(
                            name = authorization.name
                                ?: ContextHolder.context.getString(R.string.authorization_fallback_name),
                            validFromLocation = authorization.validFromLocation?.name,
                            validToLocation = authorization.validToLocation?.name,
                            validFromLocationWithLabel = authorization.validFromLocation?.name?.let {
                                ContextHolder.context.getString(R.string.authorization_label_valid_from, it)
                            },
                            validToLocationWithLabel = authorization.validToLocation?.name?.let {
                                ContextHolder.context.getString(R.string.authorization_label_valid_to, it)
                            },
                            validFrom = null,
                            validTo = null,
                            validTransitAgencies = authorization.validTransitAgencies?.let { agencies ->
                                agencies.joinToString(
                                    ", ",
                                    transform = TransitAgencyNameMapper::shortName
                                )
                            },
                            description = authorization.description,
                            termsOfServiceUrl = authorization.termsOfServiceUrl,
                            originalApiState = null,
                            originalApiImageUrls = null,
                            originalApiValidFrom = null,
                            originalApiValidTo = null,
                            needsManualValidation = true,
                            travelClass = authorization.travelClass?.let { DisplayFormatter.travelClassLabel(it) },
                            forceTravelClassToTopRight = data.forceTravelClassTopRight,
                            authorizationReference = null,
                            // Not given by this call either: no state text or images, the two flags neutral.
                            stateText = null,
                            imageUrlsForCurrentState = null,
                            bookingHasMoreThanOneAuthorization = false,
                            hideTicketButton = false
                        )
                    )
                }
            }

            // A new adapter is created on every call, filled through its items list and refreshed
            // with notifyDataSetChanged, so each setData call rebuilds the whole list.
            val adapter = AuthorizationAdapter()
            adapter.items.run {
                clear()
                addAll(items)
            }
            adapter.notifyDataSetChanged()

            // The adapter and a new LinearLayoutManager are set on every call, giving a vertical
            // list that uses the RecyclerView's own context.
            binding.itemList.let { rv ->
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(rv.context)
            }

            // The whole view is shown last, once the header and list are ready, even when the list
            // is empty.
            UiHelpers.fadeIn(this, animate = false)
        }
    }

}
