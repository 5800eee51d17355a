/*
 * Emits several different pieces of Compose UI from one two-argument function object, where the
 * integer kind picks the branch and the seven capture slots hold that branch's inputs. Each invoke
 * call takes the Composer and a changed-flags integer, may skip when nothing changed, then casts
 * the captures to the types its branch expects; a capture of the wrong type fails with a cast
 * exception. Kinds 0, 3 and the default branch build layout nodes directly through the composer,
 * pairing every startReusableNode with a later endNode in strict nesting order, while kinds 1, 2,
 * 4 and 5 only gather callbacks and delegate to other composables. The secondary constructors
 * reorder their named parameters into the capture slots for kinds 3, 2 and 6.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import account.EditAccountFieldReference
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import app.account.edit.EditAccountViewModel
import actions.ActionLambda
import actions.ClickAction
import addressdata.ApiResponse
import addressui.AddressComposables
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import banners.InfoBanners
import app.ridesharing.screen.ViewModelFunctionReference
import app.booking3.BookingUtils
import bookinglist.BookingListItem
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity
import com.quavatra.biz.api.msc.api.RouteApi
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.BookingCompletionState
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.User
import damage.DamageListContent
import torretix.TorreTixState
import dooractions.DoorAction
import doors.DoorState
import app.booking5.ProductMapper2
import favorites.FavoriteAddressLambda
import features.FeatureList
import app.ui.support.ScreenHelpers
import parking.ParkingDoors
import app.booking3.PurchaseStep
import providers.ProviderHeader
import references.BoundFunctionReference
import app.nearby.routesort.RouteSettingsViewModel
import app.nearby.routesort.RouteSortSettingsFragment
import routesettings.SortSettingsAction
import routesettingsui.RouteSortSettingsUi
import app.shared.util.SharedHelpers
import app.theme2.AppTheme
import tripscreen.ScreenComposables
import app.content.EarlierTripsLoading
import app.content.LaterTripsLoading
import app.content.SectionContent
import app.content.TripsLoading
import app.profile.UserFormKt
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import kotlin.time.toKotlinDuration

/**
 * Compose content used by several screens; [kind] selects which content is emitted.
 */
class BookingContentLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 3: bitmap and title go to slots 0 and 1, product and booking data to 2 and 3,
     * doorState to slot 4, onOpenDoor to slot 5 and onStopParkingDoor to slot 6. The
     * product/booking branch reads slot 5 for the open-door section and slot 6 for the
     * stop-parking section, so swapping these arguments swaps which door action each section
     * calls.
     */
    constructor(
        bitmap: Bitmap,
        title: String,
        product: PriveRex,
        data: BookingData,
        onStopParkingDoor: DoorAction,
        doorState: DoorState,
        onOpenDoor: DoorAction
    ) : this(bitmap, title, product, data, doorState, onOpenDoor, onStopParkingDoor, 3)

    /**
     * Builds kind 2: the damage type stays in slot 0, but onDamageTypeChanged moves to slot 6 and
     * the remaining values shift down one slot (report state 1, selected 2, dismiss 3, description
     * 4, description change 5). The kind 2 branch casts by these slot positions, not by the
     * parameter order here.
     */
    constructor(
        type: GreenwheelsDamageType,
        onDamageTypeChanged: Function1<*, *>,
        reportState: TorreTixState,
        onDamageTypeSelected: Function0<*>,
        onDismiss: Function0<*>,
        description: String,
        onDescriptionChanged: Function1<*, *>
    ) : this(type, reportState, onDamageTypeSelected, onDismiss, description, onDescriptionChanged, onDamageTypeChanged, 2)

    /**
     * Builds kind 6, which the when in invoke handles in its default branch. Header title and text
     * land in slots 0 and 1 with onHeaderClick in slot 2; onFieldClick goes to slot 3 ahead of
     * fieldLabel (4) and fieldValue (5), and onFieldChange to slot 6.
     */
    constructor(
        headerTitle: String,
        headerText: String,
        onHeaderClick: Function0<*>,
        fieldLabel: String,
        fieldValue: String,
        onFieldClick: Function0<*>,
        onFieldChange: Function1<*, *>
    ) : this(headerTitle, headerText, onHeaderClick, onFieldClick, fieldLabel, fieldValue, onFieldChange, 6)

    /**
     * p1 must be the Composer and p2 a Number carrying the changed flags; every branch casts both
     * before doing anything else. Any kind other than 0 to 5, including 6, runs the default
     * branch, and the function returns Unit on every path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Masking the flags with 11 and comparing to 2 means the caller reported no forced
                // recomposition and unchanged inputs; for example flags 2 give 2 and are skipped
                // when the composer is skipping, while flags 3 give 3 and recompose. Skipping
                // keeps the previously emitted group untouched.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Slot 0 is only used as the pull-refresh state of the outer box, slot 1 supplies
                // both the header label and the list items, and slots 2 to 6 are the callbacks
                // wired into buttons and cards below.
                val state = capture0 as w0.k_2
                val tripsContent = capture1 as SectionContent
                val onCreateBooking = capture2 as ClickAction
                val onLoadMorePassedBookings = capture3 as ClickAction
                val onLoadMoreFutureBookings = capture4 as ClickAction
                val onShowMoreBookings = capture5 as Function0<*>
                val onBookingClick = capture6 as Function1<*, *>

                // Outer box
                val outerBoxModifier = Modifier.pullRefresh(state)
                // Outer box policy aligns children to the top start and does not pass minimum
                // constraints down; the box is what the pull-refresh modifier attaches to.
                val topStartPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val outerBoxKeyHash = composer.compoundKeyHash
                val outerBoxLocals = composer.currentCompositionLocalMap
                val outerBoxMaterialized = composer.materialize(outerBoxModifier)
                // The applier check is done once and reused for all five nodes of this branch; if
                // the composer's applier is not an Applier, invalidApplier is called to raise an
                // error before any node is created.
                val hasUiApplier = composer.applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                // Node emission order matters: start the reusable node, create it when inserting
                // for the first time or reuse the existing one otherwise, then set measure policy,
                // composition locals, key hash and modifier. Updater.set only writes a property
                // when inserting or when the value differs from the stored one. This outer box
                // node stays open until the last endNode of the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(topStartPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(outerBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(outerBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(outerBoxMaterialized, ComposeUiNode.SetModifier)

                // Column filling the box
                val fillModifier = Modifier.fillMaxSize()
                // Column fills the box and stacks the header row above the list box; it is closed
                // by the second-to-last endNode of this branch.
                val topStartColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(topStartColumnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

                // Header row
                val headerModifier = androidx.compose.foundation.a_2.a(
                        Modifier.fillMaxWidth(1.0f),
                        cl.g_2.D(2131034152, composer),
                        RectangleShape
                    ).padding(
                    16f
                )
                // Header row spreads its children to both ends and centers them vertically; its
                // modifier combines full width, a resource-backed argument with RectangleShape,
                // and 16 padding. The row node is closed after the optional earlier-trips button.
                val headerPolicy = rowMeasurePolicy(
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically,
                    composer,
                    6
                )
                val headerKeyHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = composer.materialize(headerModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(headerMaterialized, ComposeUiNode.SetModifier)

                // When the theme check returns true the header label is the literal "Now";
                // otherwise it is the title text of the section content.
                val isTopOfList = AppTheme.isCompositionDarkTheme(composer)
                val buttonText = if (isTopOfList) {
                    "Now"
                } else {
                    tripsContent.content.title.asText()
                }
                // The header's first child receives the label and the create-booking callback.
                ScreenHelpers.SnackBarMessage(buttonText, onCreateBooking, composer, 0)
                // The outer group spans the optional earlier-trips button up to its
                // endReplaceGroup, while the inner group wraps only the visibility computation, so
                // the two start calls must be closed in reverse order.
                composer.startReplaceGroup(1852744620)
                composer.startReplaceGroup(1852744410)
                val trips = tripsContent.items
                // Because && binds tighter than ||, the button shows when the item list is
                // non-null and non-empty, or when the theme check returns true. For example, null
                // items with the check false hide the button, and an empty list with the check
                // true still shows it.
                val showPassedButton = trips != null && trips.isNotEmpty() ||
                    AppTheme.isCompositionDarkTheme(composer)
                composer.endReplaceGroup()
                if (showPassedButton) {
                    val content = tripsContent
                    // canLoadEarlier is true only for EarlierTripsLoading, and canLoadLater is
                    // true only when the content is none of the three loading types. They reach
                    // loadingButton as enabled and isLoading respectively: EarlierTripsLoading
                    // gives true and false, TripsLoading gives false and false, and any other
                    // content gives false and true.
                    val canLoadEarlier = content is EarlierTripsLoading
                    val canLoadLater =
                        !(content is TripsLoading || canLoadEarlier
                                || content is LaterTripsLoading)
                    val onRefresh = onLoadMorePassedBookings
                    val enabled = canLoadEarlier
                    val isLoading = canLoadLater

                    ScreenComposables.loadingButton(
                        onRefresh,
                        enabled,
                        isLoading, composer, 0
                    )
                }
                composer.endReplaceGroup()
                // Closes the header row node opened above; the next node becomes the column's
                // second child.
                composer.endNode()

                // Box holding the scrollable list
                val listBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // List box uses a plain Modifier and top-start alignment; it holds the scrolling
                // column and, while loading, an icon drawn after it.
                val listBoxKeyHash = composer.compoundKeyHash
                val listBoxLocals = composer.currentCompositionLocalMap
                val listBoxMaterialized = composer.materialize(Modifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(listBoxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(listBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(listBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(listBoxMaterialized, ComposeUiNode.SetModifier)

                // Scrollable column
                val scrollModifier = Modifier.verticalScroll(rememberScrollState(composer))
                // The scroll state is remembered in the composition, so the scroll position
                // survives recompositions of this branch. This column is closed before the loading
                // icon is added to the list box.
                val listColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val listColumnKeyHash = composer.compoundKeyHash
                val listColumnLocals = composer.currentCompositionLocalMap
                val listColumnMaterialized = composer.materialize(scrollModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(listColumnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(listColumnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(listColumnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(listColumnMaterialized, ComposeUiNode.SetModifier)

                val trips1 = tripsContent.items
                // This group encloses the whole list area and is closed even when items is null,
                // in which case nothing is emitted inside it.
                composer.startReplaceGroup(-812888727)
                if (trips1 != null) {
                    // Empty and non-empty lists use replace groups with different keys, so
                    // switching between the empty state and cards discards the other subtree
                    // instead of reusing its slots.
                    if (trips1.isEmpty()) {
                        composer.startReplaceGroup(474713296)
                        ScreenComposables.emptyState(0, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(474835374)
                        composer.startReplaceGroup(2093528351)
                        // Each item is cast to BookingListItem; any other element type fails the
                        // cast during composition.
                        trips1.forEachIndexed { index, item ->
                            val tripCard = item as BookingListItem
                            // Every iteration opens a group with the same key, so remembered click
                            // lambdas are matched by position in the list rather than by item
                            // identity.
                            composer.startReplaceGroup(-335951326)
                            // The remembered lambda is rebuilt when the booking-click callback or
                            // the index changes, or on first composition when the slot is
                            // Composer.Empty. For example, the third card gets an
                            // IndexedClickLambda bound to index 2 and keeps it until one of those
                            // inputs changes. onBookingClick must actually be a
                            // BoundFunctionReference, since it is cast to one here.
                            val invalid = composer.changed(onBookingClick) or composer.changed(index)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = IndexedClickLambda(onBookingClick as BoundFunctionReference, index, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            // The card receives the remembered lambda, so clicking reports the
                            // item's index rather than the item itself.
                            ScreenComposables.actionCard(null, tripCard, onClick as Function0<*>, composer, 64)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(2093538012)
                        // any stops at the first match, so one notice is emitted for the whole
                        // list no matter how many items set isDeniedCustom.
                        val isDeniedCustom =
                            trips1.any { item -> (item as BookingListItem).isDeniedCustom }
                        if (isDeniedCustom) {
                            InfoBanners.deniedNotice(0, 3, composer, null, null)
                        }
                        composer.endReplaceGroup()
                        // The show-more card appears only after the cards and only when the
                        // section content reports hasMore.
                        if (tripsContent.content.hasMore) {
                            ScreenComposables.showMoreCard(onShowMoreBookings, composer, 0)
                        }
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
                // Mirrors the earlier-trips logic for later trips: the inner group again wraps
                // only the visibility check, and the outer group is closed after the optional
                // button.
                composer.startReplaceGroup(-812856901)
                composer.startReplaceGroup(-812857127)
                val trips2 = tripsContent.items
                val showFutureButton = trips2 != null && trips2.isNotEmpty() ||
                    AppTheme.isCompositionDarkTheme(composer)
                composer.endReplaceGroup()
                if (showFutureButton) {
                    val content = tripsContent
                    // isLoading is true only for LaterTripsLoading, and enabled is true only when
                    // the content is none of the three loading types. For example,
                    // LaterTripsLoading gives loading true and enabled false, while settled
                    // content gives loading false and enabled true.
                    val isLoading = content is LaterTripsLoading
                    val enabled =
                        !(content is TripsLoading || content is EarlierTripsLoading
                                || isLoading)
                    val onRefresh = onLoadMoreFutureBookings

                    ScreenComposables.actionButtonRow(
                        onRefresh,
                        isLoading,
                        enabled,
                        composer,
                        0
                    )
                }
                composer.endReplaceGroup()
                // Closes the scrolling column; anything emitted after this is a sibling inside the
                // list box.
                composer.endNode()
                composer.startReplaceGroup(1852813338)
                // The icon is emitted after the column in the same box, so while TripsLoading is
                // the content it is placed over the list.
                if (tripsContent is TripsLoading) {
                    ScreenComposables.emptyStateIcon(0, composer)
                }
                composer.endReplaceGroup()
                // These three endNode calls close the list box, the filling column and the
                // pull-refresh box, in that order, matching the three still-open startReusableNode
                // calls.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }

            // Route sort settings: each captured State is read during composition, so a change to
            // any of them recomposes this branch. Null values are replaced by defaults before
            // reaching the settings content.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A null list in the state becomes an empty list, so the content always receives a
                // non-null list.
                val value = (capture2 as State<*>).value as List<*>?
                val vehicleList: List<*> = value ?: emptyList<Any?>()
                val fragment = capture1 as RouteSortSettingsFragment
                // Both actions are bound to the same fragment and told apart only by their integer
                // selector, 0 and 1.
                val onFirstAction = SortSettingsAction(fragment, 0)
                val onSecondAction = SortSettingsAction(fragment, 1)
                // A null dropdown flag is treated as collapsed.
                val dropdownExpanded = (capture3 as State<*>).value as Boolean? ?: false
                // Bound references are created against the fragment's current viewModel on each
                // composition, with arity 1 and the JVM signature of the target method. Passing
                // true or false to the resulting callback calls updateDropdownState on that
                // viewModel.
                val onDropdownStateChanged = BoundFunctionReference(
                    1, fragment.viewModel, RouteSettingsViewModel::class.java, "updateDropdownState",
                    "updateDropdownState(Z)V", 0, 9
                )
                // A null selected index defaults to the first entry, 0.
                val selectedDropdownIndex = (capture4 as State<*>).value as Int? ?: 0
                val onDropdownIndexSelected = BoundFunctionReference(
                    1, fragment.viewModel, RouteSettingsViewModel::class.java, "updateSelectedDropdownIndex",
                    "updateSelectedDropdownIndex(Ljava/lang/Integer;)V", 0, 10
                )
                // A null walking speed falls back to MEDIUM.
                val walkSpeed = (capture5 as State<*>).value as RouteApi.WalkSpeedRoute?
                    ?: RouteApi.WalkSpeedRoute.MEDIUM
                val onWalkSpeedSelected = BoundFunctionReference(
                    1, fragment.viewModel, RouteSettingsViewModel::class.java, "updateSelectedWalkingSpeed",
                    "updateSelectedWalkingSpeed(Lcom/quavatra/biz/api/msc/api/RouteApi\$WalkSpeedRoute;)V", 0,
                    11
                )
                // A null maximum number of changes falls back to 3.
                val maxChanges = (capture6 as State<*>).value as Int? ?: 3
                val onMaxChangesSelected = BoundFunctionReference(
                    1, fragment.viewModel, RouteSettingsViewModel::class.java, "updateSelectedMaxChanges",
                    "updateSelectedMaxChanges(I)V", 0, 12
                )
                // Apply is an ActionLambda on the same fragment, with selector 8.
                val onApply = ActionLambda(fragment, 8)
                // Slot 0 must be an ArrayList, and settingsState and settingsCallbacks are read
                // from the fragment at composition time, alongside the values and callbacks built
                // above.
                RouteSortSettingsUi.Content(
                    vehicleList, capture0 as ArrayList<*>, onFirstAction, onSecondAction, dropdownExpanded,
                    onDropdownStateChanged, selectedDropdownIndex, onDropdownIndexSelected, walkSpeed,
                    onWalkSpeedSelected, maxChanges, onMaxChangesSelected, onApply, fragment.settingsState,
                    fragment.settingsCallbacks, composer, 72, 0
                )
            }

            // Damage report: all seven captures are forwarded unchanged into a DamageListContent
            // with selector 1, which is handed to the wrapping call as its content together with a
            // full-width modifier.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The casts here follow the slot layout of the kind 2 constructor, where
                // onDamageTypeChanged is in slot 6 and the other values are shifted down one slot.
                val description = capture4 as String
                val onDescriptionChanged = capture5 as Function1<*, *>
                val damageType = capture0 as GreenwheelsDamageType
                val onDamageTypeChanged = capture6 as Function1<*, *>
                val reportState = capture1 as TorreTixState
                val onDamageTypeSelected = capture2 as Function0<*>
                val onDismiss = capture3 as Function0<*>
                cl.g_2.l(
                    modifier, null, null, false, null, null, null, false,
                    DamageListContent(
                        damageType, onDamageTypeChanged, reportState, onDamageTypeSelected, onDismiss,
                        description, onDescriptionChanged, 1
                    ),
                    composer, 6, 254
                )
            }

            // Product and booking details, built inside one padded column node that is closed by
            // the branch's single endNode. Sections that depend on booking state or on enabled
            // operations each use their own replace group, so toggling them does not disturb the
            // siblings.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val contentModifier = Modifier.padding(16f)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(contentModifier)
                // Unlike kind 0, this branch checks the applier inline because it opens only one
                // node.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

                // The header receives the bitmap from slot 0 and the title from slot 1.
                ProviderHeader.TspHeader(
                    capture0 as Bitmap,
                    capture1 as String,
                    composer, 8
                )
                val priveRex = capture2 as PriveRex
                BookingUtils.PriveRexRow(
                    priveRex,
                    0.0f, composer, 8
                )
                val bookingData = capture3 as BookingData
                // Only OPEN and COMPLETED emit extra content; every other state opens and closes
                // an empty group so the group structure stays the same across states.
                when (bookingData.state) {
                    BookingState.OPEN -> {
                        composer.startReplaceGroup(-644543262)
                        SharedHelpers.showDivider(0, composer)
                        FeatureList.renderFeatures(priveRex, composer, 8)
                        SharedHelpers.showDivider(0, composer)
                        // The flag is false when availableOperations or stopParking is null, so
                        // the label uses book_loseTrip unless stop-parking is explicitly enabled,
                        // in which case it uses book_completeTrip.
                        val flag = priveRex.availableOperations?.stopParking?.enabled == true
                        val resourceId: Int = if (flag) {
                            R.string.book_completeTrip
                        } else {
                            R.string.book_loseTrip
                        }
                        SharedHelpers.showTintedIcon(resourceId, composer, 0)
                        composer.endReplaceGroup()
                    }

                    BookingState.COMPLETED -> {
                        composer.startReplaceGroup(-644034738)
                        // Completed bookings show details only when the completion reason is
                        // COMPLETED; other reasons leave the group empty.
                        if (bookingData.completionReason == BookingCompletionState.COMPLETED) {
                            SharedHelpers.showDivider(0, composer)
                            SharedHelpers.showPlaceholder(0, composer)
                            SharedHelpers.showDivider(0, composer)
                            val parkingDetails = priveRex.parkingDetails
                            val start = parkingDetails?.bookingStartTime
                            val parkingDetails2 = priveRex.parkingDetails
                            val end = parkingDetails2?.bookingEndTime
                            // The duration is computed only when both times are present, and
                            // filterNotNull keeps the order, so index 0 is the start and index 1
                            // is the end. For example, 10:00 to 12:30 gives 2h30m; a missing time
                            // gives zero, and an end before the start gives a negative duration.
                            val startAndEnd = arrayOf<OffsetDateTime?>(start, end)
                            val allNotNull =
                                startAndEnd.all { it != null }
                            val duration = if (allNotNull) {
                                val nonNull2 = startAndEnd.filterNotNull()
                                Duration.between(nonNull2[0], nonNull2[1]).toKotlinDuration()
                            } else {
                                kotlin.time.Duration.ZERO
                            }
                            SharedHelpers.showDuration(duration, composer, 0)
                        }
                        composer.endReplaceGroup()
                    }

                    else -> {
                        composer.startReplaceGroup(-643703875)
                        composer.endReplaceGroup()
                    }
                }
                composer.startReplaceGroup(-1960423644)
                // Stop-parking doors are shown only when that operation is enabled. Missing
                // parking details give an empty list, which is still passed to the section along
                // with the stop-parking door action from slot 6.
                val stopParkingEnabled = priveRex.availableOperations?.stopParking?.enabled == true
                if (stopParkingEnabled) {
                    val parkingDetails = priveRex.parkingDetails
                    val iterable = if (parkingDetails != null) {
                        ParkingDoors.getParkingDoors(parkingDetails, PurchaseStep.STOP_PARKING)
                    } else {
                        null
                    }
                    val mapped = iterable?.map { door -> ProductMapper2.mapDoor(door) } ?: emptyList()
                    SharedHelpers.showSelectionSection(
                        mapped,
                        capture6 as DoorAction, composer, 8
                    )
                }
                composer.endReplaceGroup()
                // The divider and date range are emitted for every booking state, with start and
                // end passed as they are, possibly null.
                SharedHelpers.showDivider(0, composer)
                val parkingDetails = priveRex.parkingDetails
                val start = parkingDetails?.bookingStartTime
                val parkingDetails2 = priveRex.parkingDetails
                val end = parkingDetails2?.bookingEndTime
                BookingUtils.DateRange(start, end, 0, 0, composer, 72, 12)
                composer.startReplaceGroup(-1960404346)
                // The open-door section runs only when openDoor is enabled; it emits a padded
                // element (8 above, 4 below) followed by the selectable doors for the
                // pedestrian-opening step.
                val openDoorEnabled = priveRex.availableOperations?.openDoor?.enabled == true
                if (openDoorEnabled) {
                    com.google.firebase.messaging.r_2.F(
                        Modifier.padding(0.0f, 8f, 0.0f, 4f, 5),
                        0L, 0.0f, 0.0f, composer, 6, 14
                    )
                    val parkingDetails3 = priveRex.parkingDetails
                    val bookingDoors = if (parkingDetails3 != null) {
                        ParkingDoors.getParkingDoors(parkingDetails3, PurchaseStep.OPEN_PEDESTRIAN)
                    } else {
                        null
                    }
                    val segmentProducts = bookingDoors?.map { door -> ProductMapper2.mapDoor(door) } ?: emptyList()
                    // Door selection counts as required only when doorIdRequired is explicitly
                    // true; null operations make it optional.
                    val required =
                        priveRex.availableOperations?.openDoor?.doorIdRequired == true
                    // The current door state comes from slot 4 and the open-door action from slot
                    // 5, as placed by the kind 3 constructor.
                    SharedHelpers.showSelectableProducts(
                        segmentProducts,
                        required,
                        capture4 as DoorState,
                        capture5 as DoorAction, composer, 8
                    )
                }
                composer.endReplaceGroup()
                // Closes the padded column; it must follow every conditional section so the node
                // nesting stays balanced.
                composer.endNode()
            }

            // Favorite address row: the delete callback is a FavoriteAddressLambda with selector 3
            // that carries the confirm-dialog function, the address, title, subtitle, token string
            // and activity. Slot 1 is passed directly to the row as its second argument.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val title = capture3 as String
                val subtitle = capture4 as String
                val showConfirmDialog = capture2 as Function0<*>
                val suggestedAddress = capture0 as ApiResponse
                val sessionToken = capture5 as String
                val fragment = capture6 as FavoriteAddressesActivity
                val onDeleteClick = FavoriteAddressLambda(
                    showConfirmDialog, suggestedAddress, title, subtitle, sessionToken, fragment, 3
                )
                AddressComposables.AddressRow(
                    suggestedAddress, capture1 as String, Modifier, null, null, null, null, null, null, null,
                    onDeleteClick, composer, 392, 0, 1016
                )
            }

            // Account edit form: every State is read here during composition, so changes to the
            // user, edited user, metadata, success flag or error message recompose the form.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val user = capture0 as State<User?>
                val editedUser = capture1 as State<User?>
                val mscMeta = capture2 as State<MetaModel?>
                val isSuccess = capture3 as State<Boolean?>
                val errorMessage = capture4 as State<String?>
                val viewModel = capture5 as EditAccountViewModel
                // Each callback is a reference bound to the same viewModel instance; field updates
                // take two arguments, while the country and date pickers take one.
                val onUpdateField = EditAccountFieldReference(
                    2, viewModel, EditAccountViewModel::class.java, "updateField",
                    "updateField(Lcom/quavatra/biz/api/msc/model/Field;Ljava/lang/Object;)V", 0, 0
                )
                val onShowCountryPicker = ViewModelFunctionReference(
                    1, viewModel, EditAccountViewModel::class.java, "showCountryPicker",
                    "showCountryPicker(Lcom/mukesh/countrypicker/CountryPicker;)V", 0, 12
                )
                val onShowDatePicker = ViewModelFunctionReference(
                    1, viewModel, EditAccountViewModel::class.java, "showDatePicker",
                    "showDatePicker(Lcom/quavatra/android/fluidhub/common/model/DatePickerOptions;)V", 0, 13
                )
                // A null success state is passed as false; slot 6 must be a two-argument function,
                // and true plus the viewModel's formConfig complete the form inputs.
                UserFormKt.renderUserForm(
                    editedUser.value,
                    user.value,
                    mscMeta.value,
                    isSuccess.value ?: false,
                    errorMessage.value,
                    onUpdateField,
                    onShowCountryPicker,
                    onShowDatePicker,
                    capture6 as Function2<*, *, *>,
                    true,
                    viewModel.formConfig,
                    composer,
                    805306952,
                    8
                )
            }

            else -> {
                // Used for kind 6 and any other unmatched kind: one column with a plain modifier
                // holding two children. The first child gets the header title, text and click from
                // slots 0 to 2; the second gets the field label and value from slots 4 and 5, the
                // field click from slot 3 and the change callback from slot 6.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(Modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

                val onHeaderClick = capture2 as Function0<*>
                com.google.firebase.components.i.f(capture0 as String, capture1 as String, onHeaderClick, composer, 0)
                com.google.android.gms.common.api.internal.q_2.i(
                    capture4 as String, capture5 as String, capture3 as Function0<*>,
                    capture6 as Function1<*, *>, false, composer, 0, 16
                )
                // Closes the column opened at the start of this branch, after both children have
                // been emitted.
                composer.endNode()
            }
        }
        // Every non-skipped branch ends here; skipped calls return Unit early after
        // skipToGroupEnd.
        return Unit
    }
}
