/*
 * Renders one of three Compose screens from a single holder: a booking date and time picker, a
 * product detail page, or a customer's requirement checklist. Each secondary constructor packs its
 * typed arguments into the same untyped slots and fixes kind. invoke then dispatches on kind to a
 * render method that casts those slots back. The casts succeed because each render method reads
 * exactly the slots its constructor wrote, so a parameter change must be made in a constructor and
 * its render method together. Callbacks go straight through to child composables, and the only
 * state kept here is the caller-owned MutableState of the requirements view.
 */
package app.time.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui3.EditableBookingCustomer
import app.booking.ui3.SelectedRequirement
import app.booking.DateChoice
import app.booking.DatePickerErrorState
import bookingdate.RelativeDay
import app.booking.SelectEndState
import app.booking.SelectStartState
import app.booking.TimeSelectionState
import colors.ColorMapping
import com.quavatra.biz.api.msc.model.Requirement
import com.google.firebase.components.i
import com.google.firebase.messaging.r_2
import app.ui.common2.AppUiUtils
import components.AppComponents
import datepicker.DatePickerUi
import app.duration.DateFormats
import dates.DateTexts
import gallery.ImageViews
import handlers.PricingHandler
import io.sentry.config.a_2
import loading.LoadingViews
import app.booking5.ProductDetailsUIData
import reservation.ReservationViews
import app.registry.ComposeHelpers
import timepicker.TimePickerViews
import java.time.LocalDate
import java.util.Locale

/**
 * Composable content that shows either the booking date selection, the product detail sections
 * or a customer's requirements, depending on [kind].
 */
