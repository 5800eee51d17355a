// Layout nodes are emitted by hand below, which needs Compose's published internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ridesharing2

import actions.StateActionLambda
import agents.SearchAgentsError
import agents.SearchAgentsLoading
import agents.SearchAgentsRefreshing
import agents.SearchAgentsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import callbacks.SheetDismissLambda
import callbacks.TargetActionLambda
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import content.SheetBodyLambda
import dispatch.ValueActionLambda
import empty.EmptyMessage
import export.ExportActionLambda
import export.ExportContent
import export.ExportEmptyContent
import export.ExportListMode
import export.ExportViewModel
import header.SearchHeader
import kotlin.jvm.internal.Lambda
import listitems.SearchResultItemsLambda
import loading.LoadingIndicator
import modal.ModalSheet
import offercallbacks.OfferActionLambda
import offers.OfferDetails
import offers.RideOffer
import offersheet.RideOfferSheet
import placeholder.NoSearchAgents
import ridelist.PagedRideList
import ridelist.RideList
import ridelist.SearchAgentItemsLambda
import rides.RidesTabState
import search.SearchLoading
import search.SearchRefreshing
import search.SearchUiState
import sheet.SheetContent
import sheets.SheetType
import tabs.RideTabRow
import theme.AppColors
import theme.LocalAppColors
import util.pxToDp

