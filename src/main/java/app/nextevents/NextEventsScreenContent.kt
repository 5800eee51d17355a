/*
 * Stores one of two argument sets in shared, loosely typed fields, and useRvOf records which
 * constructor ran. invoke branches on useRvOf and casts each field back to the type that
 * constructor stored, so a field's meaning depends on the mode. Mode 0 stacks a refreshable
 * LazyColumn and a RefreshIndicator in a Box. Mode 1 shows either an ActionCard or a column with a
 * TopBar, a clickable SectionHeader and a second list that share one LazyListState.
 */
package app.nextevents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.card.ActionCard
import app.layout.spacedStringResource
import app.refresh.RefreshIndicator
import app.refresh.RefreshState
import app.refresh.gesture.refreshable
import app.section.SectionHeader
import app.topbar.TopBar
import com.google.firebase.components.i
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold body of the next-events screen. [useRvOf] 0 shows the refreshable list with its
 * indicator; any other value shows an [ActionCard] while [preference] is set, else the titled
 * section with its list.
 */
internal class  NextEventsScreenContent {
    /**
     * Holds the RefreshState in mode 0 and the back callback in mode 1.
     */
    var  activity : Any? = null
    /**
     * Holds isLoading in both modes: mode 0 hands it to RefreshIndicator, and mode 1 uses it to
     * show the ActionCard instead of the list.
     */
    var  preference : Boolean = false

    /**
     * Holds the events list in mode 0 and the CoroutineScope in mode 1.
     */
    var detail : Any? = null
    /**
     * Holds the pendingInvites list in mode 0 and the MutableState in mode 1.
     */
    var  childEvent : Any? = null
    /**
     * Mode 0 passes this to nextEventsItems rather than to the LazyColumn, while mode 1 starts the
     * outer Column's modifier chain with it.
     */
    var modifier : Modifier = Modifier
    /**
     * Holds onEventClick, set only by the mode 0 constructor and null otherwise.
     */
    var gender : Function1<Any,Unit>?=null
    var  startTransitionTriggered : Function1<Any,Unit>?=null

    var useRvOf : Int = 0

    /**
     * Holds listState, set only in mode 1; the mode 0 constructor sets it to null.
     */
    var atmosphere : LazyListState?= null
    /**
     * Holds onItemClick, set only by the mode 1 constructor.
     */
    var  owner: Function1<Any,Unit>?=null

    constructor(sheetState : RefreshState,     isLoading       : Boolean,
                      events          : List<Any>,
                      pendingInvites  : List<Any>,
                      modifier        : Modifier,
                      onEventClick    : Function1<Any,Unit>,
                      onRetry         : Function1<Any,Unit>,){
        useRvOf = 0
        activity = sheetState
        preference = isLoading
        detail = events
        childEvent = pendingInvites
        this.modifier = modifier
        gender = onEventClick
        startTransitionTriggered = onRetry
        atmosphere = null
        owner = null
    }

    /**
     * gender and startTransitionTriggered keep their null defaults here, and mode 1 never reads
     * them.
     */
    constructor(isLoading: Boolean, modifier: Modifier, onBack: () -> Unit, scope: CoroutineScope, state: MutableState<*>, listState: LazyListState, onItemClick: Function1<Any,Unit>){
        useRvOf = 1
        preference = isLoading
        this.modifier = modifier
        activity = onBack
        detail = scope
        childEvent = state
        atmosphere = listState
        owner = onItemClick

    }

    @Composable
    operator fun invoke(paddingValues: PaddingValues){
        when(useRvOf){
            0 ->            Box {
                val sheetState = activity as RefreshState

                // refreshable comes before padding, so the pull gesture covers the full size,
                // including the inset area.
                LazyColumn(Modifier.fillMaxSize().refreshable(sheetState).padding(paddingValues)) {
                    nextEventsItems(
                        detail as List<Any>,
                        childEvent as List<Any>,
                        modifier,
                        gender!!,
                        startTransitionTriggered!!,
                    )
                }
                // Declared after the list inside the Box, so it draws on top, pinned to the top
                // center.
                RefreshIndicator(
                    preference,
                    sheetState,
                    Modifier.align(Alignment.TopCenter),
                    Color.Transparent,
                    Color.Transparent,
                    false,
                )

            }
            else -> if (preference)
                // Only the padding is applied here; the stored modifier is not used in this
                // branch.
                ActionCard(
                    Modifier.padding(paddingValues),
                    i.K(2131886464),
                    i.K(2131886463),
                )
            else
                Column(
                    modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(paddingValues)
                        .padding(horizontal = 8.dp),
                ) {
                    TopBar(
                        Modifier.fillMaxWidth().padding(top = 20.dp),
                        i.K(2131886468),
                        activity as () -> Unit,
                    )
                    val sectionTitle = spacedStringResource(Modifier, 16.dp, 2131886461)
                    val scope = detail as CoroutineScope
                    val state = childEvent as MutableState<*>
                    // The same LazyListState goes to the header's click handler and to the
                    // LazyColumn below, so the handler receives the state that drives the visible
                    // list.
                    val listState = atmosphere!!
                    SectionHeader(sectionTitle) {
                        onSectionHeaderClick(scope, state, listState)
                    }
                    Column(Modifier.fillMaxWidth()) {
                        val label = spacedStringResource(Modifier, 8.dp, 2131886465)
                        Text(
                            label,
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.inversePrimary,
                        )
                        // owner must be non-null here, and the mode 1 constructor always sets it.
                        val onItemClick = owner!!
                        LazyColumn(state = listState) {
                            sectionItems(state, onItemClick)
                        }
                    }
                }
        }


    }
}