class ScheduleItemContent private constructor(
    private val kind: Int,
    private val item: Any,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val state: Any?,
    private val label: Any?,
    private val onSelected: (Any?) -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val compact: Boolean,
) {
    /**
     * Builds the date-picker variant, kind 0. renderDateItem reads the slots as follows: secondary
     * is previous day, tertiary is next day, state opens the calendar, and label is the confirm
     * action. onSelected receives a chosen slot time, onEvent receives time selections and the
     * edit tap, and compact carries buttonEnabled.
     */
    constructor(
        dateChoice: DateChoice,
        onPreviousDay: () -> Unit,
        onNextDay: () -> Unit,
        onOpenCalendar: () -> Unit,
        onDateTimeSelected: (Any?) -> Unit,
        onTimeSelected: (Any?) -> Unit,
        buttonEnabled: Boolean,
        onConfirm: () -> Unit,
    ) : this(
        kind = 0,
        item = dateChoice,
        secondary = onPreviousDay,
        tertiary = onNextDay,
        state = onOpenCalendar,
        label = onConfirm,
        onSelected = onDateTimeSelected,
        onEvent = onTimeSelected,
        compact = buttonEnabled,
    )

    /**
     * Builds the product-details variant, kind 1. renderSectionList reads secondary as the
     * reservation click, tertiary as the PricingHandler, state as the option callback and label as
     * the selected option. onSelected and onEvent are the license plate change and edit callbacks,
     * and compact is passed to the license plate header.
     */
    constructor(
        details: ProductDetailsUIData,
        onReservationClick: () -> Unit,
        pricingHandler: PricingHandler,
        onLicensePlateChange: (Any?) -> Unit,
        onLicensePlateEdit: (Any?) -> Unit,
        compact: Boolean,
        onOptionSelected: (Any?) -> Unit,
        selectedOption: String?,
    ) : this(
        kind = 1,
        item = details,
        secondary = onReservationClick,
        tertiary = pricingHandler,
        state = onOptionSelected,
        label = selectedOption,
        onSelected = onLicensePlateChange,
        onEvent = onLicensePlateEdit,
        compact = compact,
    )

    /**
     * Builds the requirements variant, kind 2, with requirements in secondary, the expanded flag
     * in tertiary and the selected set in state. onSelected receives the customer and onEvent
     * receives each tapped requirement.
     */
    constructor(
        customer: EditableBookingCustomer,
        compact: Boolean,
        requirements: List<Requirement>,
        onCustomerSelected: (Any?) -> Unit,
        expanded: MutableState<Boolean>,
        onRequirementChanged: (Any?) -> Unit,
        selectedRequirements: MutableState<Set<SelectedRequirement>>,
        position: Int?,
    ) : this(
        kind = 2,
        item = customer,
        secondary = requirements,
        tertiary = expanded,
        state = selectedRequirements,
        label = position,
        onSelected = onCustomerSelected,
        onEvent = onRequirementChanged,
        compact = compact,
    )

    /**
     * Draws the variant chosen at construction; every constructor sets a fixed kind, so the slots
     * always match the branch taken.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                renderDateItem()
            }

            1 -> {
                renderSectionList()
            }

            else -> {
                renderRequirements()
            }
        }
    }

    @Composable
    private fun renderDateItem() {
        // The cast holds for kind 0 because the first constructor only accepts a DateChoice.
        val stateDate = item as DateChoice
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This branch decides the body. The primary button below is drawn afterwards for every
            // state except DatePickerErrorState, including states that fall into the empty else
            // branch.
            when (stateDate) {
                is DatePickerErrorState -> {
                    // For DatePickerErrorState only a spinner is shown, and the button below is
                    // suppressed.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LoadingViews.ProgressSpinner()
                    }
                }

                is SelectStartState, is SelectEndState -> {
                    // One layout serves both phases; this flag picks which time is shown and
                    // navigated, and it dims the end side while the start is being chosen.
                    val selectingStart = stateDate is SelectStartState
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    stateDate.titleRes?.let { titleRes ->
                                        Text(
                                            text = i.K(titleRes),
                                            style = MaterialTheme.typography.i,
                                        )
                                    }
                                    // While the end is being chosen, the start already picked is
                                    // summarised under the title, so both ends of the range are
                                    // visible.
                                    if (stateDate is SelectEndState) {
                                        val time = stateDate.startTime
                                        val date = time.toLocalDate()
                                        // Compares against the device's current date: a start on
                                        // the day after today yields TOMORROW, and any date other
                                        // than today or tomorrow yields OTHER_DATE.
                                        val relativeDay = when (date) {
                                            LocalDate.now() -> RelativeDay.TODAY
                                            LocalDate.now().plusDays(1L) -> RelativeDay.TOMORROW
                                            else -> RelativeDay.OTHER_DATE
                                        }
                                        // Today and tomorrow get relative wording with the time,
                                        // and other dates use a locale-aware format built from a
                                        // skeleton with weekday, date and 24-hour time.
                                        val timeText = when (relativeDay) {
                                            RelativeDay.TODAY -> DatePickerUi.relativeDateTime(2131888569, time)
                                            RelativeDay.TOMORROW -> DatePickerUi.relativeDateTime(2131888570, time)
                                            RelativeDay.OTHER_DATE -> DateTexts.formatDateTime(
                                                time,
                                                DateFormats.forSkeleton("EddMMyyyyHHmm", Locale.getDefault()),
                                            )
                                        }
                                        Text(
                                            text = timeText,
                                            color = Color.Black.copy(alpha = 0.6f),
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.j,
                                        )
                                    }
                                }
                                // The icon calls onEvent with null, which for this variant is the
                                // same callback that receives time selections, so the caller sees
                                // both through one function.
                                if (stateDate is SelectEndState) {
                                    Icon(
                                        painter = painterResource(2131166063),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 6.dp)
                                            .size(24.dp)
                                            .clickable { onEvent(null) },
                                    )
                                }
                            }
                        }
                        // At 0.2 alpha the dash and end title appear greyed during start
                        // selection, and they return to full opacity for the end.
                        Text(
                            text = "-",
                            color = Color.Black.copy(alpha = if (selectingStart) 0.2f else 1.0f),
                            style = MaterialTheme.typography.i,
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            stateDate.endTitleRes?.let { endTitleRes ->
                                Text(
                                    text = i.K(endTitleRes),
                                    color = Color.Black.copy(alpha = if (selectingStart) 0.2f else 1.0f),
                                    style = MaterialTheme.typography.i,
                                )
                            }
                        }
                    }
                    val date = (if (selectingStart) stateDate.startTime else stateDate.endTime).toLocalDate()
                    val relativeDay = when (date) {
                        LocalDate.now() -> RelativeDay.TODAY
                        LocalDate.now().plusDays(1L) -> RelativeDay.TOMORROW
                        else -> RelativeDay.OTHER_DATE
                    }
                    // Unlike the summary above, only the date is shown here, using a skeleton
                    // without time fields.
                    val dateText = when (relativeDay) {
                        RelativeDay.TODAY -> DatePickerUi.relativeDate(2131888569, date)
                        RelativeDay.TOMORROW -> DatePickerUi.relativeDate(2131888570, date)
                        RelativeDay.OTHER_DATE -> DateTexts.formatDate(
                            date,
                            DateFormats.forSkeleton("EddMMyyyy", Locale.getDefault()),
                        )
                    }
                    // The start may go back until today, the end until the start date.
                    val canGoBack = if (selectingStart) {
                        // Example: a start on today's date disables going back, and any other
                        // start date enables it.
                        stateDate.startTime.toLocalDate() != LocalDate.now()
                    } else {
                        // The check is strictly greater, so an end on the same day as the start
                        // cannot step back, while an end one day later can.
                        stateDate.endTime.toLocalDate() > stateDate.startTime.toLocalDate()
                    }
                    // The three navigation callbacks come from secondary, tertiary and state as
                    // set by the first constructor, and canGoBack passes the rule just computed.
                    DatePickerUi.DateNavigator(
                        dateText,
                        secondary as () -> Unit,
                        tertiary as () -> Unit,
                        state as () -> Unit,
                        canGoBack,
                    )
                    // The slots show the editing side's current time as selected, and a pick is
                    // reported through onSelected.
                    DatePickerUi.TimeSlotPicker(
                        Modifier.align(Alignment.CenterHorizontally),
                        stateDate.timeSlots,
                        if (selectingStart) stateDate.startTime else stateDate.endTime,
                        onSelected,
                    )
                }

                is TimeSelectionState -> {
                    // The optional message takes its colour from ColorMapping applied to the
                    // state's colour value.
                    stateDate.messageRes?.let { messageRes ->
                        Text(
                            text = i.K(messageRes),
                            modifier = Modifier.fillMaxWidth(),
                            color = ColorMapping.resolve(stateDate.messageColor),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.i,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    TimePickerViews.TimeSlots(stateDate.availableTimes, stateDate.selectedTime, onEvent)
                    Spacer(modifier = Modifier.height(12.dp))
                }

                else -> {}
            }
            // A null buttonTextRes hides the button in every state.
            stateDate.buttonTextRes?.let { buttonTextRes ->
                if (stateDate !is DatePickerErrorState) {
                    // Enabled comes from compact, which holds buttonEnabled for this variant, and
                    // a click runs the confirm action stored in label.
                    AppComponents.PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = i.K(buttonTextRes),
                        enabled = compact,
                        onClick = label as () -> Unit,
                    )
                }
            }
        }
    }

    @Composable
    private fun renderSectionList() {
        // Sections are drawn in a fixed order, 16 dp apart. Each is skipped when its visibility
        // flag, null check or emptiness check fails.
        val sections = item as ProductDetailsUIData
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            sections.parkingSection?.let { parking ->
                AppUiUtils.LicensePlateHeader(parking.licensePlate, onSelected, onEvent, compact)
                r_2.F()
                // An option chooser appears only when there are at least two options.
                if (parking.options.size >= 2) {
                    // The option callback and current choice come from state and label, as stored
                    // by the second constructor; label is null when nothing has been chosen.
                    a_2.h(2131888028, parking.options, state as Function1<*, *>, label as String?)
                    r_2.F()
                }
                AppUiUtils.ParkingDetails(parking.name, parking.description, parking.address, parking.details)
            }
            val reservation = sections.reservation
            if (reservation.isVisible) {
                ReservationViews.ReservationCard(
                    reservation.title,
                    reservation.subtitle,
                    reservation.dateTime,
                    reservation.status,
                    secondary as () -> Unit,
                )
            }
            val media = sections.media
            val images = media.images?.toTypedArray()
            val onAction = sections.onAction
            // The carousel is skipped only when images is null; an empty but non-null list still
            // reaches it.
            if (images != null) {
                ImageViews.ImageCarousel(Modifier.fillMaxWidth(), images, onAction)
            }
            val access = sections.access
            if (access.isVisible) {
                AppUiUtils.AccessInfo(access)
            }
            val notice = sections.notice
            // The banner shows when the notice is highlighted or has a non-empty message, so a
            // highlighted notice with null text still shows.
            if (notice.isHighlighted || !notice.message.isNullOrEmpty()) {
                AppUiUtils.NoticeBanner(notice.message, notice.isHighlighted)
            }
            // Notice details depend on isVisible alone, independent of the banner condition above.
            if (notice.isVisible) {
                AppUiUtils.NoticeDetails(notice, onAction)
            }
            val features = sections.features
            if (features.isVisible) {
                AppUiUtils.FeatureList(features)
            }
            media.note?.let { note ->
                AppComponents.InfoText(note)
            }
            val pricing = sections.pricing
            // r_2.F() is called here only when pricing follows the notice details or the feature
            // list.
            if ((notice.isVisible || features.isVisible) && pricing.isVisible) {
                r_2.F()
            }
            if (pricing.isVisible) {
                // tertiary holds the PricingHandler passed to the second constructor.
                AppUiUtils.PricingSection(pricing, tertiary as PricingHandler)
            }
            // A visible footer adds 56 dp of empty space at the end of the column.
            if (sections.footer.isVisible) {
                Spacer(modifier = Modifier.height(56.dp))
            }
        }
    }

    @Composable
    private fun renderRequirements() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
            val customer = item as EditableBookingCustomer
            // Tapping the header passes the customer itself to onSelected.
            ComposeHelpers.CustomerHeader(customer, compact) { onSelected(customer) }
            val expanded = tertiary as MutableState<Boolean>
            val selectedRequirements = state as MutableState<Set<SelectedRequirement>>
            // Writing expanded.value changes state owned by the caller; Compose recomposes this
            // view on that change, so the list opens or closes without any callback.
            ComposeHelpers.RequirementsToggle(expanded.value) { expanded.value = !expanded.value }
            if (expanded.value) {
                val requirements = secondary as List<Requirement>
                // An expanded customer with no requirements shows nothing under the toggle, not
                // even the heading.
                if (requirements.isNotEmpty()) {
                    Text(
                        text = i.K(2131886462),
                        style = MaterialTheme.typography.a,
                    )
                    // For each row, the current selected set is mapped to its requirements again,
                    // and membership uses equality on Requirement.
                    requirements.forEach { requirement ->
                        val selected = selectedRequirements.value.map { it.requirement }
                        // A tap only reports the requirement through onEvent. selectedRequirements
                        // is never written here, so the row changes only after the caller updates
                        // the set.
                        ComposeHelpers.RequirementRow(requirement, selected.contains(requirement)) {
                            onEvent(requirement)
                        }
                    }
                }
            }
        }
    }
}