// Content lambdas of several ride sharing screens; [tag] selects which one runs.
@OptIn(InternalComposeApi::class, ExperimentalMaterialApi::class)
class SheetContentLambda private constructor(
    val tag: Int,
    val callbackA: Any?,
    val primary: Any?,
    val callbackB: Any?,
    val valueState: Any?,
    val extra: Any?,
    val callbackC: Any?,
    val holder: Any?
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Tag 0 constructor. The view model goes into primary and each other argument into the field
     * of the same name, except that the holder and callbackC arguments are listed in swapped
     * order. Branch 0 of invoke casts every field back by this mapping, so changing the order here
     * without changing those casts fails at run time with a ClassCastException.
     */
    constructor(
        callbackA: Function1<*, *>,
        viewModel: SheetViewModel,
        callbackB: Function2<*, *, *>,
        valueState: Function2<*, *, *>,
        extra: Function4<*, *, *, *, *>,
        holder: MutableState<*>,
        callbackC: Function1<*, *>
    ) : this(0, callbackA, viewModel, callbackB, valueState, extra, callbackC, holder)

    /**
     * Tag 1 constructor for the tabbed ride list. onTabSelected goes to callbackA, tabState to
     * primary, pagingItems to callbackB, pullRefreshState to valueState, list to extra, onSelect
     * to callbackC and onItemClick to holder. Branch 1 of invoke reads the fields with exactly
     * this mapping, and the field names do not describe these values.
     */
    constructor(
        tabState: RidesTabState,
        onTabSelected: Function1<*, *>,
        pagingItems: LazyPagingItems<*>,
        pullRefreshState: PullRefreshState,
        list: List<*>,
        onSelect: Function1<*, *>,
        onItemClick: Function1<*, *>
    ) : this(1, onTabSelected, tabState, pagingItems, pullRefreshState, list, onSelect, onItemClick)

    /**
     * Tag 2 constructor for the export list. pagingItems goes to callbackA, refreshing to primary,
     * viewModel to callbackB, firstList to valueState, secondList to extra, pullRefreshState to
     * callbackC and listMode to holder. Branch 2 reads firstList and secondList as State objects
     * whose value must be a List.
     */
    constructor(
        pagingItems: LazyPagingItems<*>,
        pullRefreshState: PullRefreshState,
        refreshing: MutableState<*>,
        listMode: MutableState<*>,
        viewModel: ExportViewModel,
        firstList: MutableState<*>,
        secondList: MutableState<*>
    ) : this(2, pagingItems, refreshing, viewModel, firstList, secondList, pullRefreshState, listMode)

    /**
     * Tag 3 constructor for search results. onItemClick goes to callbackA, state to primary,
     * onHeaderAction to callbackB, pullRefreshState to valueState, onDismiss to extra, pagingItems
     * to callbackC and onConfirm to holder. Branch 3 casts each field back by this mapping.
     */
    constructor(
        pagingItems: LazyPagingItems<*>,
        state: SearchUiState,
        onHeaderAction: Function2<*, *, *>,
        pullRefreshState: PullRefreshState,
        onItemClick: Function1<*, *>,
        onDismiss: Function0<*>,
        onConfirm: Function0<*>
    ) : this(3, onItemClick, state, onHeaderAction, pullRefreshState, onDismiss, pagingItems, onConfirm)

    /**
     * Tag 4 constructor for the search agent list. onItemClick goes to callbackA, state to
     * primary, onItemAction to callbackB, pullRefreshState to valueState, onDismiss to extra,
     * onDelete to callbackC and onToggle to holder.
     */
    constructor(
        state: SearchAgentsState,
        pullRefreshState: PullRefreshState,
        onDismiss: Function0<*>,
        onItemClick: Function1<*, *>,
        onItemAction: Function2<*, *, *>,
        onDelete: Function1<*, *>,
        onToggle: Function1<*, *>
    ) : this(4, onItemClick, state, onItemAction, pullRefreshState, onDismiss, onDelete, onToggle)

    /**
     * Tag 5 constructor for the offer sheet. onValueSelected goes to callbackA, offer to primary,
     * details to callbackB, value to valueState, onClose to extra, onOfferAction to callbackC and
     * expanded to holder. Tags 0 to 4 have their own branches, so tag 5 is the only tag these
     * constructors give that lands in the else branch.
     */
    constructor(
        offer: RideOffer,
        details: OfferDetails,
        onValueSelected: Function1<*, *>,
        value: String,
        onClose: Function0<*>,
        expanded: MutableState<*>,
        onOfferAction: Function1<*, *>
    ) : this(5, onValueSelected, offer, details, value, onClose, onOfferAction, expanded)

    /**
     * Takes a scope or padding value, the Composer and an Int of change flags. The first argument
     * is cast to ColumnScope for tags 0 and 5 and to PaddingValues for tags 1 to 4. Each
     * startReusableNode and startReplaceableGroup opened in a branch is closed in that same branch
     * before it returns, which keeps the composer's group structure in step.
     */
    override fun invoke(rowScope: Any?, composer: Any?, i: Any?): Unit {
        val comp = composer as Composer
        // tag is fixed at construction, so one instance renders the same screen on every call.
        when (tag) {
            0 -> {
                rowScope as ColumnScope
                val changed = (i as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer allows
                // skipping. For example, changed 16 gives 16 and 0x51 = 16, so the body is
                // skipped; changed 17 gives 17, so it runs. Branch 0 adds no flags for its scope
                // argument.
                if ((changed and 0x51) == 16 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                // The same holder is read here as State for its value and cast to MutableState
                // below for StateActionLambda. Reading value during composition makes this lambda
                // recompose when the sheet state changes, and the value must be a SheetUiState or
                // the cast fails.
                val uiState = holder as State<*>
                val state2 = uiState.value as SheetUiState
                val viewModel = primary as SheetViewModel
                // These method references and TargetActionLambda are built anew on each run. Only
                // onStateAction below is remembered.
                val onExpansionChange = viewModel::updateExpansionState
                val closeAction = TargetActionLambda(viewModel, 9)
                comp.startReplaceableGroup(104167864)
                val onAction = extra as Function4<*, *, *, *, *>
                // The Boolean or does not short-circuit, so both changed calls run on every
                // composition and the remembered slots stay in the same order. A new
                // StateActionLambda is built when either input differs or when the slot still
                // holds Composer.Empty, as on the first composition.
                val invalid = comp.changed(onAction) or comp.changed(uiState)
                var remembered = comp.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    remembered = StateActionLambda(6, onAction, uiState as MutableState<*>)
                    comp.updateRememberedValue(remembered)
                }
                val onStateAction = remembered as Function0<*>
                comp.endReplaceableGroup()
                val onReactivate = viewModel::onReactivateClick
                val bindingState = callbackB as Function2<*, *, *>
                // callbackA, valueState and callbackC are passed to SheetContent as they came from
                // the constructor. Only the expansion, close, reactivate and state actions are
                // derived here.
                SheetContent(
                    state2,
                    callbackA as Function1<*, *>,
                    onExpansionChange,
                    closeAction,
                    bindingState,
                    valueState as Function2<*, *, *>,
                    onStateAction,
                    callbackC as Function1<*, *>,
                    onReactivate,
                    comp,
                    8,
                )
            }
            1 -> {
                // Branches 1 to 4 receive padding from their caller in the first argument.
                val paddingValues = rowScope as PaddingValues
                var changed = (i as Number).toInt()
                // When the caller left the bits under mask 0xe at zero, this records whether the
                // padding changed: 4 if comp.changed reports a change, otherwise 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (comp.changed(paddingValues)) 4 else 2)
                }
                // Worked case: incoming 16 with unchanged padding becomes 18, and 18 and 0x5b =
                // 18, so the body is skipped while skipping is allowed. Changed padding gives 20,
                // and 20 and 0x5b = 16, so the body runs.
                if ((changed and 0x5b) == 18 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                // This column is padded by the incoming padding and spans the full width. It holds
                // the tab row and then either the loading indicator or the list box.
                val columnModifier = Modifier.padding(paddingValues).fillMaxWidth()
                // The measure policy, key hash, composition locals and materialized modifier are
                // taken before the node opens, so they describe this position in the composition.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compoundKeyHash
                val columnLocals = comp.currentCompositionLocalMap
                val columnMaterialized = comp.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                // The applier check runs once and is reused when the nested box opens below.
                val hasApplier = comp.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // The node is created when inserting; otherwise the existing node in this slot is
                // reused. The endNode at the end of this branch closes it.
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The measure policy and locals go into the node before its modifier, as in each
                // node this class opens.
                Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(comp).set(columnLocals, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insertion or when it differs from
                // the remembered one, so recompositions with a stable hash skip the write.
                if (comp.inserting || comp.rememberedValue() != columnHash) {
                    comp.updateRememberedValue(columnHash)
                    comp.apply(columnHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(comp).set(columnMaterialized, setModifier)
                val tabState = primary as RidesTabState
                // The tab row is emitted before the loading check, so it also shows during the
                // first load.
                RideTabRow(tabState.selectedTab, tabState.tabs, callbackA as Function1<*, *>, comp, 64)
                val pagingItems = callbackB as LazyPagingItems<*>
                // The full-size loading indicator shows only when a refresh is loading and no item
                // is present yet. For example, a refresh with 10 cached items takes the else
                // branch, so the list stays visible.
                if (pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0) {
                    // Each branch uses its own group key, so the composer does not reuse the slots
                    // of one branch for the other.
                    comp.startReplaceableGroup(1363765958)
                    LoadingIndicator(Modifier.fillMaxSize(), null, 0, comp, 6, 6)
                    comp.endReplaceableGroup()
                } else {
                    comp.startReplaceableGroup(1363929607)
                    val pullRefreshState = valueState as PullRefreshState
                    // The box takes the pull gesture and stacks the list under the refresh
                    // indicator.
                    val boxModifier = Modifier.pullRefresh(pullRefreshState)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = comp.compoundKeyHash
                    val boxLocals = comp.currentCompositionLocalMap
                    val boxMaterialized = comp.materializeModifier(boxModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != boxHash) {
                        comp.updateRememberedValue(boxHash)
                        comp.apply(boxHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(comp).set(boxMaterialized, setModifier)
                    val selectedTab = tabState.selectedTab
                    val onItemClick = holder as Function1<*, *>
                    // Tab 0 shows RideList with the extra list and onSelect. Tab 1 shows
                    // PagedRideList. Any other index opens an empty group, which leaves only the
                    // indicator in the box.
                    if (selectedTab != 0) {
                        if (selectedTab != 1) {
                            comp.startReplaceableGroup(1637889103)
                            comp.endReplaceableGroup()
                        } else {
                            comp.startReplaceableGroup(-1332646368)
                            PagedRideList(pagingItems, tabState.items, onItemClick, comp, 72)
                            comp.endReplaceableGroup()
                        }
                    } else {
                        comp.startReplaceableGroup(-1332658854)
                        val items = tabState.items
                        val onSelect = callbackC as Function1<*, *>
                        RideList(extra as List<*>, pagingItems, items, onSelect, onItemClick, comp, 584)
                        comp.endReplaceableGroup()
                    }
                    // Refreshing is passed as false, so this branch never shows the indicator in
                    // its refreshing state. The TopCenter alignment works because the indicator is
                    // emitted inside the box node.
                    PullRefreshIndicator(
                        false,
                        pullRefreshState,
                        with(BoxScopeInstance) { Modifier.align(Alignment.TopCenter) },
                        Color.Transparent,
                        Color.Transparent,
                        false,
                        comp,
                        64,
                    )
                    // This closes the box and its group. The column stays open until the endNode
                    // after this if-else.
                    comp.endNode()
                    comp.endReplaceableGroup()
                }
                comp.endNode()
            }
            2 -> {
                // The padding is cast but not applied anywhere in this branch.
                rowScope as PaddingValues
                val changed = (i as Number).toInt()
                // This uses the same skip rule as branch 0, with no flags added for the padding.
                if ((changed and 0x51) == 16 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                val pagingItems = callbackA as LazyPagingItems<*>
                val loading = pagingItems.loadState.refresh is LoadState.Loading
                val refreshing = primary as MutableState<*>
                // The full-size loader needs a loading refresh, zero items and no user refresh in
                // progress. For example, with refreshing true, a loading refresh and 0 items, the
                // else branch runs, showing ExportEmptyContent under a spinning indicator.
                if (loading && pagingItems.itemCount == 0 && !(refreshing.value as Boolean)) {
                    comp.startReplaceableGroup(-1418581154)
                    LoadingIndicator(Modifier.fillMaxSize(), null, 0, comp, 6, 6)
                    comp.endReplaceableGroup()
                } else {
                    comp.startReplaceableGroup(-1418395216)
                    val listMode = holder as State<*>
                    // The pull gesture is attached only in DEFAULT mode. Other modes get a plain
                    // Modifier, so pulling does nothing, yet the indicator is still emitted.
                    val boxModifier = if (listMode.value as ExportListMode == ExportListMode.DEFAULT) {
                        Modifier.pullRefresh(callbackC as PullRefreshState)
                    } else {
                        Modifier
                    }
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = comp.compoundKeyHash
                    val boxLocals = comp.currentCompositionLocalMap
                    val boxMaterialized = comp.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (comp.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != boxHash) {
                        comp.updateRememberedValue(boxHash)
                        comp.apply(boxHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(comp).set(boxMaterialized, ComposeUiNode.SetModifier)
                    // The empty content is chosen by itemCount, which is the same count the loader
                    // check uses.
                    if (pagingItems.itemCount == 0) {
                        comp.startReplaceableGroup(-1460477021)
                        ExportEmptyContent(0, comp)
                        comp.endReplaceableGroup()
                    } else {
                        comp.startReplaceableGroup(-1460363933)
                        val fillModifier = Modifier.fillMaxSize()
                        val viewModel = callbackB as ExportViewModel
                        // The three action lambdas and the bound reference are built on each
                        // composition. The list values come from the two State fields and are read
                        // here, so changes to either state recompose this lambda.
                        ExportContent(
                            fillModifier,
                            pagingItems,
                            viewModel::exportAll,
                            TargetActionLambda(viewModel, 18),
                            ExportActionLambda(viewModel, pagingItems),
                            listMode.value as ExportListMode,
                            (valueState as State<*>).value as List<*>,
                            ExportActionLambda(pagingItems, viewModel, 1),
                            (extra as State<*>).value as List<*>,
                            ExportActionLambda(pagingItems, viewModel, 2),
                            comp,
                            136314950,
                        )
                        comp.endReplaceableGroup()
                    }
                    // The indicator follows the refreshing state, which the loader check above
                    // also reads.
                    val isRefreshing = refreshing.value as Boolean
                    val indicatorModifier = with(BoxScopeInstance) { Modifier.align(Alignment.TopCenter) }
                    PullRefreshIndicator(
                        isRefreshing,
                        callbackC as PullRefreshState,
                        indicatorModifier,
                        Color.Transparent,
                        Color.Transparent,
                        false,
                        comp,
                        64,
                    )
                    // This closes the box node and then the group opened for the content branch.
                    comp.endNode()
                    comp.endReplaceableGroup()
                }
            }
            3 -> {
                val paddingValues = rowScope as PaddingValues
                var changed = (i as Number).toInt()
                // As in branch 1, the bits under mask 0xe record 4 for changed padding and 2 for
                // unchanged padding.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (comp.changed(paddingValues)) 4 else 2)
                }
                // For example, incoming 16 with the same padding gives 18 and is skipped; with new
                // padding it gives 20, masked to 16, and the body runs.
                if ((changed and 0x5b) == 18 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                val pagingItems = callbackC as LazyPagingItems<*>
                val loading = pagingItems.loadState.refresh is LoadState.Loading
                val state = primary as SearchUiState
                // The && binds tighter than ||, so this reads as (loading and empty and not
                // SearchRefreshing) or SearchLoading. A SearchLoading state with 20 items still
                // shows the loader. A SearchRefreshing state with 0 items shows the content with a
                // spinning indicator.
                if (loading && pagingItems.itemCount == 0 && state !is SearchRefreshing || state is SearchLoading) {
                    comp.startReplaceableGroup(1663307193)
                    LoadingIndicator(Modifier.fillMaxSize(), null, 0, comp, 6, 6)
                    comp.endReplaceableGroup()
                } else {
                    comp.startReplaceableGroup(1663628229)
                    // One fill modifier serves the outer column, the box and the inner column.
                    val fillModifier = Modifier.fillMaxSize()
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    // Three nodes are nested here: an outer column with the header and a box; the
                    // box with an inner column and the indicator; and the inner column with the
                    // list or empty message and the modal sheet. The three endNode calls near the
                    // end close them in reverse order.
                    val outerPolicy = columnMeasurePolicy(top, start, comp, 0)
                    val outerHash = comp.compoundKeyHash
                    val outerLocals = comp.currentCompositionLocalMap
                    val outerMaterialized = comp.materializeModifier(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // The applier check runs once and is reused before each of the two nested
                    // nodes.
                    val hasApplier = comp.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(comp).set(outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(comp).set(outerLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != outerHash) {
                        comp.updateRememberedValue(outerHash)
                        comp.apply(outerHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(comp).set(outerMaterialized, setModifier)
                    // The optional header sits in its own group, so its presence does not shift
                    // the slots that follow.
                    comp.startReplaceableGroup(-1593698510)
                    // The header needs a non-null activeSheet, and the !! below relies on this
                    // check.
                    if (state.activeSheet != null) {
                        val headerModifier = Modifier
                            .fillMaxWidth()
                            .background((comp.consume(LocalAppColors) as AppColors).headerBackground, RectangleShape)
                            .padding(horizontal = 12.dp)
                        val sheetType = state.activeSheet!!
                        val filters = state.selection.filters
                        val searchAgent: RideSharingSearchAgent = state.selection.searchAgent
                        SearchHeader(
                            headerModifier,
                            sheetType,
                            callbackB as Function2<*, *, *>,
                            filters,
                            searchAgent,
                            comp,
                            36864,
                        )
                    }
                    comp.endReplaceableGroup()
                    val pullRefreshState = valueState as PullRefreshState
                    // The box fills the column and takes the pull gesture.
                    val boxModifier = fillModifier.pullRefresh(pullRefreshState)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = comp.compoundKeyHash
                    val boxLocals = comp.currentCompositionLocalMap
                    val boxMaterialized = comp.materializeModifier(boxModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != boxHash) {
                        comp.updateRememberedValue(boxHash)
                        comp.apply(boxHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(comp).set(boxMaterialized, setModifier)
                    val innerPolicy = columnMeasurePolicy(top, start, comp, 0)
                    val innerHash = comp.compoundKeyHash
                    val innerLocals = comp.currentCompositionLocalMap
                    val innerMaterialized = comp.materializeModifier(fillModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(innerLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != innerHash) {
                        comp.updateRememberedValue(innerHash)
                        comp.apply(innerHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(comp).set(innerMaterialized, setModifier)
                    // The empty check counts only loaded items, without placeholders, unlike the
                    // itemCount used in the loading check above.
                    if (pagingItems.itemSnapshotList.items.isEmpty()) {
                        comp.startReplaceableGroup(1785675765)
                        // The weight of 1f lets the message take the column height left after the
                        // header.
                        EmptyMessage(
                            0,
                            0,
                            with(ColumnScopeInstance) { Modifier.weight(1f) },
                            comp,
                            stringResource(2131888011, comp),
                        )
                        comp.endReplaceableGroup()
                    } else {
                        comp.startReplaceableGroup(-478264888)
                        // The incoming padding is applied to the list only, not to the header or
                        // the empty message.
                        val listModifier = with(ColumnScopeInstance) { Modifier.padding(paddingValues).weight(1f) }
                        val spacing = Arrangement.spacedBy(8.dp)
                        val padding = 12.dp
                        // The list has 12 dp of padding at start, end and bottom and none at top,
                        // and its items are spaced 8 dp apart.
                        val contentPadding = PaddingValues(start = padding, end = padding, bottom = padding)
                        val onItemClick = callbackA as Function1<*, *>
                        // The item content comes from SearchResultItemsLambda, which gets the
                        // paging items, the current state and the click handler.
                        LazyColumn(
                            listModifier,
                            null,
                            contentPadding,
                            false,
                            spacing,
                            null,
                            null,
                            false,
                            SearchResultItemsLambda(11, pagingItems, state, onItemClick),
                            comp,
                            24960,
                            234,
                        )
                        comp.endReplaceableGroup()
                    }
                    // The modal sheet sits in its own group, so a sheet appearing or going away
                    // does not disturb later slots.
                    comp.startReplaceableGroup(1785781167)
                    val sheetType = state.activeSheet
                    val filterSheet = SheetType.FILTER
                    // The modal shows only for FILTER or SEARCH_AGENT. Its title resource is
                    // chosen by whether the sheet is FILTER. Any other non-null sheet type shows
                    // the header without the modal.
                    if (sheetType == filterSheet || state.activeSheet == SheetType.SEARCH_AGENT) {
                        val title = stringResource(
                            if (state.activeSheet == filterSheet) 2131888429 else 2131888426,
                            comp,
                        )
                        // rememberComposableLambda keeps the same lambda instance under this key
                        // across recompositions, so the modal content is not rebuilt as a new
                        // function each time.
                        val sheetBody = rememberComposableLambda(-473054513, true, SheetBodyLambda(state, 16), comp)
                        val onDismiss = extra as Function0<*>
                        val onConfirm = holder as Function0<*>
                        ModalSheet(
                            false,
                            sheetBody,
                            title,
                            SheetDismissLambda(12, state, onDismiss, onConfirm),
                            null,
                            false,
                            Color.Transparent,
                            comp,
                            48,
                            113,
                        )
                    }
                    comp.endReplaceableGroup()
                    // This closes the inner column. The indicator emitted next becomes a child of
                    // the box and is layered over that column.
                    comp.endNode()
                    // The indicator spins only while the state is SearchRefreshing.
                    PullRefreshIndicator(
                        state is SearchRefreshing,
                        pullRefreshState,
                        with(BoxScopeInstance) { Modifier.align(Alignment.TopCenter) },
                        Color.Transparent,
                        Color.Transparent,
                        false,
                        comp,
                        64,
                    )
                    // These two calls close the box and then the outer column.
                    comp.endNode()
                    comp.endNode()
                    comp.endReplaceableGroup()
                }
            }
            4 -> {
                val paddingValues = rowScope as PaddingValues
                var changed = (i as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // As in branches 1 and 3, this sets 4 for changed padding and 2 for unchanged
                    // padding when the caller gave no flags under mask 0xe.
                    changed = changed or (if (comp.changed(paddingValues)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                // The state is compared by equality with SearchAgentsLoading and
                // SearchAgentsError. When it matches either, this branch emits nothing at all, not
                // even the refresh indicator.
                val state = primary as SearchAgentsState
                if (state != SearchAgentsLoading && state != SearchAgentsError) {
                    val paddedModifier = Modifier.padding(paddingValues)
                    val fillModifier = Modifier.fillMaxSize()
                    // The padding, the full size and the pull gesture all apply to the outer box.
                    val boxModifier = paddedModifier.then(fillModifier).pullRefresh(valueState as PullRefreshState)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = comp.compoundKeyHash
                    val boxLocals = comp.currentCompositionLocalMap
                    val boxMaterialized = comp.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    val hasApplier = comp.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(comp).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(comp).set(boxLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != boxHash) {
                        comp.updateRememberedValue(boxHash)
                        comp.apply(boxHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(comp).set(boxMaterialized, setModifier)
                    // The inner column fills the box with the same fill modifier, so the padding
                    // is applied only once, through the box.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                    val columnHash = comp.compoundKeyHash
                    val columnLocals = comp.currentCompositionLocalMap
                    val columnMaterialized = comp.materializeModifier(fillModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(columnLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != columnHash) {
                        comp.updateRememberedValue(columnHash)
                        comp.apply(columnHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(comp).set(columnMaterialized, setModifier)
                    // A null list and an empty list both show NoSearchAgents, weighted to fill the
                    // column.
                    val items = state.items as Collection<*>?
                    if (items == null || items.isEmpty()) {
                        comp.startReplaceableGroup(1865218289)
                        NoSearchAgents(with(ColumnScopeInstance) { Modifier.weight(1f) }, comp, 0)
                        comp.endReplaceableGroup()
                    } else {
                        comp.startReplaceableGroup(1865406304)
                        val listModifier = with(ColumnScopeInstance) { Modifier.weight(1f) }
                        val padding = 12.dp
                        // The list has 12 dp of padding on all four sides, and its items are
                        // spaced 8 dp apart.
                        val contentPadding = PaddingValues(padding, padding, padding, padding)
                        val spacing = Arrangement.spacedBy(8.dp)
                        val onItemClick = callbackA as Function1<*, *>
                        val onItemAction = callbackB as Function2<*, *, *>
                        val onDelete = callbackC as Function1<*, *>
                        val onToggle = holder as Function1<*, *>
                        LazyColumn(
                            listModifier,
                            null,
                            contentPadding,
                            false,
                            spacing,
                            null,
                            null,
                            false,
                            SearchAgentItemsLambda(state, onItemClick, onItemAction, onDelete, onToggle),
                            comp,
                            24960,
                            234,
                        )
                        comp.endReplaceableGroup()
                    }
                    // This ModalSheet is emitted in every composition that reaches the list, with
                    // no content lambda, a fixed title resource and onDismiss as its handler.
                    ModalSheet(
                        false,
                        null,
                        stringResource(2131888429, comp),
                        extra as Function0<*>,
                        null,
                        false,
                        Color.Transparent,
                        comp,
                        0,
                        115,
                    )
                    // This closes the column, so the indicator below is a child of the box and is
                    // layered over the list.
                    comp.endNode()
                    // The indicator spins only while the state is SearchAgentsRefreshing.
                    val refreshing = state is SearchAgentsRefreshing
                    val indicatorModifier = with(BoxScopeInstance) { Modifier.align(Alignment.TopCenter) }
                    PullRefreshIndicator(
                        refreshing,
                        valueState as PullRefreshState,
                        indicatorModifier,
                        Color.Transparent,
                        Color.Transparent,
                        false,
                        comp,
                        64,
                    )
                    // This closes the box opened at the start of this branch.
                    comp.endNode()
                }
            }
            else -> {
                // The scope is cast and not used further. The layout below opens its own column
                // node.
                rowScope as ColumnScope
                val changed = (i as Number).toInt()
                // This uses the same skip rule as branches 0 and 2.
                if ((changed and 0x51) == 16 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return
                }
                val fillModifier = Modifier.fillMaxSize()
                val insets = WindowInsetsHolder.current(comp)
                val density = comp.consume(LocalDensity)
                // The status bar top inset, in pixels, goes through pxToDp and becomes bottom
                // padding of the column.
                val columnModifier = fillModifier.padding(bottom = pxToDp(insets.statusBars.insets.top))
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compoundKeyHash
                val columnLocals = comp.currentCompositionLocalMap
                val columnMaterialized = comp.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                if (comp.applier !is Applier<*>) {
                    invalidApplier()
                }
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (comp.inserting || comp.rememberedValue() != columnHash) {
                    comp.updateRememberedValue(columnHash)
                    comp.apply(columnHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(comp).set(columnMaterialized, ComposeUiNode.SetModifier)
                // The expanded flag is read in composition, so toggling the holder recomposes this
                // sheet.
                val expanded = (holder as MutableState<*>).value as Boolean
                comp.startReplaceableGroup(-1377775380)
                val onValueSelected = callbackA as Function1<*, *>
                // Both changed calls run on every composition, so the slots stay in order. The
                // confirm action is rebuilt only when the callback or the value changes, or on the
                // first composition.
                val functionChanged = comp.changed(onValueSelected)
                val value = valueState as String
                val invalid = functionChanged or comp.changed(value)
                var remembered = comp.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    // The new action closes over the current value, so confirming hands the latest
                    // value to onValueSelected.
                    remembered = ValueActionLambda(onValueSelected, value, 18)
                    comp.updateRememberedValue(remembered)
                }
                val onConfirm = remembered as Function0<*>
                comp.endReplaceableGroup()
                val onOfferAction = callbackC as Function1<*, *>
                val offer = primary as RideOffer
                // The offer action is built anew on each composition; unlike the confirm action
                // above, it is not remembered.
                val offerAction = OfferActionLambda(offer, onOfferAction, 11)
                val onClose = extra as Function0<*>
                // The details come from callbackB and go in with the offer, the expanded flag and
                // the three actions.
                RideOfferSheet(offer, callbackB as OfferDetails, expanded, onConfirm, offerAction, onClose, comp, 3144)
                // This closes the column node opened at the start of this branch.
                comp.endNode()
            }
        }
    }
}
